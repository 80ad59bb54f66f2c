package accessibility;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityNodeInfo;
import bounds.NodeBounds;

/** An on-screen element as the accessibility service sees it. */
public final class AccessibilityNodeWrapper {
  public final AccessibilityNodeInfo node;

  public AccessibilityNodeWrapper(AccessibilityNodeInfo node) {
    this.node = node;
  }

  /** The element's own text, or null; a hint that an empty field shows is not its text. */
  public String getText() {
    CharSequence text = node.getText();
    return text == null || node.isShowingHintText() ? null : text.toString();
  }

  /** Where the element lies on the screen. */
  public NodeBounds getBounds() {
    Rect rect = new Rect();
    node.getBoundsInScreen(rect);
    return new NodeBounds(rect);
  }
}
