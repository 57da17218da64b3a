/*
 * Defines twenty constants, from TEXT through GRAPH, ending with UNKNOWN.
 */
package com.beldevia.data.model.domain.smart

enum class SmartDevicesType {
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
    GRAPH,
    /**
     * Declared last, so it has the highest ordinal.
     */
    UNKNOWN
}
