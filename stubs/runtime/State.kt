// Stand-in for Compose's snapshot state: one state class for the obfuscated, the readable and the androidx.compose.runtime.MutableState faces.
package runtime

import java.util.Objects

/** When two values count as the same, so that writing one over the other changes nothing. */
abstract class MutationPolicy {
    abstract fun equivalent(a: Any?, b: Any?): Boolean

    companion object {
        @JvmField val structuralEquality: MutationPolicy = object : MutationPolicy() {
            override fun equivalent(a: Any?, b: Any?) = Objects.equals(a, b)
        }
    }
}

object ComposerDefaults {
    private class Empty : MutationPolicy(), F.X_2 {
        override fun equivalent(a: Any?, b: Any?) = a === b
        override fun toString() = "Empty"
    }

    /** What rememberedValue answers for a slot that holds nothing yet. */
    @JvmField val empty: MutationPolicy = Empty()
}
