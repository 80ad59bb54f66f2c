package app.util;

import layout.Insets;
import runtime.Composer;
import ui.Modifier;

public abstract class WindowInsets {
  /** The safe-drawing insets, on all four sides. */
  public static Insets current(Composer composer) {
    return new Insets(15);
  }

  /** [modifier] padded by [insets]. */
  public static Modifier padding(Modifier modifier, Insets insets) {
    return (Modifier) R.a_2.a(modifier, insets);
  }
}
