package app.signing

import okhttp3.Request

/**
 * The steps of the Qrator request signing, in the order the interceptor applies them: base
 * headers, app version, signature, then the timestamp.
 */
object RequestHeaders {

    fun prepareQratorHeaders(builder: Request.Builder): Request.Builder = builder.withUserAgent()

    fun addAppVersion(builder: Request.Builder, version: String): Request.Builder =
        builder.withVersionHeader(version)

    fun addQratorSignature(
        builder: Request.Builder,
        request: Request,
        version: String,
        time: String,
    ): Request.Builder = builder.withSignatureHeaders(request, version, time)

    fun finalizeQratorHeaders(builder: Request.Builder): Request.Builder = builder.withDeviceInfo()
}
