package torch

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.Looper

/**
 * The camera flash used as a torch while a meter is read. Every instance follows the system torch
 * state, so the one that toggles and the one that shows the state need not be the same.
 */
class TorchController(context: Context) {

    private val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as? CameraManager
    private val listeners = mutableListOf<(Boolean) -> Unit>()
    private var enabled = false

    private val cameraId: String? by lazy {
        runCatching {
            cameraManager?.cameraIdList?.firstOrNull {
                cameraManager.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
            }
        }.getOrNull()
    }

    private val callback = object : CameraManager.TorchCallback() {
        override fun onTorchModeChanged(id: String, isOn: Boolean) {
            if (id != cameraId) return
            enabled = isOn
            listeners.forEach { it(isOn) }
        }
    }

    init {
        cameraManager?.registerTorchCallback(callback, Handler(Looper.getMainLooper()))
    }

    fun isEnabled(): Boolean = enabled

    fun observeEnabled(listener: (Boolean) -> Unit) {
        listeners += listener
    }

    /** Does nothing on a device without a flash. */
    fun toggle() {
        val id = cameraId ?: return
        runCatching { cameraManager?.setTorchMode(id, !enabled) }
    }

    /** Turns the torch off and stops following it. */
    fun destroy() {
        listeners.clear()
        cameraManager?.unregisterTorchCallback(callback)
        if (enabled) cameraId?.let { id -> runCatching { cameraManager?.setTorchMode(id, false) } }
        enabled = false
    }
}
