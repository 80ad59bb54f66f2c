package com.wysebee.agent.android

import android.app.Application

/** The app's Application. */
class AgentApp : Application()
