// Stand-in for Compose's ComposeUiNode setters and constructor: nodes are Android Views, a LinearLayout for Column and Row.
package nodes

import android.widget.LinearLayout
import ui.Modifier

/** Makes a node. */
fun interface NodeFactory : m0.n_2

/** Records a node's compound key hash. */
fun interface KeyHashSetter : m0.h_2

object Updater {
    @JvmField val Constructor = NodeFactory { LinearLayout(it) }
    @JvmField val SetMeasurePolicy = m0.h_2 { node, policy -> (policy as layout.LinearPolicy).applyTo(node as LinearLayout) }
    /** Compose sets the node's composition locals here; a View has none to set. */
    @JvmField val SetCompositionLocals = m0.h_2 { _, _ -> }
    @JvmField val SetCompositeKeyHash = KeyHashSetter { node, hash -> node.setTag(hash) }
    @JvmField val SetModifier = m0.h_2 { node, modifier -> Modifier.applyAll(node, modifier as R.o_2) }
}
