// Stand-in for Compose's Modifier: a chain of elements, each applied to the node's View and its LinearLayout params.
package ui

import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout

interface Modifier : R.o_2 {
    fun applyTo(view: View, params: LinearLayout.LayoutParams) {}

    companion object {
        /** Sets [view] up as [modifier] says, from scratch. */
        @JvmStatic fun applyAll(view: View, modifier: R.o_2?) {
            val params = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            if (view is LinearLayout) view.setPadding(0, 0, 0, 0)
            (modifier as? Modifier)?.applyTo(view, params)
            view.layoutParams = params
        }

        @JvmStatic fun px(view: View, dp: Float) = (dp * view.resources.displayMetrics.density).toInt()
    }
}

/** Two modifiers, [first] applied before [second]. */
class Chain(private val first: Modifier, private val second: Modifier) : Modifier {
    override fun applyTo(view: View, params: LinearLayout.LayoutParams) {
        first.applyTo(view, params)
        second.applyTo(view, params)
    }
}

/** Space around the content: padding inside a container, margins around a leaf. */
class PaddingElement(private val start: Float, private val top: Float, private val end: Float, private val bottom: Float) : Modifier {
    override fun applyTo(view: View, params: LinearLayout.LayoutParams) {
        val px = { dp: Float -> Modifier.px(view, dp) }
        if (view is LinearLayout) view.setPadding(view.paddingLeft + px(start), view.paddingTop + px(top), view.paddingRight + px(end), view.paddingBottom + px(bottom))
        else params.setMargins(params.leftMargin + px(start), params.topMargin + px(top), params.rightMargin + px(end), params.bottomMargin + px(bottom))
    }
}

/** A fixed height, or (with [min]) a minimum one; a maximum is not applied. */
class HeightElement(private val dp: Float, private val min: Boolean) : Modifier {
    override fun applyTo(view: View, params: LinearLayout.LayoutParams) {
        if (min) view.minimumHeight = Modifier.px(view, dp) else params.height = Modifier.px(view, dp)
    }
}

object ModifierFactory {
    @JvmStatic fun wrap(modifier: R.o_2, insets: layout.Insets): Modifier = R.a_2.a(modifier, insets) as Modifier

    @JvmStatic fun materialize(composer: runtime.Composer, modifier: R.o_2) = modifier as Modifier
}
