package messages

import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import protobuf.SignedDeviceToken

// The Kotlin builder (protobuf's Kotlin DSL form) of the signed device token that the SDK's NFC
// service (com/valnovel/app/private_/nfc/HostApduService.kt) fills; no file held it. It wraps the
// message's Java builder (protobuf/SignedDeviceToken.java): the time, the access token and the signature.
class LazyDsl private constructor(private val builder: SignedDeviceToken.SignedDeviceTokenBuilder) {
    var timestamp: Int = 0
        set(value) { field = value; builder.setCurrentTime(value) }
    var accessToken: ByteString? = null
        set(value) { field = value; builder.setEncryptedToken(value) }
    var signature: ByteString? = null
        set(value) { field = value; builder.setSignature(value) }

    fun build(): MessageLite = builder.build()

    companion object {
        fun create(builder: SignedDeviceToken.SignedDeviceTokenBuilder) = LazyDsl(builder)
    }
}
