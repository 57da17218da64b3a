/*
 * Lists fourteen Rayonics states, spanning registration, open and closed, three distinct failures,
 * authorization, card scans and permission updates.
 */
package com.valnovel.transport.sources.transports.models

enum class RayonicsState {
    INSIGHT,

    REGISTER,

    CLOSED,

    OPEN,

    DISCONNECTED,

    NOT_AUTHORIZED,

    BLE_OPEN_FAILED,


    GET_LOCK_INFO_FAILED,

    CONNECT_FAILED,


    AUTHORIZED,

    SCAN_CARD,

    SCAN_CARD_RESULT,


    UPDATE_LOCK_PERMISSIONS,

    CLEAN_LOCK_PERMISSIONS
}
