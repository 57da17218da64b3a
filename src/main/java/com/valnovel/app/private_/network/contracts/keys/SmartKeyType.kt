/*
 * Lists smart key kinds; the lower camel case constant names are exactly what name() returns.
 */
package com.valnovel.app.private_.network.contracts.keys

enum class SmartKeyType {
    familyMember,

    personal,

    permanent,

    family,

    duplicate,

    tempDuplicate,

    temporary,

    request,

    smartDoor,
    smartDoorDuplicate,

    rayonics
}
