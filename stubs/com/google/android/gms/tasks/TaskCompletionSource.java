/*
 * Completes its single Task once, with a result, an exception or cancellation; any later attempt
 * throws IllegalStateException.
 */
package com.google.android.gms.tasks;

/** Stand-in for Play services' TaskCompletionSource: the side that completes its [Task]. */
public final class TaskCompletionSource<T> {
  private final Task<T> task = new Task<>();

  public Task<T> getTask() {
    return task;
  }

  public void setResult(T result) {
    if (!task.complete(result, null, false)) throw new IllegalStateException("Task is already complete");
  }

  public void setException(Exception e) {
    if (!task.complete(null, e, false)) throw new IllegalStateException("Task is already complete");
  }

  public void setCanceled() {
    if (!task.complete(null, null, true)) throw new IllegalStateException("Task is already complete");
  }
}
