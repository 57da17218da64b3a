package settings

import com.beldevia.strana_android.R

/** Resources of the main settings screen (settings.main.composition.MainSettingsUi). */
object Res {
    object string {
        val settings: Int = R.string.settings_title
        val delete_account: Int = R.string.settings_delete_account
        val common_settings: Int = R.string.settings_common
        val secondary_settings: Int = R.string.settings_secondary
    }

    object drawable {
        val ic_back: Int = R.drawable.ic_back
        val ic_trash: Int = R.drawable.settings_ic_trash
    }
}
