package runtime;

/** Stand-in for Compose's State. */
public interface StateValue extends F.U0_2 {}
