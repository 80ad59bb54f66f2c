package app.util;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.Arrays;
import kotlin.text.Charsets;

public abstract class Sha256Hex {
  /**
   * Compute a lowercase hex SHA-256 of the input string.
   */
  public static String sha256Hex(String s) throws IOException {
    try {
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      // The hash depends on Charsets.UTF_8, so the same text under another charset hashes
      // differently.
      byte[] bytes = s.getBytes(Charsets.UTF_8);
      Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
      byte[] hash = digest.digest(bytes);
      Intrinsics.checkNotNullExpressionValue(hash, "digest(...)");
      StringBuilder builder = new StringBuilder();
      ((Appendable) builder).append((CharSequence) "");
      int count = 0;
      // "%02x" writes two lowercase digits per byte with a leading zero, e.g. 10 becomes "0a" and
      // -1 becomes "ff". The result is always 64 characters.
      for (byte b : hash) {
        if (++count > 1) {
          ((Appendable) builder).append((CharSequence) "");
        }
        ((Appendable) builder)
            .append((CharSequence) String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1)));
      }
      ((Appendable) builder).append((CharSequence) "");
      String result = builder.toString();
      Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
    } catch (Throwable thrown) {
      // A missing SHA-256 provider or encoding error is rethrown undeclared.
      throw sneakyThrow(thrown);
    }
  }

  /** Rethrows [thrown] without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
