package input;

/** Stand-in for Compose's AnnotatedString, of which only the text is read. */
public final class EditorText {
  public final String text;

  public EditorText(String text) {
    this.text = text;
  }
}
