package app.util;

import geometry.Box;

public abstract class RectUtils {
  /** Returns true if the point (x, y) is inside this rectangle, edges included. */
  public static final boolean containsPoint(
      Box receiver, float x, float y) {
    // All four edges are inclusive, so points on the right or bottom edge count as inside.
    return receiver.left <= x
        && x <= receiver.right
        && receiver.top <= y
        && y <= receiver.bottom;
  }

}
