// Stand-in for Compose's Arrangement, Column and Row measure policies and window insets: a policy sets a LinearLayout's orientation, gravity and spacing.
package layout

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout

/** How children are spaced along the main axis, in dp. */
open class ColumnArrangement(@JvmField val spacing: Int)

class Spacing(spacing: Int) : ColumnArrangement(spacing)

object ColumnDefaults {
    @JvmField val defaultArrangement = ColumnArrangement(0)
}

open class LinearPolicy(private val vertical: Boolean, private val arrangement: ColumnArrangement, private val gravity: Int) {
    fun applyTo(node: LinearLayout) {
        node.orientation = if (vertical) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        node.gravity = gravity
        val gap = ui.Modifier.px(node, arrangement.spacing.toFloat())
        node.dividerDrawable = GradientDrawable().apply { setSize(gap, gap) }
        node.showDividers = if (gap > 0) LinearLayout.SHOW_DIVIDER_MIDDLE else LinearLayout.SHOW_DIVIDER_NONE
    }
}

open class ColumnMeasurePolicy(arrangement: ColumnArrangement) : q.s_2(arrangement)

object ColumnLayout {
    @JvmStatic fun measurePolicy(arrangement: ColumnArrangement, composer: runtime.Composer, changed: Int) = ColumnMeasurePolicy(arrangement)
}

/**
 * Window-insets padding on the given sides. The Activity's window already keeps its content clear
 * of the system bars, so on a View it adds nothing.
 */
class Insets(@JvmField val sides: Int) : ui.Modifier {
    override fun applyTo(view: View, params: LinearLayout.LayoutParams) {}
}
