package textlayout;

/** Stand-in for Compose's TextLayoutResult: the laid-out paragraphs of a text. */
public final class TextLayoutResult {
  public final ParagraphLayout paragraphs;

  public TextLayoutResult(ParagraphLayout paragraphs) {
    this.paragraphs = paragraphs;
  }
}
