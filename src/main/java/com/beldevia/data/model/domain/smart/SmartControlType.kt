/*
 * Lists the fixed set of smart control kinds as plain enum constants, with no data or behavior
 * attached.
 */
package com.beldevia.data.model.domain.smart

enum class SmartControlType {
    TEXT,
    TIME,
    DATE_TIME,
    DATE,
    COLOR,
    BUTTON,
    SWITCH,
    COUNTER,
    LIST,
    COMBO_LIST,
    FRAME,
    RANGE,
    JALOUSIE_MAIN,
    ACTION_TIME,
    ACTION_SUN,
    UNI_REMOTE,
    EVENTS,
    TABLE,
    UNKNOWN,
}
