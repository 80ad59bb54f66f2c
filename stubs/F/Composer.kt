// Stand-in for Compose's composer and state types under their obfuscated names; each forwards to the readable runtime.Composer and runtime.SnapshotState.
package F

import runtime.CompositionLocalMap
import runtime.StateHelpers

/** The composer's obfuscated face: runtime.Composer extends it and keeps [O] and [P_3] equal to inserting and compoundKeyHash. */
abstract class p_2 {
    @JvmField var O = false
    @JvmField var P_3 = 0

    abstract fun getSkipping(): Boolean
    abstract fun skipToGroupEnd()
    abstract fun startReplaceableGroup(key: Int)
    abstract fun end(node: Boolean)
    abstract fun rememberedValue(): Any?
    abstract fun updateRememberedValue(value: Any?)
    abstract fun changed(value: Any?): Boolean
    abstract fun changed(value: Int): Boolean
    abstract fun changedInstance(value: Any?): Boolean
    abstract fun startReusableNode()
    abstract fun createNode(factory: m0.n_2)
    abstract fun useNode()
    abstract fun currentCompositionLocalScope(): CompositionLocalMap

    fun x() = getSkipping()
    fun L() = skipToGroupEnd()
    fun Q(key: Int) = startReplaceableGroup(key)
    fun p(node: Boolean) = end(node)
    fun G() = rememberedValue()
    fun Z(value: Any?) = updateRememberedValue(value)
    fun f(value: Any?) = changed(value)
    fun d(value: Int) = changed(value)
    fun h(value: Any?) = changedInstance(value)
    fun T() = startReusableNode()
    fun l(factory: m0.n_2) = createNode(factory)
    fun c0() = useNode()
    fun m(): o0 = currentCompositionLocalScope()
}

/** The "empty slot" marker type. */
interface X_2

object l_2 {
    @JvmField val a: X_2 = runtime.ComposerDefaults.empty as X_2
}

object d_2 {
    @JvmStatic fun M(setter: m0.h_2, composer: p_2, value: Any?) = StateHelpers.setNodeValue(setter, composer as runtime.Composer, value)
}

/** The composition locals in scope. */
interface o0
