package nodes;

/** Stand-in for Compose's LayoutCoordinates: a node whose origin lies at (originX, originY) in the root. */
public final class Coordinates {
  private final float originX;
  private final float originY;

  public Coordinates(float originX, float originY) {
    this.originX = originX;
    this.originY = originY;
  }

  /** Maps a packed local offset (x and y as float bits, x high) to the root's coordinates. */
  public long localToRoot(long local) {
    float x = Float.intBitsToFloat((int) (local >> 32)) + originX;
    float y = Float.intBitsToFloat((int) local) + originY;
    return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
  }
}
