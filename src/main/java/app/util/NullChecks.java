package app.util;

/**
 * Null-checking utilities.
 */
public abstract class NullChecks {
  /** Throws a NullPointerException with [message] if [value] is null. */
  public static void requireNotNull(
      Object value, String message) {
    // Only a null value throws. The message is used as given.
    if (value == null) {
      throw new NullPointerException(message);
    }
  }

}
