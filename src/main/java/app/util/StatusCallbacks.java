package app.util;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import tasks.ResultCallback;

public abstract class StatusCallbacks {

  /**
   * Completes [callback] with [result] if [status] is a success, otherwise
   * fails it with an exception built from [status].
   */
  public static void completeWithStatus(
      Status status, Object result, ResultCallback callback) {
    // A d of zero or below counts as success, and then no exception is set.
    if (status.d <= 0) {
      callback.task.setResult(result);
      return;
    }
    // A non-null f makes the failure resolvable.
    callback.setException(status.f != null
        ? new ResolvableApiException(status)
        : new ApiException(status));
  }
}
