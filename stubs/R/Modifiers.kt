// Stand-in for Compose's Modifier and Alignment under their obfuscated names; ui.Modifier does the work.
package R

import ui.Chain
import ui.Modifier

/** A modifier. */
interface o_2

/** The empty modifier (Modifier.Companion). */
object l_2 : Modifier {
    @JvmField val a = this
}

object a_2 {
    /** [first] then [second]. */
    @JvmStatic fun a(first: o_2, second: o_2): o_2 = when {
        first === l_2 -> second
        second === l_2 -> first
        else -> Chain(first as Modifier, second as Modifier)
    }

    @JvmStatic fun c(composer: F.p_2, modifier: o_2) = ui.ModifierFactory.materialize(composer as runtime.Composer, modifier)
}

/** A vertical alignment, as a Gravity value. */
class f(@JvmField val gravity: Int)

object b_2 {
    @JvmField val n = f(android.view.Gravity.CENTER_VERTICAL)
}
