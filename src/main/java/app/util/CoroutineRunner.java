package app.util;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.internal.ScopeCoroutine;

public abstract class CoroutineRunner {
  /**
   * Invokes [block] with [receiver] directly on the calling thread, using
   * [coroutine] as its completion. Returns COROUTINE_SUSPENDED if the block
   * suspended or the coroutine is still completing, otherwise the unboxed
   * state; a failed state is rethrown.
   */
  public static final Object runSuspending(ScopeCoroutine coroutine,
      ScopeCoroutine receiver, Function2 block) {
    try {
      Object result;
      try {
        // An arity mismatch is caught below like any failure of the block.
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
        result = block.invoke(receiver, coroutine);
      } catch (Throwable e) {
        // A throw from the block is wrapped so that it completes the coroutine like a normal
        // result.
        result = new CompletedExceptionally(e, false);
      }
      Object returned = CoroutineSingletons.COROUTINE_SUSPENDED;
      if (result != returned) {
        Object state = coroutine.makeCompletingOnce$kotlinx_coroutines_core(result);
        // COMPLETING_WAITING_CHILDREN leaves the suspended marker as the return value, since the
        // coroutine has not finished.
        if (state != JobSupportKt.COMPLETING_WAITING_CHILDREN) {
          if (state instanceof CompletedExceptionally) {
            // A failed final state is thrown to the caller, not returned.
            throw ((CompletedExceptionally) state).cause;
          }
          returned = JobSupportKt.unboxState(state);
        }
      }
      return returned;
    } catch (Throwable thrown) {
      // Rethrows unchanged, without wrapping checked exceptions.
      throw sneakyThrow(thrown);
    }
  }

  /** Rethrows [thrown] without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
