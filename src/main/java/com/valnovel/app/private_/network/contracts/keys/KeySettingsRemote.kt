/*
 * Pairs a read-only id with a read-only key settings object.
 */
package com.valnovel.app.private_.network.contracts.keys

class KeySettingsRemote {

    val id = ""
    val settings: KeySettingsDto = KeySettingsDto()

}
