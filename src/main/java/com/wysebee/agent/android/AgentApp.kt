package com.wysebee.agent.android

import agent.tools.AgentLinkClient
import agent.tools.AppEntry
import agent.tools.PairingController
import android.app.Application
import android.content.Intent
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.OkHttpClient

/** The app's Application: holds the pairing controller and whether the accessibility service is on. */
class AgentApp : Application() {
    lateinit var agent: PairingController

    private val serviceOn = MutableStateFlow(false)

    /** Whether the accessibility service is connected. */
    @JvmField
    val screenshotsEnabled: StateFlow<Boolean> = serviceOn

    /** The connected accessibility service, or null; the service sets it. */
    var service: AgentAccessibilityService? = null
        set(value) {
            field = value
            serviceOn.value = value != null
        }

    override fun onCreate() {
        super.onCreate()
        // The cloud used without a QR code: the system property agent.cloudUrl, else the preference
        // cloud_url, else the resource default.
        val cloudUrl = System.getProperty("agent.cloudUrl")
            ?: getSharedPreferences("settings", MODE_PRIVATE).getString("cloud_url", null)
            ?: getString(R.string.default_cloud_url)
        // Polls wait up to RetryPolicy.waitSeconds at the cloud, so reads may take longer than that.
        val client = OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build()
        agent = PairingController(this, cloudUrl, AgentLinkClient(client))
    }

    /** The launchable apps of this phone, by label. */
    fun loadLaunchableApps(): List<AppEntry> =
        packageManager.queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)
            .map { AppEntry(it.activityInfo.packageName, it.loadLabel(packageManager).toString()) }
            .distinctBy { it.pkg }
            .sortedBy { it.label.lowercase() }
}
