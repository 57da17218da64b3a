/*
 * Wraps the list of sent keys under items, which starts empty.
 */
package com.valnovel.app.private_.network.contracts.sent_keys

class SentKeysDto {
    var items: ArrayList<SentKeyDto> = arrayListOf()
}
