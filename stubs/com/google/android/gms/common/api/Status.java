package com.google.android.gms.common.api;

import android.app.PendingIntent;

/**
 * Stand-in for Play services' Status (served only as an Android archive): [d] is the status
 * code, zero or below on success; [f] is the resolution that the user can start, or null.
 */
public final class Status {
  public final int d;
  public final PendingIntent f;

  public Status(int d, PendingIntent f) {
    this.d = d;
    this.f = f;
  }
}
