package collections;

import kotlin.collections.CollectionsKt;

/** Stand-in for Kotlin's collectionSizeOrDefault; kotlin-stdlib does the work. */
public final class CollectionSizes {
  public static int sizeOrDefault(Iterable<?> items) {
    return CollectionsKt.collectionSizeOrDefault(items, 10);
  }
}
