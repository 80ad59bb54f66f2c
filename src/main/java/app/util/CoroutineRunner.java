package app.util;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import functions.ComposableLambda2;
import internal.FunctionTypes;
import jobs.CompletedWithError;
import jobs.JobStates;
import scopes.ScopedCoroutine;

public abstract class CoroutineRunner {
  /**
   * Invokes [block] with [receiver] directly on the calling thread, using
   * [coroutine] as its completion. Returns COROUTINE_SUSPENDED if the block
   * suspended or the coroutine is still completing, otherwise the unboxed
   * state; a failed state is rethrown.
   */
  public static final Object runSuspending(ScopedCoroutine coroutine,
      ScopedCoroutine receiver, ComposableLambda2 block) {
    try {
      Object result;
      try {
        // An arity mismatch is caught below like any failure of the block.
        FunctionTypes.checkArity(2, block);
        result = block.invoke(receiver, coroutine);
      } catch (Throwable e) {
        // A throw from the block is wrapped so that it completes the coroutine like a normal
        // result.
        result = new CompletedWithError(e, false);
      }
      Object returned = CoroutineSingletons.COROUTINE_SUSPENDED;
      if (result != returned) {
        Object state = coroutine.completeWith(result);
        // COMPLETING_ALREADY leaves the suspended marker as the return value, since the coroutine
        // has not finished.
        if (state != JobStates.COMPLETING_ALREADY) {
          if (state instanceof CompletedWithError) {
            // A failed final state is thrown to the caller, not returned.
            throw ((CompletedWithError) state).cause;
          }
          returned = JobStates.unboxState(state);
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
