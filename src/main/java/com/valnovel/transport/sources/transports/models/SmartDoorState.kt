/*
 * Lists three smart-door states, one of which marks a door as available for key creation.
 */
package com.valnovel.transport.sources.transports.models

enum class SmartDoorState {
    INSIGHT,
    AVAILABLE_FOR_CREATE,
    DISCONNECTED
}
