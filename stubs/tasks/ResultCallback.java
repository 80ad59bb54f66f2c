package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in for Play services' result holder that completes [task] with a result or an exception. */
public final class ResultCallback {
  public final TaskCompletionSource<Object> task;

  public ResultCallback(TaskCompletionSource<Object> task) {
    this.task = task;
  }

  public void setException(Exception e) {
    task.setException(e);
  }
}
