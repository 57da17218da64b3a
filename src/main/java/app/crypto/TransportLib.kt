/*
 * Each field is nullable and has no default, so a caller passes all sixteen, using null for any
 * that is absent.
 */
package app.crypto

data class TransportLib(
    val charDataUuid: String?,
    val charRssiUuid: String?,
    val coordinate: Coordinate2?,
    val deviceName: String?,
    val geoRestriction: Boolean?,
    val host: String?,
    val insecureUuid: String?,
    val macAddress: String?,
    val password: String?,
    val phoneNumber: String?,
    val radius: Int?,
    val secureUuid: String?,
    val serviceUuid: String?,
    val ssid: String?,
    val type: String?,
    val url: String?
)
