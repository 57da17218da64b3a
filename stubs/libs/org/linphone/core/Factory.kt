// Stand-in for the Linphone SDK (org.linphone:linphone-sdk-android, a SIP/VoIP device stack that no registry
// here serves): only the members the app calls. The core keeps its state and tells its listeners about it,
// but has no network or media: an account registers when its core starts and then gets one incoming call (Core.kt).
package org.linphone.core

import android.content.Context

class Factory private constructor() {
    fun setLoggerDomain(domain: String) {}

    fun enableLogcatLogs(enable: Boolean) {}

    fun createConfigWithFactory(path: String?, factoryPath: String?): Config = Config(path, factoryPath)

    fun createCoreWithConfig(config: Config, context: Context?): Core = Core(config)

    companion object {
        private val instance = Factory()

        @JvmStatic
        fun instance(): Factory = instance
    }
}

class Config(val path: String?, val factoryPath: String?)
