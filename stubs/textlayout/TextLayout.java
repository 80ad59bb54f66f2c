package textlayout;

import android.text.Layout;

/** Stand-in for Compose's TextLayout over an android.text.Layout, which does the work. */
public final class TextLayout {
  private final Layout layout;

  public TextLayout(Layout layout) {
    this.layout = layout;
  }

  public int getLineForOffset(int offset) {
    return layout.getLineForOffset(offset);
  }

  public int getLineStart(int line) {
    return layout.getLineStart(line);
  }

  /** The line's end, or with [visibleEnd] the end without trailing whitespace. */
  public int getLineEnd(int line, boolean visibleEnd) {
    return visibleEnd ? layout.getLineVisibleEnd(line) : layout.getLineEnd(line);
  }

  /** Layout.DIR_LEFT_TO_RIGHT (1) or DIR_RIGHT_TO_LEFT (-1) of the paragraph holding [offset]. */
  public int getParagraphDirection(int offset) {
    return layout.getParagraphDirection(layout.getLineForOffset(offset));
  }

  /** The direction of the bidi run holding the character at [offset]. */
  public int getBidiRunDirection(int offset) {
    return layout.isRtlCharAt(offset) ? Layout.DIR_RIGHT_TO_LEFT : Layout.DIR_LEFT_TO_RIGHT;
  }
}
