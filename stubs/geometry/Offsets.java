package geometry;

/** Stand-in for Compose's Offset: x and y as float bits packed in a long, x high. */
public final class Offsets {
  private Offsets() {}

  public static float getX(long offset) {
    return Float.intBitsToFloat((int) (offset >> 32));
  }

  public static float getY(long offset) {
    return Float.intBitsToFloat((int) offset);
  }
}
