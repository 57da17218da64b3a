/*
 * Maps intercom and notification-settings responses into domain models. It fills in fixed defaults
 * where the server gives nothing. Schedule types arrive as strings and are read by
 * toTimeOptionType. Nullable flags fall back to false. Dates sent back to the server are converted
 * to whole seconds.
 */
package com.beldevia.data.model.mappers

import logging.Logger
import com.beldevia.data.model.domain.lorratec.Intercom
import com.beldevia.data.model.domain.lorratec.IntercomNotificationsSettings
import com.beldevia.data.model.domain.lorratec.IntercomOpenState
import com.beldevia.data.model.domain.lorratec.IntercomV2
import com.beldevia.data.model.domain.lorratec.NotificationsSchedule
import com.beldevia.data.model.domain.lorratec.TimeOptionType
import com.beldevia.data.model.network.lorratec.IntercomNt
import com.beldevia.data.model.network.lorratec_settings.LorratecNotificationsSettingsNt
import com.beldevia.data.model.network.main_page.MainIntercomNt
import java.util.Date
import java.util.concurrent.TimeUnit

fun IntercomNt.toDomain() = Intercom(
    id = id,
    name = name,
    preview = image.url,
    stream = stream
)

fun List<IntercomNt>.toDomain() = this.map { it.toDomain() }

/**
 * A null start or end time stays null. Null daily or active flags become false, so an empty
 * schedule is inactive and not daily.
 */
fun LorratecNotificationsSettingsNt.toNotificationsSchedule() = NotificationsSchedule(
    type = scheduleType.toTimeOptionType(),
    startAt = timeStart?.toDate(),
    endAt = timeEnd?.toDate(),
    isDaily = isDaily ?: false,
    isActive = scheduleIsActive ?: false
)

/**
 * The ignored list always starts empty and external lorratec are always enabled. The server sends
 * no value for either of these here.
 */
fun LorratecNotificationsSettingsNt.toDomain() = IntercomNotificationsSettings(
    turnedOn = isEnabled,
    radioListOptions = emptyList(),
    previousSchedule = toNotificationsSchedule(),
    areNotificationsEnabled = true
)

/**
 * Every intercom starts Closed with isWidgetAbsent false. areNotificationsEnabled stays null
 * unless the caller passes a value.
 */
fun MainIntercomNt.toDomain(
    areNotificationsEnabled: Boolean? = null
) = IntercomV2(
    id = id,
    title = title,
    name = name,
    preview = image?.url,
    stream = stream,
    isMainEntrance = isMainEntrance,
    isWidgetAbsent = false,
    openState = IntercomOpenState.Closed,
    areNotificationsEnabled = areNotificationsEnabled
)

/**
 * Only the first intercom is used, and the others are dropped. first() throws
 * NoSuchElementException on an empty list. No notification flag is passed, so
 * areNotificationsEnabled is null.
 */
fun List<MainIntercomNt>.toMainIntercomDomain(): IntercomV2 {
    return this.first().toDomain()
}

fun Date.toServerFormat(): Long {
    // The conversion truncates, so 1500000000999 milliseconds becomes 1500000000 seconds.
    return TimeUnit.MILLISECONDS.toSeconds(this.time)
}

// Missing or unknown schedule types fall back to FOREVER.
fun String?.toTimeOptionType(): TimeOptionType {
    val defaultValue = TimeOptionType.FOREVER
    // Uppercasing lets "forever" match FOREVER. valueOf throws on any other unknown name;
    // runCatching catches it, it is logged, and getOrNull turns it into null. A null receiver
    // gives null without logging.
    return kotlin
        .runCatching { this?.uppercase()?.let { TimeOptionType.valueOf(it) } }
        .onFailure(Logger::d)
        .getOrNull() ?: defaultValue
}
