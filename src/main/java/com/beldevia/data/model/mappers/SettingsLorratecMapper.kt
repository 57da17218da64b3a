/*
 * Maps LorratecSettingNt to LorratecSetting, turning start and end times from seconds into Date
 * values, e.g. 60 becomes Date(60000); null times stay null.
 */
package com.beldevia.data.model.mappers

import com.beldevia.data.model.domain.settings.lorratec.LorratecSetting
import com.beldevia.data.model.network.settings.lorratec.LorratecSettingNt
import java.util.Date
import java.util.concurrent.TimeUnit

fun LorratecSettingNt.toDomain(): LorratecSetting =
    LorratecSetting(
        isCalledEnabled = isCalledEnabled,
        timeStart = timeStart?.let { Date(TimeUnit.SECONDS.toMillis(it)) },
        timeEnd = timeEnd?.let { Date(TimeUnit.SECONDS.toMillis(it)) }
    )
