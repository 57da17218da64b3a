/*
 * Wraps SmartHomeApi calls and turns any response with a nonzero error code into a SmartException
 * carrying the response message. updateSetting and confirmCode return nothing once the check
 * passes. getDeviceInfo and getSmartDevices map the response data to domain models and throw
 * NoDataException when that data is null. pressButton skips the error check and hands the API
 * result to awaitCall.
 */
package app.smart

import app.api.SmartHomeApi
import app.net.awaitCall
import com.beldevia.data.model.domain.smart.SmartDeviceInfo
import com.beldevia.data.model.domain.smart.SmartDevices
import com.beldevia.data.model.mappers.smart.toDomain
import com.beldevia.data.model.network.smart.SmartResponse
import com.beldevia.datacore.errorhandling.SmartException

class SmartDevicesClient(private val api: SmartHomeApi) : SmartRepository {

    private fun checkResponse(response: SmartResponse) {
        // Zero is the only code treated as success.
        if (response.error != 0) throw SmartException(response.message)
    }

    override suspend fun updateSetting(
        code: String,
        desc: String,
        mac: String,
        phone: String
    ) {
        checkResponse(api.sendSignal(code, desc, mac, phone))
    }

    override suspend fun confirmCode(
        devId: String,
        id: String,
        mac: String
    ) {
        checkResponse(api.renameSmartDevice(devId, id, mac))
    }

    override suspend fun getDeviceInfo(
        code: String,
        desc: String,
    ): SmartDeviceInfo {
        // The parameters map by name: code goes to premiseId and desc goes to serialNumber.
        return api.getDeviceInfo(
            premiseId = code,
            serialNumber = desc,
        ).also(::checkResponse)
            .data?.toDomain() ?: throw NoDataException()
    }

    override suspend fun pressButton(
        deviceCommand: String,
        command: String
    ) {
        // Unlike the other calls, this result never goes through checkResponse.
        val lastCallback = api.sendDeviceAction(
            premiseId = deviceCommand, action = command
        )
        awaitCall(lastCallback)
    }

    override suspend fun getSmartDevices(
        login: String
    ): SmartDevices {
        return api.getMainDevices(
            login
        ).also {
            checkResponse(it)
        }
            .data?.toDomain() ?: throw NoDataException()
    }

}
