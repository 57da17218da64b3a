// Stand-in for a class of the BLE door-lock vendor SDK (com.valnovel) that the SDK files in src/main/java call and
// no file holds. See stubs/libs/com/valnovel/README.md.
package com.valnovel.app.private_.network.contracts.keys

/** One extra of a key: its type ("administrator", "cars", "url") and its value, JSON text or plain. */
class PayloadDto {
    var type: String? = null
    var value: String? = null
}
