/*
 * Four state categories that serve as the type field of SmartState.
 */
package com.beldevia.data.model.domain.smart

enum class SmartStateType {
    OK,
    DISCONNECT,
    WATER,
    UNKNOWN
}
