package com.beldevia.data.model.mappers.smart

import com.beldevia.data.model.domain.smart.SmartButtonAction
import com.beldevia.data.model.domain.smart.SmartButtonParam
import com.beldevia.data.model.domain.smart.SmartConnect
import com.beldevia.data.model.domain.smart.SmartConnectType
import com.beldevia.data.model.domain.smart.SmartControlInfo
import com.beldevia.data.model.domain.smart.SmartControlType
import com.beldevia.data.model.domain.smart.SmartDeviceInfo
import com.beldevia.data.model.domain.smart.SmartDeviceType
import com.beldevia.data.model.domain.smart.SmartFirmware
import com.beldevia.data.model.domain.smart.SmartLabel
import com.beldevia.data.model.domain.smart.SmartMeta
import com.beldevia.data.model.domain.smart.SmartPower
import com.beldevia.data.model.domain.smart.SmartPowerType
import com.beldevia.data.model.domain.smart.SmartSignal
import com.beldevia.data.model.domain.smart.SmartSignalStatus
import com.beldevia.data.model.domain.smart.SmartState
import com.beldevia.data.model.domain.smart.SmartStateType
import com.beldevia.data.model.domain.smart.SmartValuesList
import com.beldevia.data.model.network.smart.SmartButtonActionNt
import com.beldevia.data.model.network.smart.SmartButtonParamNt
import com.beldevia.data.model.network.smart.SmartConnectNt
import com.beldevia.data.model.network.smart.SmartConnectTypeNt
import com.beldevia.data.model.network.smart.SmartControlInfoNt
import com.beldevia.data.model.network.smart.SmartControlTypeNt
import com.beldevia.data.model.network.smart.SmartDeviceInfoNt
import com.beldevia.data.model.network.smart.SmartDeviceTypeNt
import com.beldevia.data.model.network.smart.SmartFirmwareNt
import com.beldevia.data.model.network.smart.SmartLabelNt
import com.beldevia.data.model.network.smart.SmartMetaNt
import com.beldevia.data.model.network.smart.SmartPowerNt
import com.beldevia.data.model.network.smart.SmartPowerTypeNt
import com.beldevia.data.model.network.smart.SmartSignalNt
import com.beldevia.data.model.network.smart.SmartSignalStatusNt
import com.beldevia.data.model.network.smart.SmartStateNt
import com.beldevia.data.model.network.smart.SmartStateTypeNt
import com.beldevia.data.model.network.smart.SmartValuesListNt

/**
 * Signals keep their response order, and an empty signals list gives an empty domain list.
 */
fun SmartDeviceInfoNt.toDomain() =
    SmartDeviceInfo(
        meta = meta.toDomain(),
        signals = signals.map { it.toDomain() }
    )

/**
 * serialNumber and serialNumberForShow are copied as two independent values; neither is derived
 * from the other.
 */
fun SmartMetaNt.toDomain() =
    SmartMeta(
        connect = connect.toDomain(),
        name = name,
        power = power.toDomain(),
        serialNumber = serialNumber,
        serialNumberForShow = serialNumberForShow,
        state = state.toDomain(),
        firmware = firmware.toDomain(),
        type = type.toDomain()
    )

fun SmartDeviceTypeNt.toDomain() =
    SmartDeviceType(
        name = name,
        title = title
    )

/**
 * A null connect type yields a SmartConnect whose type is null, not a null SmartConnect.
 */
fun SmartConnectNt.toDomain() =
    SmartConnect(
        type = type?.toDomain()
    )

/**
 * As with connect, a null main power yields a SmartPower whose main is null, not a null
 * SmartPower.
 */
fun SmartPowerNt.toDomain() =
    SmartPower(
        main = main?.toDomain()
    )

fun SmartStateNt.toDomain() =
    SmartState(
        title = title,
        type = type.toDomain()
    )

fun SmartFirmwareNt.toDomain() =
    SmartFirmware(
        version = version
    )

/**
 * The value list is mapped with a safe call, so a null list stays null and an empty list stays
 * empty; the two cases remain distinct in the domain.
 */
fun SmartSignalNt.toDomain() =
    SmartSignal(
        control = control.toDomain(),
        id = id,
        label = label.toDomain(),
        list = list?.map { it.toDomain() },
        name = name,
        state = state.toDomain(),
        settingsBlockTitle = settingsBlockTitle
    )

/**
 * All scalar settings, including min, max, delta and the camera flags, are copied unchanged. Only
 * params and type are converted, and params keeps null distinct from empty.
 */
fun SmartControlInfoNt.toDomain() =
    SmartControlInfo(
        archive = archive,
        delta = delta,
        focus = focus,
        graph = graph,
        max = max,
        min = min,
        params = params?.map { it.toDomain() },
        preset = preset,
        ptz = ptz,
        ratio = ratio,
        svg = svg,
        title = title,
        type = type.toDomain(),
        url = url,
        zoom = zoom
    )

fun SmartConnectTypeNt.toDomain() =
    SmartConnectType(
        id = id,
        name = name,
        title = title
    )

fun SmartPowerTypeNt.toDomain() =
    SmartPowerType(
        id = id,
        name = name,
        title = title
    )

fun SmartLabelNt.toDomain() =
    SmartLabel(
        readonly = readonly,
        title = title
    )

fun SmartValuesListNt.toDomain() =
    SmartValuesList(
        id = id,
        title = title
    )

fun SmartSignalStatusNt.toDomain() =
    SmartSignalStatus(
        change = change,
        goDevice = goDevice,
        measure = measure,
        readOnly = readOnly,
        value = value
    )

/**
 * The action is mapped without a null check, so every param is expected to carry one.
 */
fun SmartButtonParamNt.toDomain() =
    SmartButtonParam(
        action = action.toDomain(),
        desc = desc,
        img = img,
        title = title,
        value = value
    )

fun SmartButtonActionNt.toDomain() =
    SmartButtonAction(
        url = url
    )

fun SmartControlTypeNt.toDomain() = when (this) {
    SmartControlTypeNt.TEXT -> SmartControlType.TEXT
    SmartControlTypeNt.TIME -> SmartControlType.TIME
    SmartControlTypeNt.DATE_TIME -> SmartControlType.DATE_TIME
    SmartControlTypeNt.DATE -> SmartControlType.DATE
    SmartControlTypeNt.COLOR -> SmartControlType.COLOR
    SmartControlTypeNt.BUTTON -> SmartControlType.BUTTON
    SmartControlTypeNt.SWITCH -> SmartControlType.SWITCH
    SmartControlTypeNt.COUNTER -> SmartControlType.COUNTER
    SmartControlTypeNt.LIST -> SmartControlType.LIST
    SmartControlTypeNt.COMBO_LIST -> SmartControlType.COMBO_LIST
    SmartControlTypeNt.FRAME -> SmartControlType.FRAME
    SmartControlTypeNt.RANGE -> SmartControlType.RANGE
    SmartControlTypeNt.JALOUSIE_MAIN -> SmartControlType.JALOUSIE_MAIN
    SmartControlTypeNt.ACTION_TIME -> SmartControlType.ACTION_TIME
    SmartControlTypeNt.ACTION_SUN -> SmartControlType.ACTION_SUN
    SmartControlTypeNt.UNI_REMOTE -> SmartControlType.UNI_REMOTE
    SmartControlTypeNt.EVENTS -> SmartControlType.EVENTS
    SmartControlTypeNt.TABLE -> SmartControlType.TABLE
}

/**
 * UNKNOWN maps to its own constant, so an unrecognised state reaches the domain as a value and no
 * error is raised here.
 */
fun SmartStateTypeNt.toDomain() = when (this) {
    SmartStateTypeNt.OK -> SmartStateType.OK
    SmartStateTypeNt.DISCONNECT -> SmartStateType.DISCONNECT
    SmartStateTypeNt.WATER -> SmartStateType.WATER
    SmartStateTypeNt.UNKNOWN -> SmartStateType.UNKNOWN
}
