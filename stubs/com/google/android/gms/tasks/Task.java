package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play services' Task (served only as an Android archive): completes once,
 * with a result, an exception or a cancellation, and then calls the listeners of that outcome;
 * a listener added after completion is called at once.
 */
public final class Task<T> {
  private final List<Runnable> waiting = new ArrayList<>();
  private boolean complete;
  private boolean canceled;
  private T result;
  private Exception exception;

  public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
    return whenComplete(() -> {
      if (!canceled && exception == null) listener.onSuccess(result);
    });
  }

  public Task<T> addOnFailureListener(OnFailureListener listener) {
    return whenComplete(() -> {
      if (exception != null) listener.onFailure(exception);
    });
  }

  public Task<T> addOnCanceledListener(OnCanceledListener listener) {
    return whenComplete(() -> {
      if (canceled) listener.onCanceled();
    });
  }

  private Task<T> whenComplete(Runnable call) {
    if (complete) call.run(); else waiting.add(call);
    return this;
  }

  boolean complete(T result, Exception exception, boolean canceled) {
    if (complete) return false;
    this.result = result;
    this.exception = exception;
    this.canceled = canceled;
    complete = true;
    for (Runnable call : waiting) call.run();
    waiting.clear();
    return true;
  }
}
