package protocol

import com.google.protobuf.ByteString

// The Kotlin builders (protobuf's Kotlin DSL form) of the lock protocol's messages that the SDK's
// encoder (com/valnovel/proto_gen/AmaterasuEncoder.kt) and command serializer
// (communication/locks/system/mappers/LockCommandSerializer.kt) call; no file held them. Each wraps
// the message's Java builder of this folder, sets what the callers assign and builds the message.

class EnvelopeHeaderBuilder private constructor(private val builder: TypeRequest.TypeRequestBuilder) {
    var type: EnvelopePayloadType? = null
        set(value) { field = value; builder.setType(value) }

    fun build(): TypeRequest = builder.build()

    companion object {
        fun create(builder: TypeRequest.TypeRequestBuilder) = EnvelopeHeaderBuilder(builder)
    }
}

class EnvelopeBuilder private constructor(private val builder: SignedEnvelope.Builder) {
    var header: ByteString? = null
        set(value) { field = value; builder.setHeader(value) }
    var payload: ByteString? = null
        set(value) { field = value; builder.setPayload(value) }
    var signature: ByteString? = null
        set(value) { field = value; builder.setSignature(value) }

    fun build(): SignedEnvelope = builder.build()

    companion object {
        fun create(builder: SignedEnvelope.Builder) = EnvelopeBuilder(builder)
    }
}

class PayloadBuilder private constructor(private val builder: Envelope.EnvelopeBuilder) {
    var id: Int = 0
        set(value) { field = value; builder.setId(value) }
    var helloRequestEnvelopePayload: ClientHello? = null
        set(value) { field = value; builder.setHelloRequestEnvelopePayload(value) }
    var openRequestEnvelopePayload: ConnectionInfo2? = null
        set(value) { field = value; builder.setOpenRequestEnvelopePayload(value) }
    var autoOpenRequestEnvelopePayload: UnlockSettings? = null
        set(value) { field = value; builder.setAutoOpenRequestEnvelopePayload(value) }
    var getConfigRequestEnvelopePayload: GetConfigRequestEnvelopePayload? = null
        set(value) { field = value; builder.setGetConfigRequestEnvelopePayload(value) }
    var setConfigRequestEnvelopePayload: ConfigMessage? = null
        set(value) { field = value; builder.setSetConfigRequestEnvelopePayload(value) }
    var negotiateMasterKeyRequestEnvelopePayload: PublicKeyWithSalt? = null
        set(value) { field = value; builder.setNegotiateMasterKeyRequestEnvelopePayload(value) }
    var systemLogsRequestEnvelopePayload: EmptyRequest? = null
        set(value) { field = value; builder.setSystemLogsRequestEnvelopePayload(value) }
    var versionRequestEnvelopePayload: EmptyResponse? = null
        set(value) { field = value; builder.setVersionRequestEnvelopePayload(value) }
    var getPublicKeyRequestEnvelopePayload: GetPublicKeyRequestEnvelopePayload? = null
        set(value) { field = value; builder.setGetPublicKeyRequestEnvelopePayload(value) }

    fun build(): Envelope = builder.build()

    companion object {
        fun create(builder: Envelope.EnvelopeBuilder) = PayloadBuilder(builder)
    }
}

class SystemLogsRequestBuilder private constructor(private val builder: EmptyRequest.Builder) {
    fun build(): EmptyRequest = builder.build()

    companion object {
        fun create(builder: EmptyRequest.Builder) = SystemLogsRequestBuilder(builder)
    }
}

class VersionResponseBuilder private constructor(private val builder: EmptyResponse.Builder) {
    fun build(): EmptyResponse = builder.build()

    companion object {
        fun create(builder: EmptyResponse.Builder) = VersionResponseBuilder(builder)
    }
}

class GetPublicKeyRequestBuilder private constructor(
    private val builder: GetPublicKeyRequestEnvelopePayload.GetPublicKeyRequestEnvelopePayloadBuilder,
) {
    fun build(): GetPublicKeyRequestEnvelopePayload = builder.build()

    companion object {
        fun create(builder: GetPublicKeyRequestEnvelopePayload.GetPublicKeyRequestEnvelopePayloadBuilder) =
            GetPublicKeyRequestBuilder(builder)
    }
}

class GetConfigRequestBuilder private constructor(
    private val builder: GetConfigRequestEnvelopePayload.GetConfigRequestEnvelopePayloadBuilder,
) {
    fun build(): GetConfigRequestEnvelopePayload = builder.build()

    companion object {
        fun create(builder: GetConfigRequestEnvelopePayload.GetConfigRequestEnvelopePayloadBuilder) =
            GetConfigRequestBuilder(builder)
    }
}

class SetConfigRequestBuilder private constructor(private val builder: ConfigMessage.ConfigMessageBuilder) {
    var configurations: ByteString? = null
        set(value) { field = value; builder.setConfiguration(value) }

    fun build(): ConfigMessage = builder.build()

    companion object {
        fun create(builder: ConfigMessage.ConfigMessageBuilder) = SetConfigRequestBuilder(builder)
    }
}

class AutoOpenRequestBuilder private constructor(private val builder: UnlockSettings.UnlockSettingsBuilder) {
    var activeTime: Int = 0
        set(value) { field = value; builder.setActiveTime(value) }
    var activeDistance: Int = 0
        set(value) { field = value; builder.setActiveDistance(value) }
    var autoOpen: Boolean = false
        set(value) { field = value; builder.setAutoOpen(value) }
    var keepOpenedNear: Boolean = false
        set(value) { field = value; builder.setKeepOpenedNear(value) }
    var openOnTap: Boolean = false
        set(value) { field = value; builder.setOpenOnTap(value) }

    fun build(): UnlockSettings = builder.build()

    companion object {
        fun create(builder: UnlockSettings.UnlockSettingsBuilder) = AutoOpenRequestBuilder(builder)
    }
}

class OpenRequestBuilder private constructor(private val builder: ConnectionInfo2.Builder) {
    var activeTime: Int = 0
        set(value) { field = value; builder.setActiveTime(value) }
    var openType: Int = 0
        set(value) { field = value; builder.setOpenType(value) }

    fun build(): ConnectionInfo2 = builder.build()

    companion object {
        fun create(builder: ConnectionInfo2.Builder) = OpenRequestBuilder(builder)
    }
}
