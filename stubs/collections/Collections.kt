// Stand-in for Kotlin's toSet and emptySet; kotlin-stdlib does the work.
package collections

object CollectionConversions {
    @JvmStatic fun <T> toSet(items: Iterable<T>) = items.toSet()
}

object CollectionDefaults {
    @JvmField val empty: Set<Any?> = emptySet()
}
