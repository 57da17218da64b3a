/*
 * Exposes a three-level choice computed from the core's video-state stream, and applies an on/off
 * request to both the system audio service and the core controller. The level rises with how much
 * of the incoming video path is active: enabled and allowed by direction, then download bandwidth,
 * then RTCP download bandwidth.
 */
package app.intercom8

import kotlinx.coroutines.flow.Flow
import android.content.Context
import android.media.AudioManager
import core.CoreController
import app.state3.Choice
import app.state3.Toggle
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import org.linphone.core.MediaDirection
import logging.Logger

/**
 * Нужна для управления работой микрофона
 * */
class MicrophoneController(
    private val coreController: CoreController,
    private val context: Context
) : Toggle {

    companion object {}

    /**
     * Each access builds a new cold flow, so every collector subscribes to the core's stream
     * separately.
     */
    override val enabled: Flow<Choice>
        get() = flow {
            coreController.observeVideoState().collect { data ->
                val state: Choice = data?.videoStats.let { it ->
                    val isVideoEnabled = data?.isEnabled ?: false
                    val direction = data?.direction
                    // SendOnly, Inactive and a null direction all fail this check.
                    val isPermittedByDirection = direction == MediaDirection.RecvOnly || direction == MediaDirection.SendRecv
                    // Example: enabled, SendRecv, bandwidth 10 and RTCP 0 gives ChoiceSecond; both
                    // above 0 gives ChoiceThird; null stats or bandwidth 0 gives ChoiceFirst.
                    when {
                        it != null
                        && isVideoEnabled
                        && isPermittedByDirection
                        && it.downloadBandwidth > 0
                        && it.rtcpDownloadBandwidth > 0 -> Choice.ChoiceThird
                        it != null && isVideoEnabled && isPermittedByDirection && it.downloadBandwidth > 0 -> Choice.ChoiceSecond
                        else -> Choice.ChoiceFirst
                    }
                }
                emit(state)
            }
        }.distinctUntilChanged()

    override fun setEnabledState(enabled: Boolean) {
        Logger.tag("intercom_call").log("Micro is ACTIVE = $enabled")
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.setMicrophoneMute(!enabled)
        coreController.setMicrophoneMuted(enabled)
    }

}
