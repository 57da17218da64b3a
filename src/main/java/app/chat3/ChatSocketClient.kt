package app.chat3

import auth.AuthStateRepository
import com.beldevia.data.model.network.chat.MessageEvents
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.github.centrifugal.centrifuge.A_2
import io.github.centrifugal.centrifuge.D_2
import io.github.centrifugal.centrifuge.F_2
import io.github.centrifugal.centrifuge.G_2
import io.github.centrifugal.centrifuge.H_2
import io.github.centrifugal.centrifuge.I_2
import io.github.centrifugal.centrifuge.J_2
import io.github.centrifugal.centrifuge.K_2
import io.github.centrifugal.centrifuge.L_2
import io.github.centrifugal.centrifuge.W_2
import io.github.centrifugal.centrifuge.d0_2
import io.github.centrifugal.centrifuge.e0_2
import io.github.centrifugal.centrifuge.f0_2
import io.github.centrifugal.centrifuge.l0_2
import io.github.centrifugal.centrifuge.v_2
import io.github.centrifugal.centrifuge.z_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger2

/**
 * Holds at most one client and one subscription; connect and disconnect share a mutex so they
 * never interleave.
 */
class ChatSocketClient(
    private val authRepository: AuthStateRepository,
    private val moshi: Moshi,
    private val socketUrl: String,
) {

    private var socket: v_2? = null
    private var subscription: d0_2? = null
    private var connected = false

    private val params = mapOf("format" to "protobuf")
    /**
     * Null until the first publication parses; each publication replaces the whole list.
     */
    private val state = MutableStateFlow<List<MessageEvents>?>(null)
    private val subscriptionListener = object : f0_2() {

        override fun a(sub: d0_2?, event: e0_2) {
            super.a(sub, event)
            Logger2.tag("centrifuge").error(event)
        }

        override fun b(sub: d0_2?, event: H_2?) {
            super.b(sub, event)
            Logger2.tag("centrifuge").debug("onJoin event $event")
        }

        override fun c(sub: d0_2?, event: I_2?) {
            super.c(sub, event)
            Logger2.tag("centrifuge").debug("onLeave $event")
        }

        override fun d(sub: d0_2?, event: L_2?) {
            super.d(sub, event)
            Logger2.tag("centrifuge").debug("onPublish event ${String(event?.a() ?: ByteArray(10))}")
            // On a parse failure, including empty text, the error is logged and state keeps its
            // previous list.
            try {
                val json = String(event?.a() ?: byteArrayOf())
                val events = adapter.fromJson(json)
                Logger2.tag("centrifuge").debug("message event list is $events")
                state.value = events
            } catch (e: Throwable) {
                Logger2.tag("centrifuge").error(e)
            }
        }


        override fun e(sub: d0_2?, event: W_2?) {
            super.e(sub, event)
            Logger2.tag("centrifuge").debug("onSuccess $event")
        }

        override fun g(sub: d0_2?, event: l0_2?) {
            super.g(sub, event)
            Logger2.tag("centrifuge").debug("onUnsubscribe $event")
        }
    }

    private val clientListener = ClientEventListener()
    private val adapter by lazy {
        moshi.adapter<List<MessageEvents>>(Types.newParameterizedType(List::class.java, MessageEvents::class.java))
    }
    private val mutex = Mutex()

    suspend fun connect(userId: String) {
        mutex.withLock {
            // A second connect while connected returns without building another client, even for a
            // different userId.
            if (connected) return
            val client = v_2(buildUrl(socketUrl, params), K_2(), clientListener)
            // The token is read once per connect.
            client.h0(authRepository.getToken())
            client.y()
            // One channel per user, named "user:" followed by userId.
            subscription = client.T("user:$userId", subscriptionListener)
            subscription?.x()
            // Fields are set only after the steps above succeed; if one throws, connected stays
            // false and the next connect starts over.
            socket = client
            connected = true
        }
    }

    suspend fun disconnect() {
        mutex.withLock {
            // With nothing connected, the null checks skip every call and only the flag resets.
            subscription?.z()
            socket?.X(subscription)
            subscription = null
            socket?.z()
            socket = null
            connected = false
        }
    }

    fun getStateFlow(): Flow<List<MessageEvents>?> {
        // Clears the last list, so a new collector starts from null instead of old events.
        state.value = null
        return state.asStateFlow()
    }

    private class ClientEventListener : G_2() {
        override fun a(client: v_2?, event: z_2?) {
            super.a(client, event)
            Logger2.tag("centrifuge").debug("onConnect $event")
        }

        override fun b(client: v_2?, event: A_2?) {
            super.b(client, event)
            Logger2.tag("centrifuge").debug("onConnecting $event")
        }

        override fun c(client: v_2?, disconnect: D_2?) {
            super.c(client, disconnect)
            Logger2.tag("centrifuge").debug("Disconnected cause: ${disconnect?.a()} - ${disconnect?.b()}")
        }

        override fun d(client: v_2?, error: F_2?) {
            super.d(client, error)
            Logger2.tag("centrifuge").error(error?.a())
        }

        override fun g(client: v_2?, message: J_2?) {
            super.g(client, message)
            Logger2.tag("centrifuge").debug("onMessage $message")
        }
    }

    companion object

}

/**
 * {"format" to "protobuf", "a" to "b"} gives "format=protobuf&a=b"; an empty map gives ""; values
 * are not escaped.
 */
private fun encodeParams(params: Map<String, String>) =
    params.entries.fold("") { acc, o -> acc + o.key + "=" + o.value + "&" }.substringBeforeLast("&")

/**
 * With the default params this yields socketUrl + "?format=protobuf".
 */
private fun buildUrl(socketUrl: String, params: Map<String, String>) =
    "$socketUrl?${encodeParams(params)}"
