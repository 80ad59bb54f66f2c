package o2;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in for Kotlin's EmptyList under its obfuscated name. */
public final class s_2 {
  public static final List d = CollectionsKt.emptyList();
}
