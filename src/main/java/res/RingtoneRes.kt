package res

import com.beldevia.strana_android.R

/**
 * The ringtone bundled with the app.
 */
object RingtoneRes {
    val DEFAULT_RINGTONE: Int = R.raw.ringtone
}
