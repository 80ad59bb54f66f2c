package jobs;

import kotlinx.coroutines.CompletedExceptionally;

/** Stand-in name for kotlinx-coroutines' CompletedExceptionally: a coroutine state that failed with [cause]. */
public class CompletedWithError extends CompletedExceptionally {
  public CompletedWithError(Throwable cause, boolean handled) {
    super(cause, handled);
  }
}
