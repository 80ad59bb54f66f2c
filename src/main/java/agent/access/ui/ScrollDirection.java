package agent.access.ui;

/** The outcome of a pairing-code scan (ScanOutcome in Kotlin): ScanResult, Failed or ScanCanceled. */
public interface ScrollDirection {}
