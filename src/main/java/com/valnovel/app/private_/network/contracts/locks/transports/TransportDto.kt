/*
 * Reads a JSON array of lock transports into one TransportDto that keeps at most one transport per
 * kind. Deserializer passes each element to LockTransportDeserializer, which matches the element's
 * type field against TransportsType, by constant name when it is a string and by number otherwise.
 * It then has the Gson context build the subclass for that kind. Elements with no matching
 * constant, of the unknown kind, or that fail to build come back as a plain LockTransportDto, and
 * Deserializer then drops them.
 */
package com.valnovel.app.private_.network.contracts.locks.transports

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class TransportDto {
    var wiFiDirect: WifiDirectLockTransportDto? = null
    var internet: InternetLockTransportDto? = null
    var bluetooth: BluetoothLockTransportDto? = null
    var gsm: GsmLockTransportDto? = null
    /**
     * Deprecated alias that Deserializer fills with the same object as ble.
     */
    var bluetoothLe: BluetoothLeLockTransportDto? = null
        @Deprecated("Replace with ble", ReplaceWith("ble")) get
        @Deprecated("Replace with ble", ReplaceWith("ble")) set
    var bleRayonicsCylinder: BleRayonicsCylinder? = null
    /**
     * Non-null default, so reads of ble return an empty transport object when the array had no BLE
     * entry.
     */
    var ble: BluetoothLeLockTransportDto = BluetoothLeLockTransportDto()

    class LockTransportDeserializer : JsonDeserializer<LockTransportDto> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): LockTransportDto {
            // The first matching constant wins; for example "type": 4 selects internet and "type":
            // "gsm" selects gsm, while "GSM" matches nothing because the name comparison is
            // case-sensitive.
            val type = TransportsType.values().firstOrNull {
                (if (json.asJsonObject["type"].asJsonPrimitive.isString) it.name == json.asJsonObject["type"].asJsonPrimitive.asString else it.type == json.asJsonObject["type"].asJsonPrimitive.asInt)
            }
            type?.deserializeClass?.let { deserializeClass ->
                try {
                    return context.deserialize<Any>(
                        json,
                        deserializeClass
                    ) as LockTransportDto
                } catch (e: Exception) {
                    // falls back to a plain transport below
                }
            }
            // Reached when no constant matched, when the kind is unknown, or when the build
            // failed.
            return LockTransportDto()
        }
    }

    enum class TransportsType(val type: Int) {
        blueToothLe(1),
        blueTooth(2),
        wiFiDirect(3),
        internet(4),
        gsm(5),
        unknown(6),
        blueToothLeRayonicsCylinder(7);

        /**
         * Null only for unknown, which LockTransportDeserializer turns into a plain
         * LockTransportDto.
         */
        val deserializeClass: Class<out LockTransportDto>?
            get() {
                return when (this) {
                    wiFiDirect -> WifiDirectLockTransportDto::class.java
                    internet -> InternetLockTransportDto::class.java
                    blueTooth -> BluetoothLockTransportDto::class.java
                    blueToothLe -> BluetoothLeLockTransportDto::class.java
                    gsm -> GsmLockTransportDto::class.java
                    blueToothLeRayonicsCylinder -> BleRayonicsCylinder::class.java
                    unknown -> null
                }
            }
    }

    class Deserializer : JsonDeserializer<TransportDto> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): TransportDto {
            val data = TransportDto()
            // Gson's asJsonArray throws when the body is not a JSON array.
            val items = json.asJsonArray
            // A later element of the same kind overwrites an earlier one, and a plain
            // LockTransportDto matches no branch, so it is left out.
            getTransports(items, context).forEach { dto ->
                when (dto) {
                    is WifiDirectLockTransportDto -> data.wiFiDirect = dto
                    is InternetLockTransportDto -> data.internet = dto
                    is BluetoothLeLockTransportDto -> {
                        data.ble = dto
                        @Suppress("DEPRECATION")
                        data.bluetoothLe = dto
                    }
                    is BluetoothLockTransportDto -> data.bluetooth = dto
                    is GsmLockTransportDto -> data.gsm = dto
                    is BleRayonicsCylinder -> data.bleRayonicsCylinder = dto
                }
            }
            return data
        }

        private fun getTransports(
            items: JsonArray,
            context: JsonDeserializationContext
        ): List<LockTransportDto> {
            // Keeps array order with one entry per element, because failed elements yield a plain
            // LockTransportDto instead of being skipped.
            val data: MutableList<LockTransportDto> = arrayListOf()
            items.forEach {
                data.add(
                    LockTransportDeserializer().deserialize(
                        it,
                        LockTransportDto::class.java,
                        context
                    )
                )
            }
            return data
        }
    }

}
