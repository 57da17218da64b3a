/*
 * Names the five kinds of device transport, from central and peripheral roles to specific lock
 * brands.
 */
package com.valnovel.transport.sources.transports.models

enum class DeviceTransportType {
    Central,
    Peripheral,
    SwitchBot,
    SmartDoor,
    Rayonics
}
