package app.util;

public abstract class TextRangeFactory {
  /** Packs a text range: [start] in the high 32 bits, [end] in the low 32. */
  public static long pack(int start, int end) {
    return ((long) start << 32) | (end & 0xffffffffL);
  }
}
