package app.settings.daltevel

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.beldevia.strana_android.R

/** How long intercom calls stay muted (settings/lorratec): the four spans the mute screen offers. */
enum class LorratecCallStatus(val title: Int) {
    HOUR(R.string.lorratec_mute_hour),
    EIGHT_HOUR(R.string.lorratec_mute_eight_hours),
    DAY(R.string.lorratec_mute_day),
    WEEK(R.string.lorratec_mute_week);

    @Composable
    fun displayValue(): String = stringResource(title)
}
