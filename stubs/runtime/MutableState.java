package runtime;

/** Stand-in for Compose's MutableState: the readable, obfuscated and androidx faces in one type. */
public interface MutableState extends StateValue, F.d0_2, androidx.compose.runtime.MutableState<Object> {}
