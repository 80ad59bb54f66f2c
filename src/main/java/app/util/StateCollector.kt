package app.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.StateFlow
import runtime.Composer
import runtime.ComposerDefaults
import runtime.MutableState
import runtime.MutationPolicy
import runtime.StateHelpers

object StateCollector {
    /** A state that holds [flow]'s value, kept up to date while the composition lasts. */
    @JvmStatic
    fun collectAsState(flow: StateFlow<*>, composer: Composer): MutableState {
        var state = composer.rememberedValue()
        if (state == ComposerDefaults.empty) {
            state = StateHelpers.mutableStateOf(flow.value, MutationPolicy.structuralEquality)
            composer.updateRememberedValue(state)
        }
        state as MutableState
        @Suppress("UNCHECKED_CAST")
        StateHelpers.launchedEffect({ _, continuation ->
            suspend { flow.collect { state.value = it } }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
        }, composer, flow)
        return state
    }
}
