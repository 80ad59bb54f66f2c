package textlayout;

import android.graphics.RectF;
import android.icu.util.ULocale;
import android.text.Layout;
import android.text.TextPaint;
import android.text.GraphemeClusterSegmentFinder;
import android.text.WordSegmentFinder;
import common.InclusionStrategy;
import geometry.Box;

/** Stand-in for Compose's MultiParagraph over an android.text.Layout, which does the work. */
public final class ParagraphLayout {
  private final Layout layout;
  public final float width;

  public ParagraphLayout(Layout layout) {
    this.layout = layout;
    this.width = layout.getWidth();
  }

  public int getLineForVertical(float y) {
    return layout.getLineForVertical((int) y);
  }

  public float getLineTop(int line) {
    return layout.getLineTop(line);
  }

  public float getLineBottom(int line) {
    return layout.getLineBottom(line);
  }

  /**
   * The range of the characters (granularity 0) or words (1) inside [rect] by [strategy], packed
   * as a TextRange; TextRange.ZERO when none is.
   */
  public long getRangeForRect(Box rect, int granularity, InclusionStrategy strategy) {
    TextPaint paint = layout.getPaint();
    int[] range = layout.getRangeForRect(new RectF(rect.left, rect.top, rect.right, rect.bottom),
        granularity == 1
            ? new WordSegmentFinder(layout.getText(), ULocale.getDefault())
            : new GraphemeClusterSegmentFinder(layout.getText(), paint),
        strategy::isSegmentInside);
    return range == null ? TextRange.ZERO : ((long) range[0] << 32) | (range[1] & 0xffffffffL);
  }
}
