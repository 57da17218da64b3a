/*
 * Wraps one Linphone Core at a time, built lazily from a config over the copied rc files, and
 * routes login, listeners, start and stop, and media settings through it. Registered listeners are
 * also kept in a list, so each rebuilt core gets them again. stop() flags the core for recreation,
 * and the next access swaps in a fresh lazy delegate. A start() after stop() therefore runs on a
 * new core with the same listeners and config, and running publishes the started state.
 */
package app.linphone

import android.content.Context
import android.view.TextureView
import app.state3.AuthData
import app.state3.UserAgentProvider
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.linphone.core.Account
import org.linphone.core.AccountCreator
import org.linphone.core.AudioDevice
import org.linphone.core.Call
import org.linphone.core.CallParams
import org.linphone.core.Config
import org.linphone.core.Core
import org.linphone.core.CoreListener
import org.linphone.core.Factory
import org.linphone.core.GlobalState
import org.linphone.core.TransportType

class CoreManager(
    private val context: Context,
    private val userAgentProvider: UserAgentProvider
) {
    private val running = MutableStateFlow(false)
    /**
     * Lets createCore re-register listeners on a rebuilt core, in the order they were added.
     */
    private val listeners = mutableListOf<CoreListener>()
    /**
     * Lazy, so the asset copy in AssetCopier's constructor happens on first use of the config or
     * the image path.
     */
    private val assetCopier by lazy { AssetCopier(context) }
    /**
     * Built once and shared by every core created later.
     */
    private val config by lazy { createConfig() }
    /**
     * Set by stop() and consumed by the core getter; getAndSet(false) lets only one access trigger
     * the reset.
     */
    private val recreateCore = AtomicBoolean(false)
    /**
     * A var so resetCore can replace it with a delegate that has not yet been evaluated.
     */
    private var coreDelegate = lazy { createCore() }

    private fun createConfig(): Config {
        Factory.instance().setLoggerDomain("IntercomFeature")
        Factory.instance().enableLogcatLogs(false)
        return Factory.instance().createConfigWithFactory(
            assetCopier.getLinphonercPath(),
            assetCopier.getLinphonercFactoryPath()
        )
    }

    /**
     * Reading these goes through the core getter, so it may create the core or apply a pending
     * recreation.
     */
    val currentCall: Call? get() = core.currentCall

    val globalState: GlobalState get() = core.globalState

    val runningFlow: StateFlow<Boolean> = running.asStateFlow()

    // After stop() the core is rebuilt lazily on the next access
    private val core: Core
        get() {
            if (recreateCore.getAndSet(false)) {
                resetCore()
            }

            return coreDelegate.value
        }

    private fun createCore(): Core {
        val newCore = Factory.instance().createCoreWithConfig(config, context)

        // Re-adds every remembered listener, so ones registered before stop() still get events
        // from the new core.
        listeners.forEach {
            newCore.addListener(it)
        }

        // Each core starts with no accounts or proxy configs, whatever the config holds, leaving
        // only what login() adds.
        newCore.clearAccounts()
        newCore.clearProxyConfig()

        applyUserAgent(newCore)

        newCore.setStaticPicture(assetCopier.getStaticImagePath())
        // Picks the static picture device as video source, showing the image set on the line
        // above.
        newCore.setVideoDevice("StaticImage: Static picture")

        // Turns off ringing, ringing during early media and vibration for incoming calls.
        newCore.setNativeRingingEnabled(false)
        newCore.setRing(null)
        newCore.setRingDuringIncomingEarlyMedia(false)
        newCore.setVibrationOnIncomingCallEnabled(false)

        newCore.setEchoCancellationEnabled(true)
        newCore.setStunServer("stun.i.google.com:19302")
        return newCore
    }

    private fun resetCore() {
        // Only replaces the delegate; the old core was already stopped by stop().
        coreDelegate = lazy { createCore() }
    }

    private fun applyUserAgent(core: Core) {
        val platform = userAgentProvider.getUserAgent()
        val sdkVersion = context.getString(org.linphone.core.R.string.linphone_sdk_version)
        val sdkBranch = context.getString(org.linphone.core.R.string.linphone_sdk_branch)
        // Pairs the provider's user agent with a version string built from the SDK version and
        // branch resources.
        core.setUserAgent(platform, "LinphoneSDK $sdkVersion ($sdkBranch)")
    }

    /**
     * Replaces any accounts with one built from AuthData over UDP and made default. Each setter
     * status is checked with require, so a bad host, username, password or transport throws
     * IllegalArgumentException before any proxy config exists. A null proxy config or a missing
     * default account afterwards also throws.
     */
    fun login(account: AuthData) {
        core.clearAccounts()
        val accountCreator = core.createAccountCreator(null)
        accountCreator.reset()

        accountCreator.language = Locale.getDefault().language

        val domainStatus = accountCreator.setDomain(account.host)
        require(domainStatus == AccountCreator.DomainStatus.Ok) {
            "Invalid host $domainStatus"
        }

        val usernameStatus = accountCreator.setUsername(account.login)
        require(usernameStatus == AccountCreator.UsernameStatus.Ok) {
            "Invalid username $usernameStatus"
        }

        val passwordStatus = accountCreator.setPassword(account.password)
        require(passwordStatus == AccountCreator.PasswordStatus.Ok) {
            "Invalid password $passwordStatus"
        }

        val transportStatus = accountCreator.setTransport(TransportType.Udp)
        require(transportStatus == AccountCreator.TransportStatus.Ok) {
            "Invalid transport $transportStatus"
        }

        accountCreator.setAsDefault(true)

        requireNotNull(accountCreator.createProxyConfig()) {
            "Proxy config not created"
        }

        requireNotNull(getDefaultAccount()) {
            "Account not created"
        }
    }

    fun getDefaultAccount(): Account? = core.defaultAccount

    /**
     * Added to the current core now and to any rebuilt core through the list; the list keeps
     * duplicates.
     */
    fun addListener(listener: CoreListener) {
        listeners += listener
        core.addListener(listener)
    }

    fun start() {
        core.start()
        running.value = true
    }

    fun stop() {
        // The core is stopped first; the flag set next makes the following access build a fresh
        // core.
        core.stop()
        recreateCore.set(true)
        running.value = false
    }

    fun clearAccounts() {
        core.clearAccounts()
    }

    fun removeListener(listener: CoreListener) {
        // Dropping it from the list keeps rebuilt cores from re-adding it; after stop() this call
        // itself triggers the rebuild.
        listeners.remove(listener)
        core.removeListener(listener)
    }

    fun createCallParams(call: Call?): CallParams? = core.createCallParams(call)

    fun setVideoView(view: TextureView?) {
        core.nativeVideoWindowId = view
    }

    fun setMicrophoneEnabled(enabled: Boolean) {
        core.isMicEnabled = enabled
    }

    fun findSpeakerDevice(): AudioDevice? {
        // Returns the first speaker whose capabilities equal play-only exactly, or null if none
        // matches.
        return core.audioDevices.firstOrNull { it.type == AudioDevice.Type.Speaker && it.capabilities == AudioDevice.Capabilities.CapabilityPlay }
    }
}
