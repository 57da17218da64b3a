/*
 * Maps the network menu settings and the smart home button flags into their domain models, copying
 * each field across under the same name with no change of value.
 */
package com.beldevia.data.model.mappers

import com.beldevia.data.model.domain.menu.MenuSettings
import com.beldevia.data.model.domain.menu.SmartHomeButtons
import com.beldevia.data.model.network.menu.MenuSettingsNt
import com.beldevia.data.model.network.menu.SmartHomeButtonsNt

/**
 * A new field on the network model needs its own line here, because nothing in this mapping is
 * filled in automatically.
 */
fun MenuSettingsNt.toDomain(): MenuSettings {
    return MenuSettings(
        home = home,
        requests = requests,
        payments = payments,
        news = news,
        smartHome = smartHome,
        camera = camera,
        intercom = intercom,
        videoDevices = videoDevices
    )
}

fun SmartHomeButtonsNt.toDomain(): SmartHomeButtons {
    return SmartHomeButtons(
        apartment = apartment,
        camera = camera,
        intercom = intercom
    )
}
