package com.google.android.gms.common.api;

/** Stand-in for Play services' ApiException: a call failed with [status]. */
public class ApiException extends Exception {
  public final Status status;

  public ApiException(Status status) {
    super("Status code " + status.d);
    this.status = status;
  }
}
