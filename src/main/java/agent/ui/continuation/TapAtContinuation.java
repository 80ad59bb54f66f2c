package agent.ui.continuation;

import agent.tools.PairingController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** A bound function reference; variant 1 is PairingController::setSystemUi. */
public final class TapAtContinuation extends FunctionReferenceImpl implements Function1 {
    public final int variant;

    public TapAtContinuation(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        super(arity, receiver, owner, name, signature, flags);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object value) {
        if (variant == 1) {
            ((PairingController) receiver).setSystemUi((Boolean) value);
        }
        return Unit.INSTANCE;
    }
}
