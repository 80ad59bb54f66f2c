package scopes;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

/** Stand-in name for kotlinx-coroutines' ScopeCoroutine, which resumes [uCont] once it completes. */
public class ScopedCoroutine<T> extends ScopeCoroutine<T> {
  public ScopedCoroutine(CoroutineContext context, Continuation<? super T> uCont) {
    super(context, uCont);
  }

  /** Completes the job with [proposedUpdate] once; answers its final state. */
  public Object completeWith(Object proposedUpdate) {
    return makeCompletingOnce$kotlinx_coroutines_core(proposedUpdate);
  }
}
