package com.google.android.gms.tasks;

/** Stand-in for the Play services Task listener of that name. */
public interface OnSuccessListener<T> {
  void onSuccess(T result);
}
