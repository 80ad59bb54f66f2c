package internal;

/** Stand-in for Kotlin's Ref.BooleanRef: a boolean that a lambda or a recursion can set. */
public final class BooleanHolder {
  public boolean value;
}
