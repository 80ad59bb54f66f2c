package app.util;

import android.view.inputmethod.ExtractedText;
import input.EditorValue;
import kotlin.text.StringsKt;
import textlayout.TextRange;

public abstract class ExtractedTextCompat {

  /**
   * Always reports the whole text from offset 0, never a partial change.
   */
  public static final ExtractedText toExtractedText(EditorValue value) {
    ExtractedText text = new ExtractedText();
    String content = value.content.text;
    text.text = content;
    text.startOffset = 0;
    text.partialEndOffset = content.length();
    // -1 marks this as the full text and not a partial change.
    text.partialStartOffset = -1;
    long selection = value.selection;
    // Min and max order a reversed selection.
    text.selectionStart = TextRange.getMin(selection);
    text.selectionEnd = TextRange.getMax(selection);
    // 1 marks single-line text.
    text.flags = !StringsKt.contains(value.content.text, '\n', false) ? 1 : 0;
    return text;
  }
}
