// Stand-in for Compose's LazyColumn (obfuscated K1.T4): a vertical list node with one group per item.
package K1

import android.widget.LinearLayout
import runtime.Composer

object T4 {
    @JvmStatic fun a(
        modifier: R.o_2?, state: Any?, padding: Any?, reverse: Any?, arrangement: Any?, alignment: Any?, flag: Boolean, content: Function1<Any?, Any?>,
        composer: F.p_2, changed: Int,
    ) {
        val c = composer as Composer
        val list = c.startNode(12) { LinearLayout(it).apply { orientation = LinearLayout.VERTICAL } }
        ui.Modifier.applyAll(list, modifier)
        val scope = widgets.LazyListScope()
        content.invoke(scope)
        var index = 0
        // Every item is composed at once, unlike LazyColumn, which composes only the visible ones.
        for ((count, item) in scope.items) repeat(count) {
            c.startGroupFor(index++)
            item.invoke(r.c_2, it, c, 0)
            c.endGroupFor()
        }
        c.endNode()
    }
}
