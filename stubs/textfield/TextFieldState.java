package textfield;

import nodes.Coordinates;

/** Stand-in for Compose's text field state: its layout result and where it sits, either unknown. */
public final class TextFieldState {
  private final LayoutResultHolder layoutResult;
  private final Coordinates coordinates;

  public TextFieldState(LayoutResultHolder layoutResult, Coordinates coordinates) {
    this.layoutResult = layoutResult;
    this.coordinates = coordinates;
  }

  public LayoutResultHolder getLayoutResult() {
    return layoutResult;
  }

  public Coordinates getCoordinates() {
    return coordinates;
  }
}
