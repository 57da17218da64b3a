package app.smart

import app.api.SmartHomeApi
import app.net.CallAwait
import com.beldevia.data.model.domain.smart.SmartDeviceInfo
import com.beldevia.data.model.domain.smart.SmartDevices
import com.beldevia.data.model.mappers.smart.toDomain
import com.beldevia.data.model.network.smart.SmartResponse
import com.beldevia.datacore.errorhandling.SmartException

class SmartDevicesClient(private val api: SmartHomeApi) : Attachment {

    /**
     * Any nonzero error code becomes a SmartException carrying the server message.
     */
    private fun checkResponse(response: SmartResponse) {
        if (response.error != 0) throw SmartException(response.message)
    }

    override suspend fun bindDevice(
        code: String,
        desc: String,
        mac: String,
        phone: String
    ) {
        // Failures surface only as exceptions. Nothing is returned on success.
        checkResponse(api.sendSignal(code, desc, mac, phone))
    }

    override suspend fun unbindDevice(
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
        // The error code is checked before the payload. A successful response with no data throws
        // NoDataException.
        return api.getDeviceInfo(
            code = code,
            desc = desc,
        ).also(::checkResponse)
            .data?.toDomain() ?: throw NoDataException()
    }

    override suspend fun sendCommand(
        deviceCommand: String,
        command: String
    ) {
        val lastCallback = api.sendDeviceAction(
            code = deviceCommand, desc = command
        )
        // This response is not passed through checkResponse. Its outcome depends only on
        // CallAwait.awaitCall.
        CallAwait.awaitCall(lastCallback)
    }

    override suspend fun getDevices(
        login: String
    ): SmartDevices {
        // Same order as getDeviceInfo: the error code first, then a missing payload throws
        // NoDataException.
        return api.getMainDevices(
            login
        ).also {
            checkResponse(it)
        }
            .data?.toDomain() ?: throw NoDataException()
    }

}
