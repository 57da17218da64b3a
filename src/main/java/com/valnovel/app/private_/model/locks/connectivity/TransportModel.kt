/*
 * Converts a TransportDto into one model per connection channel at construction: Bluetooth,
 * Rayonics BLE cylinder, GSM and internet. Each private builder runs once, from a property
 * initializer in declaration order, and reads the DTO parameter rather than state set by another
 * builder. GSM, internet and Bluetooth always yield an object, which is left empty when its DTO
 * section is missing or unusable. Only the cylinder model can be null. The constructor's
 * accessToken bytes reach the Bluetooth model as its pacsCode.
 */
package com.valnovel.app.private_.model.locks.connectivity

import android.text.TextUtils
import com.valnovel.app.private_.network.contracts.locks.transports.TransportDto
import com.valnovel.support.DateParser
import com.valnovel.transport.sources.transports.models.BleRayonicsCylinderTransportModel
import com.valnovel.transport.sources.transports.models.BluetoothTransportModel
import com.valnovel.transport.sources.transports.models.DeviceTransportType
import com.valnovel.transport.sources.transports.models.GsmTransportModel
import com.valnovel.transport.sources.transports.models.InternetTransportModel

class TransportModel(val dto: TransportDto, accessToken: ByteArray, created: String?) {
    val blueTooth = getBluetooth(dto, accessToken, created)
    val bleRayonicsCylinder = getBleRayonicsCylinder(dto)
    val gsm = getGsm(dto)
    var internet = getInternet(dto)

    /**
     * Returns null when the DTO has no cylinder section. Note that the model takes its arguments
     * as name, register code, IV, which is not the order they are read in.
     */
    private fun getBleRayonicsCylinder(dto: TransportDto): BleRayonicsCylinderTransportModel? {
        val cylinder = dto.bleRayonicsCylinder
        if (cylinder != null){
            val name = cylinder.deviceName
            val iv = cylinder.ivCode
            val registerCode = cylinder.registerCode
            return BleRayonicsCylinderTransportModel(name, registerCode, iv)
        }else{
            return null
        }
    }

    private fun getGsm(dto: TransportDto): GsmTransportModel {
        val result: GsmTransportModel
        // The phone number is copied only when both the gsm section and its number exist.
        // Otherwise a default model is returned, so the gsm property is never null.
        if (dto.gsm != null && dto.gsm?.phoneNumber != null) {
            result = GsmTransportModel()
            result.phoneNumber = dto.gsm?.phoneNumber
        } else {
            result = GsmTransportModel()
        }
        return result
    }


    private fun getInternet(dto: TransportDto): InternetTransportModel {
        val result: InternetTransportModel
        // The URL is copied only when it is present and non-empty. For example, a url of "" falls
        // through to an empty default model.
        if (dto.internet != null && dto.internet?.url != null
                && (dto.internet?.url == null || dto.internet?.url?.length != 0)) {
            result = InternetTransportModel()
            result.url = dto.internet?.url
        } else {
            result = InternetTransportModel()
        }
        return result
    }

    /**
     * Returns an empty model when neither Bluetooth section exists. It also returns one when any
     * present section has a null or empty MAC address. For example, a valid classic MAC alongside
     * an empty LE MAC still yields an empty model.
     */
    private fun getBluetooth(dto: TransportDto, pacsCode: ByteArray, created: String?): BluetoothTransportModel {
        val noBluetooth = dto.bluetooth == null
        val noBluetoothLe = dto.bluetoothLe == null
        if (noBluetooth && noBluetoothLe) {
            return BluetoothTransportModel()
        }
        if (!noBluetooth) {
            if (TextUtils.isEmpty(dto.bluetooth?.macAddress)) {
                return BluetoothTransportModel()
            }
        }
        if (!noBluetoothLe) {
            if (TextUtils.isEmpty(dto.bluetoothLe?.macAddress)) {
                return BluetoothTransportModel()
            }
        }

        // Classic Bluetooth takes precedence; Bluetooth LE is used only when classic is absent
        val transportModel = BluetoothTransportModel()
        transportModel.macAddress = if (noBluetooth) dto.bluetoothLe?.macAddress else dto.bluetooth?.macAddress
        transportModel.name = if (noBluetooth) dto.bluetoothLe?.deviceName else dto.bluetooth?.deviceName
        // Only the LE section's type decides this. An unknown type gives Rayonics, while any other
        // value, including a missing LE section (null is not unknown), gives Central.
        transportModel.type = if (dto.bluetoothLe?.type == TransportDto.TransportsType.unknown) DeviceTransportType.Rayonics else DeviceTransportType.Central
        transportModel.pacsCode = pacsCode
        // The creation date string is parsed to a Date and stored as its epoch milliseconds.
        transportModel.created = DateParser.parseDate(created).time
        return transportModel
    }

}
