package geometry;

/** Stand-in for Compose's Rect: a box by its four edges. */
public final class Box {
  public final float left;
  public final float top;
  public final float right;
  public final float bottom;

  public Box(float left, float top, float right, float bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  /** This box moved by a packed offset (x and y as float bits, x high). */
  public Box translate(long offset) {
    float x = Offsets.getX(offset);
    float y = Offsets.getY(offset);
    return new Box(left + x, top + y, right + x, bottom + y);
  }
}
