// Stand-in for Compose Material's Text, Button, TextButton, Card and AlertDialog: a TextView, a Button whose label is the text its content draws, and plain panels.
package widgets

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import graphics.ColorUtils
import runtime.Composer
import runtime.CompositionLocal
import ui.Modifier

class ThemeColors(@JvmField val background: Long)

object ThemeLocals {
    @JvmField val Colors = CompositionLocal { ThemeColors(ColorUtils.toColor(0xFFEEF0F3)) }
}

/** The items a LazyColumn's content adds. */
class LazyListScope {
    val items = ArrayList<Pair<Int, Function4<Any?, Any?, Any?, Any?, Any?>>>()

    fun items(count: Int, itemContent: Function4<Any?, Any?, Any?, Any?, Any?>) {
        items += count to itemContent
    }
}

object TextComposer {
    @JvmStatic fun text(
        text: String, modifier: R.o_2?, color: Long, fontSize: Long, style: text.TextStyle?, fontFamily: Any?, letterSpacing: Long,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        composer.textSink?.let { it.append(text); return }
        // Only the text, colour, size and bold weight are applied; maxLines, overflow, softWrap,
        // lineHeight, letterSpacing, fontFamily and onTextLayout are ignored, whereas Compose's
        // Text honours them.
        val view = composer.leaf(1) { TextView(it) }
        view.text = text
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (fontSize == 0L) 14f else Float.fromBits(fontSize.toInt()))
        view.setTextColor(if (color == 0L) 0xFF1B1C1E.toInt() else ColorUtils.argb(color))
        view.typeface = if (style?.bold == true) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        Modifier.applyAll(view, modifier)
    }
}

object ButtonKt {
    private const val ACCENT = 0xFF3D5AFE.toInt()
    private const val DISABLED = 0xFFB0B4BA.toInt()

    /** A Button ([filled]) or a TextButton; its label is the text [content] draws. */
    @JvmStatic fun button(onClick: Function0<Any?>, modifier: R.o_2?, enabled: Boolean, content: N.a_2, composer: Composer, filled: Boolean) {
        val view = composer.leaf(if (filled) 2 else 3) { Button(it) }
        // Only text the content draws becomes the label, unlike Compose, where a button's content
        // may hold any composable, such as icons.
        val previous = composer.textSink
        val label = StringBuilder()
        composer.textSink = label
        content.invokeWithScope(null, composer, 6)
        composer.textSink = previous
        view.text = label
        view.isAllCaps = false
        view.isEnabled = enabled
        view.setOnClickListener { onClick.invoke() }
        val states = arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf())
        view.setTextColor(ColorStateList(states, if (filled) intArrayOf(-1, -1) else intArrayOf(ACCENT, DISABLED)))
        view.background = if (filled) GradientDrawable().apply { cornerRadius = 40f; color = ColorStateList(states, intArrayOf(ACCENT, DISABLED)) } else null
        Modifier.applyAll(view, modifier)
    }

    /** A card: a tinted panel holding [content]. */
    @JvmStatic fun card(modifier: R.o_2?, shape: Any?, colors: Any?, elevation: Any?, content: N.a_2, composer: Composer, changed: Int) {
        // Shape, colors and elevation are ignored in favour of a fixed tint and 12dp padding;
        // Compose's Card uses those arguments and adds no padding.
        val panel = composer.startNode(9) { LinearLayout(it).apply { orientation = LinearLayout.VERTICAL } }
        Modifier.applyAll(panel, modifier)
        panel.background = GradientDrawable().apply { cornerRadius = 24f; setColor(0xFFFFF4D6.toInt()) }
        val pad = Modifier.px(panel, 12f)
        panel.setPadding(pad, pad, pad, pad)
        content.invokeWithScope(null, composer, 6)
        composer.endNode()
    }

    /** An AlertDialog as a bordered panel in place: title, text, then the dismiss and confirm buttons; the back key asks [onDismissRequest]. */
    @JvmStatic fun alertDialog(
        onDismissRequest: Function0<Any?>, confirmButton: lambdas.ComposableBlock, modifier: R.o_2?, dismissButton: lambdas.ComposableBlock?,
        title: lambdas.ComposableBlock?, text: lambdas.ComposableBlock?, shape: Any?, containerColor: Long, iconColor: Long, titleColor: Long,
        textColor: Long, elevation: Float, properties: Any?, composer: Composer, changed: Int,
    ) {
        composer.onBack = onDismissRequest
        val panel = composer.startNode(10) { LinearLayout(it).apply { orientation = LinearLayout.VERTICAL } }
        Modifier.applyAll(panel, modifier)
        panel.background = GradientDrawable().apply { cornerRadius = 24f; setColor(-1); setStroke(3, 0xFF8A9099.toInt()) }
        val pad = Modifier.px(panel, 16f)
        panel.setPadding(pad, pad, pad, pad)
        title?.invoke(composer, 6)
        text?.invoke(composer, 6)
        val row = composer.startNode(11) { LinearLayout(it).apply { gravity = Gravity.END } }
        dismissButton?.invoke(composer, 6)
        confirmButton.invoke(composer, 6)
        composer.endNode()
        row.layoutParams = LinearLayout.LayoutParams(-1, -2)
        composer.endNode()
    }
}
