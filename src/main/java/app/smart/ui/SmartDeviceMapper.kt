/*
 * Turns a smart device's domain model into the UI models for its settings screen. buildSignalItems
 * maps each signal that is outside a settings block to a settings item, chosen by its control type
 * and read-only flag. It drops signals that no rule matches, appends fixed device info rows and
 * sorts the result by kind. Every interactive item gets the same actionCallback and is made
 * read-only when the device state is DISCONNECT.
 */
package app.smart.ui

import app.notification2.UiText
import com.beldevia.data.model.domain.smart.SmartButtonParam
import com.beldevia.data.model.domain.smart.SmartControlType
import com.beldevia.data.model.domain.smart.SmartDeviceInfo
import com.beldevia.data.model.domain.smart.SmartMeta
import com.beldevia.data.model.domain.smart.SmartSignal
import com.beldevia.data.model.domain.smart.SmartStateType
import com.beldevia.data.model.domain.smart.SmartValuesList
import timber.log.Timber

fun SmartDeviceInfo.buildDeviceUi(actionCallback: (SmartItem) -> Unit): SmartDeviceInfoUi {
    return SmartDeviceInfoUi(
        meta.name,
        meta.serialNumber,
        meta.firmware.version,
        meta.state.type,
        buildSignalItems(actionCallback)
    )
}

/**
 * Sorting is stable, so items of equal kind keep signal order, followed by the info rows.
 */
fun SmartDeviceInfo.buildSignalItems(actionCallback: (SmartItem) -> Unit): List<SettingsItem> {
    return this.signals
        .filter { it.settingsBlockTitle == null }
        .mapNotNull {
            it.mapSignal(this.meta.state.type, actionCallback)
        }
        .toMutableList()
        .also {
            it.addDeviceInfoItems(this.meta)
        }
        .toList()
        .sortedBy { it.kind }
}

/**
 * Info rows use the negative ids -1 to -4, apart from signal ids. The connection type, power and
 * firmware rows appear only when their data is present; the serial number row is always added.
 */
private fun MutableList<SettingsItem>.addDeviceInfoItems(meta: SmartMeta) {
    meta.connect.type?.let {
        add(
            SettingsItem.ParamItem(
                -1,
                UiText.ResIdText(R.string.connection_type),
                it.title,
                isError = meta.state.type == SmartStateType.DISCONNECT
            )
        )
    }
    meta.power.main?.let {
        add(
            SettingsItem.ParamItem(
                -2,
                UiText.ResIdText(R.string.device_power),
                it.title
            )
        )
    }
    add(
        SettingsItem.ParamItem(
            -3,
            UiText.ResIdText(R.string.serial_number),
            meta.serialNumberForShow
        )
    )
    if (meta.firmware.version.isNotEmpty()) {
        add(
            SettingsItem.ParamItem(
                -4,
                UiText.ResIdText(R.string.device_firmware),
                meta.firmware.version
            )
        )
    }
}

/**
 * The first matching predicate wins. An editable TEXT signal, or a read-only SWITCH or COUNTER
 * signal, matches none and yields null, so it is dropped from the list.
 */
private fun SmartSignal.mapSignal(
    meta: SmartStateType,
    actionCallback: (SmartItem) -> Unit
): SettingsItem? = when {
    // A null value shows just the measure; for value "21" and measure "°C" the text is "21°C".
    IS_INFO_TEXT -> SettingsItem.InfoItem(
        id,
        name,
        label.title,
        (state.value ?: "") + state.measure
    )

    // Only the exact string "1" counts as on; "true" or "0" both read as off.
    IS_SWITCH -> SettingsItem.SwitchItem(
        id,
        name,
        label.title,
        isReadOnly = meta == SmartStateType.DISCONNECT,
        isValue = state.value.isTrueValue(),
        actionCallback
    )

    IS_INFO_LIST -> SettingsItem.InfoItem(
        id,
        name,
        label.title,
        state.value.findListTitle(list) + state.measure
    )

    // Camera items ignore the read-only flag and pass the signal value, or an empty string when it
    // is null.
    IS_CAMERA -> SettingsItem.VideoItem(
        id,
        name,
        state.value ?: "",
        null,
        action = actionCallback
    )

    IS_LIST -> SettingsItem.ListItem(
        id,
        name,
        title = label.title,
        values = list?.map { it.mapListValue() } ?: emptyList(),
        value = state.value.findListTitle(list),
        isReadOnly = meta == SmartStateType.DISCONNECT,
        action = actionCallback
    )

    // Missing bounds become 0, and the value is truncated: "23.7" gives 23, while a null or
    // non-numeric value gives 0.
    IS_SLIDER -> with(control) {
        SettingsItem.SliderItem(
            id,
            name,
            title = label.title,
            max = max ?: 0,
            min = min ?: 0,
            value = state.value.parseFloatOrZero().toInt(),
            measure = state.measure,
            isReadOnly = meta == SmartStateType.DISCONNECT,
            action = actionCallback
        )
    }

    IS_BUTTON -> SettingsItem.ButtonListItem(
        id,
        name,
        control.params?.map { it.mapButtonParam() } ?: emptyList(),
        meta == SmartStateType.DISCONNECT,
        actionCallback
    )

    else -> null
}

private fun SmartButtonParam.mapButtonParam(): SmartButtonUi {
    return SmartButtonUi(title, img, action.url)
}

private fun SmartValuesList.mapListValue(): ItemKey{
    return ItemKey(id, title)
}

private val SmartSignal.IS_INFO_TEXT: Boolean
    get() = SmartControlType.TEXT == control.type && state.readOnly

private val SmartSignal.IS_INFO_LIST: Boolean
    get() = SmartControlType.LIST == control.type && state.readOnly

private val SmartSignal.IS_CAMERA: Boolean
    get() = SmartControlType.FRAME == control.type
private val SmartSignal.IS_LIST: Boolean
    get() = SmartControlType.LIST == control.type && !state.readOnly
private val SmartSignal.IS_SWITCH: Boolean
    get() = SmartControlType.SWITCH == control.type && !state.readOnly
private val SmartSignal.IS_SLIDER: Boolean
    get() = SmartControlType.COUNTER == control.type && !state.readOnly
private val SmartSignal.IS_BUTTON: Boolean
    get() = SmartControlType.JALOUSIE_MAIN == control.type

/**
 * Parses the value as a Long and returns the title of the entry with that id; for value "2" and
 * entries (1, Low), (2, High) it returns High. A null value, no match, a null list or a
 * non-numeric value that makes toLong throw all give an empty string.
 */
private fun String?.findListTitle(list: List<SmartValuesList>?): String {
    return runCatching {
        list?.find { this?.toLong() == it.id }?.title ?: ""
    }.getOrElse {
        Timber.d(it)
        ""
    }
}

private fun String?.isTrueValue(): Boolean = this == "1"

private fun String?.parseFloatOrZero(): Float =
    if (this != null) {
        try {
            toFloat()
        } catch (e: Exception) {
            Timber.d(e)
            0f
        }
    } else {
        0f
    }
