package intercom.actions

import com.beldevia.data.model.domain.lorratec.IntercomV2

/**
 * Where the intercom screens lead; app.navigation2.IntercomRouter2 implements it.
 */
interface IntercomActions {
    fun openIntercomMain()

    fun openIntercom(intercom: IntercomV2)

    fun openIntercomSettings()

    fun canShowNotifications(): Boolean

    fun back()
}
