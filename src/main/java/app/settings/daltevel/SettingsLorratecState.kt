/*
 * Immutable settings state that starts out loading, with mute hidden, no data and notifications
 * enabled.
 */
package app.settings.daltevel

import com.beldevia.data.model.domain.settings.lorratec.LorratecSetting

/**
 * Current and saved mute types are held in separate fields, both null by default.
 */
data class SettingsLorratecState(
    val loading: Boolean = true,
    val muteVisible: Boolean = false,
    val currentMuteType: LorratecCallStatus? = null,
    val savedMuteType: LorratecCallStatus? = null,
    val data: LorratecSetting? = null,
    val notificationEnabled: Boolean = true,
    val isTodayEndTime: Boolean = false,
    val isSnackBarVisible: Boolean = false
)
