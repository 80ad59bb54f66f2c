package bounds;

import android.graphics.Rect;

/** An element's screen bounds; (x, y) is its centre, where a tap on it lands. */
public final class NodeBounds {
  private final Rect rect;

  public NodeBounds(Rect rect) {
    this.rect = rect;
  }

  public int getX() {
    return rect.centerX();
  }

  public int getY() {
    return rect.centerY();
  }

  public int getWidth() {
    return rect.width();
  }

  public int getHeight() {
    return rect.height();
  }
}
