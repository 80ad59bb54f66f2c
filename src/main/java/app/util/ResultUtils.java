package app.util;

import kotlin.ResultKt;

public abstract class ResultUtils {
  /** The failed Result value that holds [exception]. */
  public static Object createFailure(Throwable exception) {
    return ResultKt.createFailure(exception);
  }
}
