package app.util;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.ScopeCoroutine;

/** Test helper: kotlinx-coroutines' ScopeCoroutine is internal to Kotlin callers, so tests reach it here. */
final class ScopeCoroutines {
  private ScopeCoroutines() {}

  static Job create(Continuation<Object> completion) {
    return new ScopeCoroutine<>(EmptyCoroutineContext.INSTANCE, completion);
  }

  static Object runSuspending(Job coroutine, Function2 block) {
    return CoroutineRunner.runSuspending((ScopeCoroutine) coroutine, (ScopeCoroutine) coroutine, block);
  }
}
