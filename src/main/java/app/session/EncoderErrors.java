package app.session;

public abstract class EncoderErrors {
  /** The error for a value that no encoder expects, naming the value's sender. */
  public static RuntimeException unexpected(Object sender) {
    return new IllegalStateException("Unexpected value to encode from " + sender);
  }
}
