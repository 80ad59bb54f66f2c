package strings;

import kotlin.text.StringsKt;

/** Stand-in for Kotlin's string extension functions; kotlin-stdlib does the work. */
public final class Strings {
  private Strings() {}

  public static boolean isBlank(CharSequence text) {
    return StringsKt.isBlank(text);
  }

  public static String take(String text, int count) {
    return StringsKt.take(text, count);
  }

  /** The part after the last '.', or the whole text when it has none. */
  public static String afterLastDot(String text) {
    return StringsKt.substringAfterLast(text, '.', text);
  }

  /** The part after the first [delimiter], or the whole text when it has none. */
  public static String substringAfter(String text, String delimiter) {
    return StringsKt.substringAfter(text, delimiter, text);
  }

  public static boolean contains(CharSequence text, char c) {
    return StringsKt.contains(text, c, false);
  }
}
