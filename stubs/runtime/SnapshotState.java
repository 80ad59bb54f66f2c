// Stand-in for Compose's snapshot state: the one state class behind F.d0_2, runtime.MutableState and androidx.compose.runtime.MutableState; a write that changes the value recomposes.
package runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SnapshotState implements MutableState {
  private Object current;
  private final MutationPolicy policy;

  public SnapshotState(Object current, MutationPolicy policy) {
    this.current = current;
    this.policy = policy;
  }

  @Override
  public Object getValue() {
    return current;
  }

  @Override
  public void setValue(Object value) {
    if (policy.equivalent(current, value)) return;
    current = value;
    Composer.stateChanged();
  }

  @Override
  public Object component1() {
    return current;
  }

  @Override
  public Function1<Object, Unit> component2() {
    return value -> {
      setValue(value);
      return Unit.INSTANCE;
    };
  }
}
