// Stand-in for Compose Material's Switch (obfuscated androidx.compose.material3.a_2).
package androidx.compose.material3

import android.widget.Switch
import runtime.Composer

object a_2 {
    /** Bit 3 of [defaults] set leaves enabled at its default, true. */
    @JvmStatic fun a(checked: Boolean, onCheckedChange: Function1<Any?, Any?>, modifier: R.o_2?, enabled: Boolean, colors: Any?, composer: F.p_2, changed: Int, defaults: Int) {
        val view = (composer as Composer).leaf(6) { Switch(it) }
        view.setOnCheckedChangeListener(null)
        view.isChecked = checked
        view.isEnabled = enabled || defaults and 8 != 0
        view.setOnCheckedChangeListener { _, on -> onCheckedChange.invoke(on) }
        ui.Modifier.applyAll(view, modifier)
    }
}
