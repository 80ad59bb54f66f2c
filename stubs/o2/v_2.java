package o2;

import kotlin.collections.MapsKt;

/** Stand-in for Kotlin's mapCapacity under its obfuscated name; kotlin-stdlib does the work. */
public final class v_2 {
  public static int a(int expectedSize) {
    return MapsKt.mapCapacity(expectedSize);
  }
}
