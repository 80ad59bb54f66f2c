// Stand-in for Compose foundation's background modifier (obfuscated androidx.compose.foundation.a_2).
package androidx.compose.foundation

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout

object a_2 {
    @JvmStatic fun a(modifier: R.o_2, color: Long, shape: shapes.CornerShape): ui.Modifier = R.a_2.a(modifier, object : ui.Modifier {
        override fun applyTo(view: View, params: LinearLayout.LayoutParams) {
            // This replaces the view's background, whereas Compose layers each background
            // modifier.
            view.background = GradientDrawable().apply {
                setColor(graphics.ColorUtils.argb(color))
                cornerRadius = ui.Modifier.px(view, shape.radius.toFloat()).toFloat()
            }
        }
    }) as ui.Modifier
}
