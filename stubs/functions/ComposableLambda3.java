package functions;

import kotlin.jvm.functions.Function3;

/** Stand-in name for Kotlin's Function3. */
public interface ComposableLambda3 extends Function3<Object, Object, Object, Object> {}
