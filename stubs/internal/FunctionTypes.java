package internal;

import kotlin.jvm.internal.TypeIntrinsics;

/** Stand-in for Kotlin's function arity check; kotlin-stdlib's TypeIntrinsics does the work. */
public final class FunctionTypes {
  private FunctionTypes() {}

  /** Throws ClassCastException unless [function] is a Kotlin function of [arity] parameters. */
  public static Object checkArity(int arity, Object function) {
    return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
  }
}
