// Stand-in for Compose's Row, Column, Arrangement, weight and Spacer under their obfuscated names.
package q

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import layout.ColumnArrangement
import layout.LinearPolicy

/** The Row measure policy. */
class K_2(arrangement: ColumnArrangement, alignment: R.f) : LinearPolicy(false, arrangement, alignment.gravity)

/** The Column measure policy. */
open class s_2(arrangement: ColumnArrangement) : LinearPolicy(true, arrangement, Gravity.NO_GRAVITY)

object j_2 {
    @JvmField val a = ColumnArrangement(0)
    @JvmField val c = ColumnArrangement(0)
}

object J_2 {
    @JvmStatic fun a(arrangement: ColumnArrangement, alignment: R.f, composer: F.p_2, changed: Int) = K_2(arrangement, alignment)
}

object q_2 {
    @JvmStatic fun a(arrangement: ColumnArrangement, composer: F.p_2, changed: Int): s_2 = layout.ColumnLayout.measurePolicy(arrangement, composer as runtime.Composer, changed)
}

/** weight(1f) in a Row. */
object L_2 {
    @JvmStatic fun a(): R.o_2 = object : ui.Modifier {
        override fun applyTo(view: View, params: LinearLayout.LayoutParams) {
            params.width = 0
            params.weight = 1f
        }
    }
}

/** Spacer. */
object c_2 {
    @JvmStatic fun a(composer: F.p_2, modifier: R.o_2) = ui.Modifier.applyAll((composer as runtime.Composer).leaf(-1) { View(it) }, modifier)
}
