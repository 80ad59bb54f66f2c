// Stand-in for Compose's mutableStateOf, LaunchedEffect, rememberCoroutineScope and node setters.
package runtime

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object StateHelpers {
    @JvmStatic fun mutableStateOf(value: Any?, policy: MutationPolicy) = SnapshotState(value, policy)

    /** Runs the suspend block [block] (invoked with its scope and continuation) in the composition's scope; a new [key] restarts it. */
    @JvmStatic fun launchedEffect(block: Function2<Any?, Any?, Any?>, composer: Composer, key: Any?) {
        val keyChanged = composer.changed(key)
        val old = composer.rememberedValue()
        if (keyChanged || old == ComposerDefaults.empty) {
            (old as? Job)?.cancel()
            composer.updateRememberedValue(createCompositionCoroutineScope(composer).launch {
                suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(this, it as Continuation<*>) }
            })
        }
    }

    @JvmStatic fun createCompositionCoroutineScope(composer: Composer) = P2.c_2()

    @JvmStatic fun setNodeValue(setter: m0.h_2, composer: Composer, value: Any?) = setter.set(composer.currentNode(), value)
}
