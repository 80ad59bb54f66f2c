// Stand-in for Compose foundation's fill, size and padding modifiers under their obfuscated names (the real FillElement cannot be an R.o_2).
package androidx.compose.foundation.layout

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import ui.HeightElement
import ui.Modifier
import ui.PaddingElement

/** fillMaxWidth, or with [height] fillMaxSize. */
class FillElement(private val height: Boolean) : Modifier {
    override fun applyTo(view: View, params: LinearLayout.LayoutParams) {
        params.width = MATCH_PARENT
        if (height) params.height = MATCH_PARENT
    }
}

object c_2 {
    @JvmField val a = FillElement(false)
    @JvmField val b = FillElement(true)

    @JvmStatic fun b(height: Int): Modifier = HeightElement(height.toFloat(), false)

    /** heightIn(min, max); bit 0 of [mask] leaves min unset. */
    @JvmStatic fun d(modifier: R.o_2, min: Float, max: Float, mask: Int): Modifier =
        R.a_2.a(modifier, HeightElement(if (mask and 1 != 0) 0f else min, true)) as Modifier
}

/** Padding; a set bit of a mask leaves that side's value at its default, 0. */
object b_2 {
    private fun pad(modifier: R.o_2, start: Float, top: Float, end: Float, bottom: Float) = R.a_2.a(modifier, PaddingElement(start, top, end, bottom)) as Modifier

    @JvmStatic fun e(modifier: R.o_2, all: Float) = pad(modifier, all, all, all, all)

    @JvmStatic fun g(modifier: R.o_2, horizontal: Float, vertical: Float, mask: Int): Modifier {
        val h = if (mask and 1 != 0) 0f else horizontal
        val v = if (mask and 2 != 0) 0f else vertical
        return pad(modifier, h, v, h, v)
    }

    @JvmStatic fun h(modifier: R.o_2, start: Float, top: Float, end: Float, mask: Int) =
        pad(modifier, if (mask and 1 != 0) 0f else start, if (mask and 2 != 0) 0f else top, if (mask and 4 != 0) 0f else end, 0f)
}
