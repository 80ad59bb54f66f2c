package app.util

import accessibility.AccessibilityNodeWrapper
import android.app.Activity
import android.text.InputType
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.wysebee.agent.android.host.AndroidHost

@RunWith(RobolectricTestRunner::class)
class AccessibilityTreeDumperTest {
    private fun dump(root: AccessibilityNodeInfo, nodes: LinkedHashMap<Any?, Any?> = LinkedHashMap(), truncated: Ref.BooleanRef = Ref.BooleanRef()) =
        StringBuilder().also { AccessibilityTreeDumper.appendNode(truncated, nodes, it, AccessibilityNodeWrapper(root), 0) }.toString()

    private fun node(parent: AccessibilityNodeInfo? = null, visible: Boolean = true, text: String? = null) = AccessibilityNodeInfo.obtain().apply {
        isVisibleToUser = visible; this.text = text; isClickable = text == null; isEnabled = true
        parent?.let { shadowOf(it).addChild(this) }
    }

    @Test
    fun truncateTextEscapesThenCuts() {
        assertEquals("a\\\\b \\\"c\\\"\\nd", AccessibilityTreeDumper.truncateText("a\\b \"c\"\r\nd"))
        assertEquals("x".repeat(300) + "\u2026", AccessibilityTreeDumper.truncateText("x".repeat(301)))
        assertEquals("\\n".repeat(150) + "\u2026", AccessibilityTreeDumper.truncateText("\n".repeat(151)))
    }

    @Test
    fun listsARealViewHierarchy() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(activity).apply { text = "Hello \"you\""; contentDescription = "Greeting" })
        root.addView(Button(activity).apply { text = "OK"; setOnClickListener {}; isEnabled = false })
        root.addView(EditText(activity).apply { hint = "Name" })
        root.addView(EditText(activity).apply { setText("secret"); inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD })
        activity.setContentView(root)
        val nodes = LinkedHashMap<Any?, Any?>()
        val listing = dump(AndroidHost.nodeOf(activity, root), nodes)
        val at = (0..3).map { i -> root.getChildAt(i).let { v -> IntArray(2).also(v::getLocationOnScreen).let { "@${it[0] + v.width / 2},${it[1] + v.height / 2}" } } }
        assertEquals("""
            [1] TextView "Hello \"you\"" (Greeting) ${at[0]}
            [2] Button "OK" tap disabled ${at[1]}
            [3] EditText hint "Name" tap long-tap input ${at[2]}
            [4] EditText "(password: not read)" tap long-tap input ${at[3]}
            """.trimIndent() + "\n", listing)
        assertEquals(listOf(1, 2, 3, 4), nodes.keys.toList())
    }

    @Test
    fun skipsInvisibleSubtreesIndentsListedOnesAndStopsAt1500() {
        val root = node(text = "Top")
        node(node(root, visible = false), text = "Hidden")
        val plain = node(root).apply { isClickable = false }
        node(node(plain), text = "Deep")
        assertEquals("[1] View \"Top\"\n  [2] View tap\n    [3] View \"Deep\"\n", dump(root))

        val big = node(text = "Big")
        repeat(1600) { node(big) }
        val nodes = LinkedHashMap<Any?, Any?>()
        val truncated = Ref.BooleanRef()
        dump(big, nodes, truncated)
        assertEquals(1500, nodes.size)
        assertTrue(truncated.element)
    }
}
