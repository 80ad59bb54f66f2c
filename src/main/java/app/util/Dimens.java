package app.util;

public abstract class Dimens {
  /** [value] in sp, as a packed text size. */
  public static long sp(int value) {
    return K1.L_2.b(value);
  }
}
