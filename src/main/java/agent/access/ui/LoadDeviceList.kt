package agent.access.ui

import androidx.compose.runtime.MutableState
import com.wysebee.agent.android.AgentApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Load the launchable apps on the IO dispatcher into the device list. */
private suspend fun loadDeviceList(app: AgentApp, devicesState: MutableState<List<LaunchableApp>>) {
    // Loading runs on IO; the result is assigned after returning to the caller's context.
    devicesState.value = withContext(Dispatchers.IO) { app.loadLaunchableApps() }
}

/** One launchable app of the picker. */
typealias LaunchableApp = agent.tools.AppEntry

/** The suspend block that loads the device list into [devicesState]; run with its scope and continuation. */
class LoadDeviceList(private val app: AgentApp, private val devicesState: MutableState<*>, completion: Continuation<*>?) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { loadDeviceList(app, devicesState as MutableState<List<LaunchableApp>>) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
