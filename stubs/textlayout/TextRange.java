package textlayout;

/** Stand-in for Compose's TextRange: a range packed in a long, start in the high 32 bits, end in the low. */
public final class TextRange {
  private TextRange() {}

  public static final long ZERO = 0L;

  public static int getMin(long range) {
    return Math.min((int) (range >> 32), (int) range);
  }

  public static int getMax(long range) {
    return Math.max((int) (range >> 32), (int) range);
  }

  public static int getLength(long range) {
    return getMax(range) - getMin(range);
  }

  public static boolean isCollapsed(long range) {
    return (int) (range >> 32) == (int) range;
  }
}
