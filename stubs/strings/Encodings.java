package strings;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

/** Stand-in for Kotlin's default charset (UTF-8). */
public final class Encodings {
  private Encodings() {}

  public static final Charset DEFAULT = Charsets.UTF_8;
}
