package textfield;

import textlayout.TextLayoutResult;

/** Stand-in for Compose's TextLayoutResultProxy: holds a text field's layout result. */
public final class LayoutResultHolder {
  public final TextLayoutResult value;

  public LayoutResultHolder(TextLayoutResult value) {
    this.value = value;
  }
}
