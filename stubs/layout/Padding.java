package layout;

/** Stand-in for a touch slop in pixels, read with [get]. */
public final class Padding {
  private final float value;

  public Padding(float value) {
    this.value = value;
  }

  public float get() {
    return value;
  }
}
