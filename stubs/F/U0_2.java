package F;

/** Stand-in for Compose's State under its obfuscated name. */
public interface U0_2 {
  Object getValue();
}
