/*
 * Vibrates the device once, using the system Vibrator service at default amplitude; the default
 * length is 350 milliseconds.
 */
package app.config

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

object VibrationHelper {
    private fun getVibrator(context: Context) = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    fun vibrate(context: Context, millis: Long = 350L) {
        getVibrator(context).vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}
