package agent.access.ui;

/** The outcome of a pairing-code scan: ScanResult, Failed or ScanCanceled. */
public interface ScanOutcome {}
