package app.util;

import common.InclusionStrategy;
import geometry.Box;
import geometry.Offsets;
import layout.Padding;
import nodes.Coordinates;
import textfield.LayoutResultHolder;
import textfield.TextFieldState;
import textlayout.InclusionStrategies;
import textlayout.ParagraphLayout;
import textlayout.TextLayout;
import textlayout.TextRange;

/*
 * Helpers for text layout hit-testing and character classes.
 */
public abstract class TextLayoutUtils {
  /**
   * Returns the range covering both the text found at [firstPosition] and the text found at
   * [secondPosition], in either order. If either finds no text, TextRange.ZERO is returned.
   */
  public static final long getOverlapRange(TextFieldState state, Box firstPosition,
      Box secondPosition, int granularity) {
    long first = getOffsetForPosition(state, firstPosition, granularity);
    // A collapsed range means no text was found, so the second lookup is skipped.
    if (TextRange.isCollapsed(first)) {
      return TextRange.ZERO;
    }
    long second = getOffsetForPosition(state, secondPosition, granularity);
    if (TextRange.isCollapsed(second)) {
      return TextRange.ZERO;
    }
    // Start is packed in the high 32 bits, end in the low 32 bits.
    int start = (int) (first >> 32);
    int min = Math.min(start, (int) (second >> 32));
    int end = (int) (second & 0xffffffffL);
    // Spans from the earlier start to the later end, e.g. [3,7) and [10,15) give [3,15) in either
    // order.
    return TextRangeFactory.pack(min, Math.max(end, (int) (first & 0xffffffffL)));
  }

  /**
   * Checks whether the text direction changes at [offset]: against the previous character
   * inside a line, or between bidi run and paragraph at a line start or end.
   */
  public static final boolean isBoundaryOffset(TextLayout layout, int offset) {
    int line = layout.getLineForOffset(offset);
    // Inside a line, compare with the previous character. At a line start or end, offset - 1 may
    // lie on another line, so the bidi run is compared with the paragraph instead.
    if (offset != layout.getLineStart(line) && offset != layout.getLineEnd(line, false)
        ? layout.getBidiRunDirection(offset) != layout.getBidiRunDirection(offset - 1)
        : layout.getBidiRunDirection(offset) != layout.getParagraphDirection(offset)) {
      return true;
    }
    return false;
  }

  /**
   * Finds the line at [position], accounting for [padding]; returns -1 if the position
   * lies outside the line and the layout width by more than the padding.
   */
  public static final int findLineAtPosition(ParagraphLayout layout, long position,
      Padding padding) {
    float tolerance;
    // A null padding gives zero tolerance, so only positions inside the line box match.
    if (padding != null) {
      tolerance = padding.get();
    } else {
      tolerance = 0.0F;
    }
    int line = layout.getLineForVertical(Offsets.getY(position));
    // Each edge is widened by the tolerance. With tolerance 4 and width 100, x from -4 to 104
    // passes.
    if (!(Offsets.getY(position) < layout.getLineTop(line) - tolerance)
        && !(Offsets.getY(position) > layout.getLineBottom(line) + tolerance)
        && !(Offsets.getX(position) < -tolerance)
        && !(Offsets.getX(position) > layout.width + tolerance)) {
      return line;
    }
    return -1;
  }

  /**
   * Returns the text range covered by [position] in root coordinates, or TextRange.ZERO
   * when no layout or coordinates are available.
   */
  public static final long getOffsetForPosition(TextFieldState state, Box position,
      int granularity) {
    LayoutResultHolder holder = state.getLayoutResult();
    ParagraphLayout paragraphs;
    if (holder != null) {
      paragraphs = holder.value.paragraphs;
    } else {
      paragraphs = null;
    }
    Coordinates coordinates = state.getCoordinates();
    InclusionStrategy strategy = InclusionStrategies.DEFAULT;
    // Both the layout and the coordinates are needed. The position is shifted by this node's root
    // offset first.
    if (paragraphs != null && coordinates != null) {
      return paragraphs.getRangeForRect(
          position.translate(coordinates.localToRoot(0L)), granularity, strategy);
    }
    return TextRange.ZERO;
  }

  /** Whether the code point is in one of the Unicode punctuation categories. */
  public static final boolean isPunctuation(int codePoint) {
    // These are Character category constants: 20 dash, 21 start, 22 end, 23 connector, 24 other,
    // 29 initial quote and 30 final quote punctuation.
    int type = Character.getType(codePoint);
    return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24
        || type == 21;
  }

  /** Whether the code point is whitespace or a no-break space (U+00A0). */
  public static final boolean isWhitespaceOrNbsp(int codePoint) {
    // Character.isWhitespace excludes the no-break space, hence the explicit 160 check.
    return Character.isWhitespace(codePoint) || codePoint == 160;
  }

  /** Whether the code point is a space that is neither a line or paragraph separator nor '\n'. */
  public static final boolean isSpaceNotNewline(int codePoint) {
    if (isWhitespaceOrNbsp(codePoint)) {
      int type = Character.getType(codePoint);
      // 13 and 14 are the line and paragraph separator types. Tab and carriage return still count
      // as spaces.
      if (type != 14 && type != 13 && codePoint != 10) {
        return true;
      }
    }
    return false;
  }
}
