package agent.tools

import accessibility.AccessibilityNodeWrapper
import android.accessibilityservice.AccessibilityService
import android.accessibilityservice.GestureDescription
import android.content.Intent
import android.graphics.Path
import android.os.Bundle
import android.view.accessibility.AccessibilityNodeInfo
import app.util.AccessibilityTreeDumper
import com.wysebee.agent.android.AgentApp
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/** Carries out the cloud's tool calls on this phone, through the app's accessibility service (README lists the ops). */
class OperationHandler(private val app: AgentApp) {
    /** The elements of the last read_screen listing, by number. */
    private var listed: Map<Any?, Any?> = emptyMap()

    suspend fun handleOperation(op: String, args: JSONObject): CallOutcome = try {
        if (op !in OPS) CallOutcome.Error("Unknown op: $op") else app.service?.let { run(it, op, args, app.agent.getSnapshot()) }
            ?: CallOutcome.Error("The accessibility service is off.")
    } catch (e: Exception) {
        CallOutcome.Error("Bad call $op $args: ${e.message}")
    }

    private fun run(service: AccessibilityService, op: String, args: JSONObject, state: PairingState): CallOutcome {
        fun allowed(pkg: String?) = state.allowed.any { it.pkg == pkg } || state.systemUi && pkg == "com.android.systemui"
        when (op) {
            "open_app" -> {
                val pkg = args.getString("package")
                if (state.allowed.none { it.pkg == pkg }) return CallOutcome.Error("$pkg is not an allowed app.")
                val launch = app.packageManager.getLaunchIntentForPackage(pkg)
                    ?: return CallOutcome.Error("$pkg has no launcher activity.")
                service.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                return CallOutcome.Ok("opened $pkg")
            }
            "open_notifications", "open_quick_settings" -> {
                if (!state.systemUi) return CallOutcome.Error("System UI is off: allow it in the app first.")
                val notifications = op == "open_notifications"
                val done = service.performGlobalAction(if (notifications) AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS else AccessibilityService.GLOBAL_ACTION_QUICK_SETTINGS)
                val what = if (notifications) "the notification shade" else "quick settings"
                return if (done) CallOutcome.Ok("opened $what") else CallOutcome.Error("Could not open $what.")
            }
        }
        val root = service.rootInActiveWindow ?: return CallOutcome.Error("No window is active.")
        val pkg = root.packageName?.toString()
        if (!allowed(pkg)) return CallOutcome.Error("The active window belongs to $pkg, which is not allowed.")
        when (op) {
            "read_screen" -> {
                val nodes = LinkedHashMap<Any?, Any?>()
                val truncated = Ref.BooleanRef()
                val screen = StringBuilder()
                AccessibilityTreeDumper.appendNode(truncated, nodes, screen, AccessibilityNodeWrapper(root), 0)
                listed = nodes
                return CallOutcome.Ok(JSONObject().put("package", pkg).put("truncated", truncated.element).put("screen", screen.toString()))
            }
            "swipe" -> {
                val path = Path().apply { moveTo(args.getInt("x1").toFloat(), args.getInt("y1").toFloat()); lineTo(args.getInt("x2").toFloat(), args.getInt("y2").toFloat()) }
                val gesture = GestureDescription.Builder().addStroke(GestureDescription.StrokeDescription(path, 0, args.optLong("duration_ms", 300))).build()
                return if (service.dispatchGesture(gesture, null, null)) CallOutcome.Ok("swiped from ${args["x1"]},${args["y1"]} to ${args["x2"]},${args["y2"]}")
                else CallOutcome.Error("The swipe was not dispatched.")
            }
        }
        val number = args.getInt("element")
        val node = (listed[number] as AccessibilityNodeWrapper?)?.node ?: return CallOutcome.Error("Element $number is not in the last listing.")
        val (offered, action, extras) = when (op) {
            "tap" -> Triple(node.isClickable, AccessibilityNodeInfo.ACTION_CLICK, null)
            "long_tap" -> Triple(node.isLongClickable, AccessibilityNodeInfo.ACTION_LONG_CLICK, null)
            "type" -> Triple(node.isEditable, AccessibilityNodeInfo.ACTION_SET_TEXT,
                Bundle().apply { putCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE, args.getString("text")) })
            else -> Triple(node.isScrollable, if (args.optString("direction") == "backward") AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD
                else AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null)
        }
        if (!offered) return CallOutcome.Error("Element $number does not offer $op.")
        return if (node.performAction(action, extras)) CallOutcome.Ok("$op on element $number done") else CallOutcome.Error("$op on element $number failed.")
    }

    private companion object {
        val OPS = setOf("read_screen", "tap", "long_tap", "type", "scroll", "swipe", "open_app", "open_notifications", "open_quick_settings")
    }
}
