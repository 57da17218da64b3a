/*
 * Wraps outgoing protocol messages in signed envelopes and unwraps received ones. encode picks an
 * envelope type and an Envelope field from the runtime class of the message, then serializes the
 * Envelope with an id. encodeEnvelope then builds a header, signs the header bytes followed by the
 * payload bytes with the SignatureKey, and packs all three into a SignedEnvelope. decode runs the
 * reverse path: it parses the SignedEnvelope and its header, filters by type, checks the signature
 * through verifySignature and returns the matching payload member. decode returns null at any
 * failed step, and encode and decode share no state.
 */
package com.valnovel.proto_gen

import com.google.protobuf.InvalidProtocolBufferException
import protocol.ClientHello
import protocol.ConfigMessage
import protocol.ConnectionInfo2
import protocol.EmptyRequest
import protocol.EmptyResponse
import protocol.Envelope
import protocol.EnvelopeBuilder
import protocol.EnvelopeHeaderBuilder
import protocol.EnvelopePayloadType
import protocol.GetConfigRequestEnvelopePayload
import protocol.GetPublicKeyRequestBuilder
import protocol.GetPublicKeyRequestEnvelopePayload
import protocol.PayloadBuilder
import protocol.PublicKeyWithSalt
import protocol.SignedEnvelope
import protocol.SystemLogsRequestBuilder
import protocol.TypeRequest
import protocol.UnlockSettings
import protocol.ZipMessage
import com.google.protobuf.ByteString
import com.google.protobuf.kotlin.toByteString
import java.security.MessageDigest

object AmaterasuEncoder {

    /**
     * Returns the serialized SignedEnvelope. headerBytes is what gets signed, while the header
     * message itself is stored in the envelope, so the receiver can rebuild the same
     * header-then-payload sequence.
     */
    private fun encodeEnvelope(
        envelopePayload: ByteArray,
        envelopeType: EnvelopePayloadType,
        signatureKey: SignatureKey
    ): ByteArray {
        val header = EnvelopeHeaderBuilder.create(TypeRequest.newBuilder()).apply {
            type = envelopeType
        }.build()

        val headerBytes = header.toByteArray()
        // The signature covers the serialized header followed by the payload
        val signMessage = Bytes.concat(headerBytes, envelopePayload)

        // Header, payload and signature travel as three separate byte fields; decode reads each
        // one back on its own.
        val envelope = EnvelopeBuilder.create(SignedEnvelope.newBuilder()).apply {
            this.header = header.toByteString()
            payload = envelopePayload.toByteString()
            signature = signatureKey.sign(signMessage).toByteString()
        }.build()

        return envelope.toByteArray()
    }

    /**
     * Signs the stored header and payload again with signatureKey and compares the result with the
     * stored signature, so it only succeeds when sign returns the same bytes for the same key and
     * input. Any exception thrown while converting or signing reports false instead of
     * propagating, so decode treats it like a mismatch.
     */
    private fun verifySignature(envelope: SignedEnvelope, signatureKey: SignatureKey): Boolean {

        try {
            val headerBytes = envelope.header.toByteArray()
            val payloadBytes = envelope.payload.toByteArray()

            val signMessage = Bytes.concat(headerBytes, payloadBytes)

            val signature = envelope.signature.toByteArray()

            val signMessageSignature = signatureKey.sign(signMessage)
            // MessageDigest.isEqual checks both length and content, so a signature of a different
            // length counts as a mismatch.
            return MessageDigest.isEqual(signature, signMessageSignature)

        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Returns one payload message taken from Envelope, typed as Any?, so callers must check its
     * class. It yields null if the outer envelope, the header or the payload fails to parse, if
     * the header type is not an accepted response, or if the signature check fails.
     */
    fun decode(data: ByteArray?, signatureKey: SignatureKey): Any? {
        val envelope = try {
            SignedEnvelope.parseFrom(data)
        } catch (e: InvalidProtocolBufferException) {
            return null
        }

        val header = try {
            TypeRequest.parseFromBytes(envelope.header)
        } catch (e: InvalidProtocolBufferException) {
            return null
        }

        // BackwardTransit responses are parsed and returned here, ahead of the type filter and the
        // signature step below.
        if (header.type == EnvelopePayloadType.BackwardTransit_ResponseEnvelopePayloadType) {
            val payload = try {
                Envelope.fromByteString(envelope.payload)
            } catch (e: InvalidProtocolBufferException) {
                return null
            }

            return payload.backwardTransitResponseEnvelopePayload
        }

        // Only these ten types go on. Request types, UnknownPayloadType and unrecognized values
        // stop here, before any signing work is done.
        if (
            header.type != EnvelopePayloadType.Error_ResponseEnvelopePayloadType
            && header.type != EnvelopePayloadType.Hello_ResponseEnvelopePayloadType
            && header.type != EnvelopePayloadType.State_ResponseEnvelopePayloadType
            && header.type != EnvelopePayloadType.SystemLogs_ResponseEnvelopePayloadType
            && header.type != EnvelopePayloadType.TransitIdsAvailable_ResponseEnvelopePayloadType
            && header.type != EnvelopePayloadType.Transit_ResponseEnvelopePayloadType
            && header.type != EnvelopePayloadType.Message_EnvelopePayloadType
            && header.type != EnvelopePayloadType.DeviceConfig_ResponseEnvelopePayloadType
            && header.type != EnvelopePayloadType.Version_ResponseEnvelopePayloadType
            && header.type != EnvelopePayloadType.GetPublicKey_ResponseEnvelopePayloadType
        ) {
            return null
        }

        // Error responses are returned without calling verifySignature. Every other accepted type
        // must pass it, or decode yields null.
        if (header.type != EnvelopePayloadType.Error_ResponseEnvelopePayloadType) {
            if (!verifySignature(envelope, signatureKey)) {
                return null
            }
        }

        val payload = try {
            Envelope.fromByteString(envelope.payload)
        } catch (e: InvalidProtocolBufferException) {
            return null
        }

        // The elvis gives the when a non-null subject. Listing every remaining enum constant keeps
        // this expression exhaustive without an else, although the type filter above stops those
        // constants from reaching it.
        return when (header.type ?: EnvelopePayloadType.UNRECOGNIZED) {
            EnvelopePayloadType.Error_ResponseEnvelopePayloadType -> payload.errorResponseEnvelopePayload
            EnvelopePayloadType.Hello_ResponseEnvelopePayloadType -> payload.helloResponseEnvelopePayload
            EnvelopePayloadType.State_ResponseEnvelopePayloadType -> payload.stateResponseEnvelopePayload
            EnvelopePayloadType.SystemLogs_ResponseEnvelopePayloadType -> payload.systemLogsResponseEnvelopePayload
            EnvelopePayloadType.TransitIdsAvailable_ResponseEnvelopePayloadType -> payload.transitResponseEnvelopePayload
            EnvelopePayloadType.Transit_ResponseEnvelopePayloadType -> payload.transitResponseEnvelopePayload
            EnvelopePayloadType.Message_EnvelopePayloadType -> payload.messageEnvelopePayload
            EnvelopePayloadType.DeviceConfig_ResponseEnvelopePayloadType -> payload.deviceConfigResponseEnvelopePayload
            EnvelopePayloadType.Version_ResponseEnvelopePayloadType -> payload.versionResponseEnvelopePayload
            EnvelopePayloadType.GetPublicKey_ResponseEnvelopePayloadType -> payload.getPublicKeyResponseEnvelopePayload

            EnvelopePayloadType.UnknownPayloadType,
            EnvelopePayloadType.BackwardTransit_ResponseEnvelopePayloadType,
            EnvelopePayloadType.AccessToken_EnvelopePayloadType,
            EnvelopePayloadType.Hello_RequestEnvelopePayloadType,
            EnvelopePayloadType.Open_RequestEnvelopePayloadType,
            EnvelopePayloadType.Close_RequestEnvelopePayloadType,
            EnvelopePayloadType.AutoOpen_RequestEnvelopePayloadType,
            EnvelopePayloadType.SystemLogs_RequestEnvelopePayloadType,
            EnvelopePayloadType.Reboot_RequestEnvelopePayloadType,
            EnvelopePayloadType.Version_RequestEnvelopePayloadType,
            EnvelopePayloadType.State_RequestEnvelopePayloadType,
            EnvelopePayloadType.GetConfig_RequestEnvelopePayloadType,
            EnvelopePayloadType.SetConfig_RequestEnvelopePayloadType,
            EnvelopePayloadType.TransitIdsAvailable_RequestEnvelopePayloadType,
            EnvelopePayloadType.Transit_RequestEnvelopePayloadType,
            EnvelopePayloadType.Ping_EnvelopePayloadType,
            EnvelopePayloadType.Pong_EnvelopePayloadType,
            EnvelopePayloadType.UpdateFileState_ResponseEnvelopePayloadType,
            EnvelopePayloadType.GetPublicKey_RequestEnvelopePayloadType,
            EnvelopePayloadType.NegotiateMasterKey_RequestEnvelopePayloadType,
            EnvelopePayloadType.UNRECOGNIZED -> null
        }
    }

    /**
     * Chooses the envelope type and the Envelope field from the runtime class of payload.
     * payloadId becomes the Envelope id, except for ClientHello, PublicKeyWithSalt and
     * GetPublicKeyRequestEnvelopePayload, which always use id 0. Any other class returns an empty
     * array, with nothing built or signed.
     */
    fun encode(payload: Any, payloadId: Int, signatureKey: SignatureKey): ByteArray {
        when (payload) {
            is ClientHello -> {
                val helloPayload = PayloadBuilder.create(Envelope.newBuilder()).apply {
                    id = 0
                    helloRequestEnvelopePayload = payload
                }.build()

                val encoded = helloPayload.toByteArray()
                return encodeEnvelope(
                    encoded,
                    EnvelopePayloadType.Hello_RequestEnvelopePayloadType,
                    signatureKey
                )
            }

            is ConnectionInfo2 -> {
                val openPayload = PayloadBuilder.create(Envelope.newBuilder()).apply {
                    id = payloadId
                    openRequestEnvelopePayload = payload
                }.build()

                val encoded = openPayload.toByteArray()
                return encodeEnvelope(
                    encoded,
                    EnvelopePayloadType.Open_RequestEnvelopePayloadType,
                    signatureKey
                )
            }

            is UnlockSettings -> {
                val autoOpenPayload = PayloadBuilder.create(Envelope.newBuilder()).apply {
                    id = payloadId
                    autoOpenRequestEnvelopePayload = payload
                }.build()

                val encoded = autoOpenPayload.toByteArray()
                return encodeEnvelope(
                    encoded,
                    EnvelopePayloadType.AutoOpen_RequestEnvelopePayloadType,
                    signatureKey
                )
            }

            is GetConfigRequestEnvelopePayload -> {
                val getConfigPayload = PayloadBuilder.create(Envelope.newBuilder()).apply {
                    id = payloadId
                    getConfigRequestEnvelopePayload = payload
                }.build()

                val encoded = getConfigPayload.toByteArray()
                return encodeEnvelope(
                    encoded,
                    EnvelopePayloadType.GetConfig_RequestEnvelopePayloadType,
                    signatureKey
                )
            }

            is ConfigMessage -> {
                val setConfigPayload = PayloadBuilder.create(Envelope.newBuilder()).apply {
                    id = payloadId
                    setConfigRequestEnvelopePayload = payload
                }.build()

                val encoded = setConfigPayload.toByteArray()
                return encodeEnvelope(
                    encoded,
                    EnvelopePayloadType.SetConfig_RequestEnvelopePayloadType,
                    signatureKey
                )
            }

            is PublicKeyWithSalt -> {
                val negotiateMasterKeyPayload = PayloadBuilder.create(Envelope.newBuilder()).apply {
                    id = 0
                    negotiateMasterKeyRequestEnvelopePayload = payload
                }.build()

                val encoded = negotiateMasterKeyPayload.toByteArray()
                return encodeEnvelope(
                    encoded,
                    EnvelopePayloadType.NegotiateMasterKey_RequestEnvelopePayloadType,
                    signatureKey
                )
            }

            is ZipMessage -> {
                // The ZipMessage only selects this branch. The request field is a new SystemLogs
                // request built from EmptyRequest.
                val systemLogsPayload = PayloadBuilder.create(Envelope.newBuilder()).apply {
                    id = payloadId
                    systemLogsRequestEnvelopePayload =
                        SystemLogsRequestBuilder.create(EmptyRequest.newBuilder()).build()
                }.build()

                val encoded = systemLogsPayload.toByteArray()
                return encodeEnvelope(
                    encoded,
                    EnvelopePayloadType.SystemLogs_RequestEnvelopePayloadType,
                    signatureKey
                )
            }

            is EmptyResponse -> {
                // An EmptyResponse is placed in the Version request field and sent under
                // payloadId.
                val encoded = PayloadBuilder.create(Envelope.newBuilder()).apply {
                    id = payloadId
                    versionRequestEnvelopePayload = payload
                }.build().toByteArray()

                return encodeEnvelope(
                    encoded,
                    EnvelopePayloadType.Version_RequestEnvelopePayloadType,
                    signatureKey
                )
            }

            is GetPublicKeyRequestEnvelopePayload -> {
                // The passed object only selects this branch. A new request is built in its place,
                // and the id is fixed at 0.
                val getPublicKeyPayload = PayloadBuilder.create(Envelope.newBuilder()).apply {
                    id = 0
                    getPublicKeyRequestEnvelopePayload =
                        GetPublicKeyRequestBuilder.create(GetPublicKeyRequestEnvelopePayload.newBuilder()).build()
                }.build()

                val encoded = getPublicKeyPayload.toByteArray()
                return encodeEnvelope(
                    encoded,
                    EnvelopePayloadType.GetPublicKey_RequestEnvelopePayloadType,
                    signatureKey
                )
            }

            else -> return byteArrayOf()
        }
    }
}
