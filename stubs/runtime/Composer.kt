// Stand-in for Compose's runtime (not served for Android here): a plain composer that composes the whole screen into Android Views on each pass, keeps remembered slots by group and call order, and recomposes on the main looper after a state write.
package runtime

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class Composer(@JvmField val context: Context, private val root: ViewGroup) : F.p_2() {
    private class Group {
        val slots = ArrayList<Any?>()
        val children = HashMap<String, Group>()
        var node: View? = null
    }

    private class Frame(val group: Group, val fresh: Boolean, val hash: Int) {
        var slot = 0
        val counts = HashMap<Int, Int>()
        val seen = HashSet<String>()
        var nodes: ArrayList<View>? = null
    }

    @JvmField var inserting = false
    @JvmField var compoundKeyHash = 0

    /** What the back key does: the open dialog's dismiss request. */
    @JvmField var onBack: Function0<Any?>? = null

    /** While a button draws its label, the text its content draws goes here. */
    @JvmField var textSink: StringBuilder? = null

    private val rootGroup = Group()
    private val stack = ArrayList<Frame>()
    private var readSlot = -1
    private var rootScope: ScopeUpdate? = null
    private var scheduled = false
    private val handler = Handler(Looper.getMainLooper())
    private val locals = object : CompositionLocalMap {}

    /** Composes [content] now, and again after each state write until [dispose]. */
    fun setContent(content: Function2<Any?, Any?, Any?>) {
        rootScope = ScopeUpdate().also { it.block = content }
        active += this
        compose()
    }

    fun dispose() {
        active -= this
        forget(rootGroup)
    }

    private fun compose() {
        scheduled = false
        onBack = null
        stack.clear()
        stack += Frame(rootGroup, false, 0).also { it.nodes = ArrayList() }
        rootScope!!.block!!.invoke(this, 1)
        val top = stack.removeAt(0)
        place(root, top.nodes!!)
        prune(top)
    }

    private fun schedule() {
        if (!scheduled) {
            scheduled = true
            handler.post { if (this in active) compose() }
        }
    }

    private fun sync() {
        val frame = stack.last()
        inserting = frame.fresh
        O = inserting
        compoundKeyHash = frame.hash
        P_3 = frame.hash
        readSlot = -1
    }

    private fun startGroup(key: Int) {
        val parent = stack.last()
        val n = (parent.counts[key] ?: 0) + 1
        parent.counts[key] = n
        val id = "$key:$n"
        parent.seen += id
        val existing = parent.group.children[id]
        val group = existing ?: Group().also { parent.group.children[id] = it }
        stack += Frame(group, existing == null || parent.fresh, 31 * parent.hash + id.hashCode())
        sync()
    }

    private fun endGroup(): Frame {
        val frame = stack.removeAt(stack.size - 1)
        prune(frame)
        sync()
        return frame
    }

    /** Drops the child groups that this pass did not reach, with what they remembered. */
    private fun prune(frame: Frame) {
        val gone = frame.group.children.keys - frame.seen
        gone.forEach { forget(frame.group.children.remove(it)!!) }
    }

    private fun forget(group: Group) {
        group.slots.forEach { if (it is Job) it.cancel() else if (it is RememberedValue) it.scope.cancel() }
        group.children.values.forEach(::forget)
    }

    private fun place(parent: ViewGroup, views: List<View>) {
        if ((0 until parent.childCount).map(parent::getChildAt) == views) return
        parent.removeAllViews()
        views.forEach { (it.parent as? ViewGroup)?.removeView(it); parent.addView(it) }
    }

    override fun getSkipping() = false

    override fun skipToGroupEnd() {
        stack.last().seen += stack.last().group.children.keys
    }

    fun startRestartGroup(key: Int) = startGroup(key)

    fun endRestartGroup(): ScopeUpdate {
        endGroup()
        return ScopeUpdate().also { if (stack.size == 1) rootScope = it }
    }

    override fun startReplaceableGroup(key: Int) = startGroup(key)

    override fun end(node: Boolean) {
        val frame = endGroup()
        if (node) addNode(frame.group.node!!, frame.nodes)
    }

    override fun rememberedValue(): Any? {
        val frame = stack.last()
        val value = frame.group.slots.getOrElse(frame.slot) { ComposerDefaults.empty }
        readSlot = frame.slot++
        return value
    }

    override fun updateRememberedValue(value: Any?) {
        val frame = stack.last()
        val index = if (readSlot >= 0) readSlot else frame.slot++
        while (frame.group.slots.size <= index) frame.group.slots += ComposerDefaults.empty
        frame.group.slots[index] = value
        readSlot = -1
    }

    override fun changed(value: Any?): Boolean {
        val old = rememberedValue()
        if (old == value) return false
        updateRememberedValue(value)
        return true
    }

    override fun changed(value: Int) = changed(value as Any?)

    fun changed(value: Boolean) = changed(value as Any?)

    override fun changedInstance(value: Any?): Boolean {
        val old = rememberedValue()
        if (old === value) return false
        updateRememberedValue(value)
        return true
    }

    override fun startReusableNode() = startGroup(125)

    override fun createNode(factory: m0.n_2) {
        stack.last().group.node = factory.create(context)
        useNode()
    }

    override fun useNode() {
        stack.last().nodes = ArrayList()
        readSlot = -1
    }

    override fun currentCompositionLocalScope(): CompositionLocalMap = locals

    fun consume(key: Any?): Any? = (key as CompositionLocal).read(this)

    /** The node being set up, for the Updater setters. */
    fun currentNode(): View = stack.last().group.node!!

    /** Emits a leaf node made by [create] (reused on later passes) and answers it; its setup follows the call. */
    fun <V : View> leaf(key: Int, create: (Context) -> V): V {
        startGroup(key)
        @Suppress("UNCHECKED_CAST")
        val view = (stack.last().group.node ?: create(context).also { stack.last().group.node = it }) as V
        endGroup()
        addNode(view, null)
        return view
    }

    /** Opens a container node made by [create]; [endNode] closes it. */
    fun startNode(key: Int, create: (Context) -> ViewGroup): ViewGroup {
        startGroup(key)
        val frame = stack.last()
        if (frame.group.node == null) frame.group.node = create(context)
        frame.nodes = ArrayList()
        return frame.group.node as ViewGroup
    }

    fun endNode() = end(true)

    fun startGroupFor(key: Int) = startGroup(key)

    fun endGroupFor() {
        endGroup()
    }

    private fun addNode(view: View, children: List<View>?) {
        if (children != null) place(view as ViewGroup, children)
        stack.last { it.nodes != null }.nodes!! += view
    }

    companion object {
        private val active = LinkedHashSet<Composer>()

        /** A state changed: each composition composes again on the main looper. */
        @JvmStatic fun stateChanged() = active.forEach { it.schedule() }
    }
}

/** The composition locals in scope (obfuscated F.o0). */
interface CompositionLocalMap : F.o0

/** A composition local, read from the composer. */
class CompositionLocal(private val reader: (Composer) -> Any?) {
    fun read(composer: Composer) = reader(composer)
}

/** The restart block of a group, set after endRestartGroup; the outermost one recomposes the screen. */
class ScopeUpdate {
    @JvmField var block: Function2<Any?, Any?, Any?>? = null
}

/** A remembered coroutine scope. */
class RememberedValue(@JvmField val scope: CoroutineScope)
