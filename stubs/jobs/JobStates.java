package jobs;

import kotlinx.coroutines.JobSupportKt;

/** Stand-in for kotlinx-coroutines' job state helpers; kotlinx-coroutines does the work. */
public final class JobStates {
  private JobStates() {}

  /** The state a completion returns while the job still waits for its children. */
  public static final Object COMPLETING_ALREADY = JobSupportKt.COMPLETING_WAITING_CHILDREN;

  /** The value of a final state, taken out of its box where the job boxed it. */
  public static Object unboxState(Object state) {
    return JobSupportKt.unboxState(state);
  }
}
