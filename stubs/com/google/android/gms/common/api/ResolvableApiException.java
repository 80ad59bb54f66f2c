package com.google.android.gms.common.api;

/** Stand-in for Play services' ResolvableApiException: a failure whose status holds a resolution. */
public class ResolvableApiException extends ApiException {
  public ResolvableApiException(Status status) {
    super(status);
  }
}
