/*
 * Declares the Retrofit endpoints for keyless keys and smart home devices. The premise id and
 * device serial number go in URL path segments, and most methods return wrapped network models.
 * All methods but one are suspend functions. sendDeviceAction instead hands back a Retrofit Call
 * that does nothing until the caller executes or enqueues it.
 */
package app.api

import com.beldevia.data.model.network.keyless_access.UserProfileNt
import com.beldevia.data.model.network.smart.SmartDeviceInfoNt
import com.beldevia.data.model.network.smart.SmartDevicesNt
import com.beldevia.data.model.network.smart.SmartDevicesResponseNt
import com.beldevia.data.model.network.smart.SmartDevicesResponseWithoutDataNt

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface SmartHomeApi {

    /**
     * The phone number travels in the X-Phone header, not in the path.
     */
    @GET("/smart_air_keys/get_keys")
    suspend fun getSmartAirKeys(
        @Header("X-Phone") phone: String
    ): UserProfileNt

    @GET("/smart_home_api/devices/{premise_id}/main")
    suspend fun getMainDevices(
        @Path("premise_id") premiseId: String,
    ): SmartDevicesResponseNt<SmartDevicesNt>

    /**
     * The new title is itself a path segment, so Retrofit URL-encodes it the same way as the ids.
     */
    @PATCH("/smart_home_api/update-device-name/{premise_id}/{serial_number}/{title}")
    suspend fun renameSmartDevice(
        @Path("premise_id") premiseId: String,
        @Path("serial_number") serialNumber: String,
        @Path("title") name: String
    ): SmartDevicesResponseWithoutDataNt

    @GET("/smart_home_api/device_info/{premise_id}/{serial_number}")
    suspend fun getDeviceInfo(
        @Path("premise_id") premiseId: String,
        @Path("serial_number") serialNumber: String
    ): SmartDevicesResponseNt<SmartDeviceInfoNt>

    @POST("/smart_home_api/device/{premise_id}/{serial_number}/send-signal/{signal}/{state}")
    suspend fun sendSignal(
        @Path("premise_id") premiseId: String,
        @Path("serial_number") serialNumber: String,
        @Path("signal") signalName: String,
        @Path("state") state: String
    ): SmartDevicesResponseWithoutDataNt

    /**
     * The action goes in the X-action header rather than the path. The returned Call must be run
     * explicitly.
     */
    @POST("/smart_home_api/device/{premise_id}/send-signal")
    fun sendDeviceAction(
        @Path("premise_id") premiseId: String,
        @Header("X-action") action: String
    ): Call<Unit>

}
