package app.util;

import textlayout.TextRange;

public abstract class TextRangeUtil {

  /**
   * Adjusts [range] for the text covered by [limit] having been removed.
   *
   * A range that lies after [limit] is shifted back by its length, a range
   * that contains [limit] shrinks by its length, a range inside [limit]
   * collapses to its start, and a partly overlapping range is cut at it.
   *
   * @param range The packed range to be adjusted.
   * @param limit The packed range of the removed text.
   * @return The adjusted packed range.
   */
  public static final long restrictRange(long range, long limit) {
    int a = TextRange.getMin(range);
    int b = TextRange.getMax(range);
    int length;
    // Strict comparisons mean ranges that only touch, such as [2,4) and [4,6), do not overlap.
    if (TextRange.getMin(limit) < TextRange.getMax(range)
        && TextRange.getMin(range) < TextRange.getMax(limit)) {
      if (TextRange.getMin(limit) <= TextRange.getMin(range)
          && TextRange.getMax(range) <= TextRange.getMax(limit)) {
        // Limit contains range, collapse at the limit's start.
        a = TextRange.getMin(limit);
        b = a;
      } else if (TextRange.getMin(range) <= TextRange.getMin(limit)
          && TextRange.getMax(limit) <= TextRange.getMax(range)) {
        // Range contains limit.
        length = TextRange.getLength(limit);
        // Example: range [2,10), limit [4,6) gives [2,8).
        b -= length;
      } else {
        int limitMin = TextRange.getMin(limit);
        // If the range starts first, its end is cut at the limit's start, e.g. [3,8) and [5,10)
        // give [3,5). Otherwise [6,12) and [4,8) give [4,8).
        if (a >= TextRange.getMax(limit) || limitMin > a) {
          b = TextRange.getMin(limit);
        } else {
          a = TextRange.getMin(limit);
          length = TextRange.getLength(limit);
          b -= length;
        }
      }
    } else if (b > TextRange.getMin(limit)) {
      // Range lies after limit, shift it back.
      a -= TextRange.getLength(limit);
      length = TextRange.getLength(limit);
      b -= length;
    }

    return TextRangeFactory.pack(a, b);
  }
}
