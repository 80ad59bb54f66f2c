// Stand-in for Compose's node updaters and node factory under their obfuscated names; nodes.Updater holds the same objects.
package m0

import android.content.Context
import android.view.View

/** Sets one property of the current node. */
fun interface h_2 {
    fun set(node: View, value: Any?)
}

/** Makes a node. */
fun interface n_2 {
    fun create(context: Context): View
}

object i_2 {
    @JvmField val b: n_2 = nodes.Updater.Constructor
    @JvmField val c: h_2 = nodes.Updater.SetModifier
    @JvmField val d: h_2 = nodes.Updater.SetCompositionLocals
    @JvmField val e: h_2 = nodes.Updater.SetMeasurePolicy
    @JvmField val f: h_2 = nodes.Updater.SetCompositeKeyHash
}
