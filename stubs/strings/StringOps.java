package strings;

import kotlin.text.StringsKt;

/** Stand-in for Kotlin's string replace and repeat; kotlin-stdlib does the work. */
public final class StringOps {
  private StringOps() {}

  public static String replace(String text, String oldValue, String newValue) {
    return StringsKt.replace(text, oldValue, newValue, false);
  }

  public static String repeat(String text, int count) {
    return StringsKt.repeat(text, count);
  }
}
