// Stand-in for Compose Material's Text, Checkbox, OutlinedTextField, TextButton and Button under their obfuscated names.
package C

import android.text.Editable
import android.text.TextWatcher
import android.widget.CheckBox
import android.widget.EditText
import runtime.Composer
import ui.Modifier

object C0_2 {
    @JvmStatic fun b(
        text: String, modifier: R.o_2?, color: Long, fontSize: Long, style: text.TextStyle?, fontFamily: Any?, letterSpacing: Long,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, composer: F.p_2, changed: Int, defaults: Int,
    ) = widgets.TextComposer.text(text, modifier, color, fontSize, style, fontFamily, letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, composer as Composer, changed, defaults)
}

/** Checkbox without its own click handler: the row around it toggles. */
object H_2 {
    /**
     * colors is ignored here, unlike Material's Checkbox, which draws with it.
     */
    @JvmStatic fun a(checked: Boolean, modifier: R.o_2?, enabled: Boolean, colors: Any?, composer: F.p_2, changed: Int) {
        val view = (composer as Composer).leaf(4) { CheckBox(it).apply { isClickable = false; isFocusable = false } }
        view.isChecked = checked
        view.isEnabled = enabled
        Modifier.applyAll(view, modifier)
    }
}

/** OutlinedTextField: an EditText whose hint is the text [label] draws; typing calls the latest [onValueChange]. */
object g0_2 {
    /**
     * textStyle, placeholder, the icons, maxLines, minLines, visualTransformation and
     * keyboardOptions are ignored here, unlike Material, and the label becomes a plain hint.
     */
    @JvmStatic fun a(
        value: String, onValueChange: Function1<Any?, Any?>, modifier: R.o_2?, readOnly: Boolean, textStyle: Any?, label: N.a_2?, placeholder: Any?,
        leadingIcon: Any?, trailingIcon: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, visualTransformation: Any?, keyboardOptions: Any?,
        composer: F.p_2, changed: Int,
    ) {
        val c = composer as Composer
        val view = c.leaf(5) { context ->
            EditText(context).apply {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable) {
                        if (s.toString() != (getTag() as? Pair<*, *>)?.first) ((getTag() as Pair<*, *>).second as Function1<Any?, Any?>).invoke(s.toString())
                    }
                })
            }
        }
        view.tag = value to onValueChange
        if (view.text.toString() != value) {
            view.setText(value)
            view.setSelection(value.length)
        }
        val hint = StringBuilder()
        c.textSink = hint
        label?.invoke(c, 6)
        c.textSink = null
        view.hint = hint
        view.isSingleLine = singleLine
        // Unlike Material, where a read-only field can still take focus, a read-only field here
        // cannot.
        view.isFocusable = !readOnly
        Modifier.applyAll(view, modifier)
    }
}

/** Bit 2 of [defaults] set leaves enabled at its default, true. */
object l0_2 {
    /**
     * Both buttons ignore shape, colors, border, elevation and padding, unlike Material.
     */
    @JvmStatic fun e(onClick: Function0<Any?>, modifier: R.o_2?, enabled: Boolean, shape: Any?, colors: Any?, border: Any?, content: N.a_2, composer: F.p_2, changed: Int, defaults: Int) =
        widgets.ButtonKt.button(onClick, modifier, enabled || defaults and 4 != 0, content, composer as Composer, false)

    @JvmStatic fun b(
        onClick: Function0<Any?>, modifier: R.o_2?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, padding: Any?, content: N.a_2,
        composer: F.p_2, changed: Int, defaults: Int,
    ) = widgets.ButtonKt.button(onClick, modifier, enabled || defaults and 4 != 0, content, composer as Composer, true)
}
