package F;

/** Stand-in for Compose's MutableState under its obfuscated name. */
public interface d0_2 extends U0_2 {
  void setValue(Object value);
}
