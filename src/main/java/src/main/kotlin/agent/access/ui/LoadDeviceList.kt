package agent.access.ui

import androidx.compose.runtime.MutableState
import com.wysebee.agent.android.AgentApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Load the launchable apps on the IO dispatcher into the device list. */
private suspend fun loadDeviceList(app: AgentApp, devicesState: MutableState<List<LaunchableApp>>) {
    // Loading runs on IO; the result is assigned after returning to the caller's context.
    devicesState.value = withContext(Dispatchers.IO) { app.loadLaunchableApps() }
}
