// Stand-in for Compose's toggleable modifier (obfuscated u.a_2): a click on the node calls onToggle with the opposite of checked.
package u

import android.view.View
import android.widget.LinearLayout

class a_2(private val checked: Boolean, private val enabled: Boolean, private val role: t0.f, private val onToggle: Function1<Any?, Any?>) : ui.Modifier {
    override fun applyTo(view: View, params: LinearLayout.LayoutParams) {
        view.isEnabled = enabled
        view.setOnClickListener { onToggle.invoke(!checked) }
    }
}
