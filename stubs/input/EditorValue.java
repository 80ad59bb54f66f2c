package input;

/** Stand-in for Compose's TextFieldValue: the text and its selection, a packed TextRange. */
public final class EditorValue {
  public final EditorText content;
  public final long selection;

  public EditorValue(String text, long selection) {
    this.content = new EditorText(text);
    this.selection = selection;
  }
}
