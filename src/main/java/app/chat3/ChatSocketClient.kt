/*
 * Keeps one Centrifuge connection and one subscription to the channel "user:<id>", and turns each
 * publication into a list of MessageEvents that callers read as a flow. connect builds the socket
 * URL with query parameters, sets the token from the auth repository, connects and subscribes, and
 * disconnect undoes these steps in reverse order. Both hold the same mutex, so the socket, the
 * subscription and the connected flag change only under the lock. The subscription listener parses
 * publications and writes them into the shared state that getStateFlow exposes, while the client
 * listener only logs.
 */
package app.chat3

import auth.AuthStateRepository
import com.beldevia.data.model.network.chat.MessageEvents
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.github.centrifugal.centrifuge.Client
import io.github.centrifugal.centrifuge.ConnectedEvent
import io.github.centrifugal.centrifuge.ConnectingEvent
import io.github.centrifugal.centrifuge.DisconnectedEvent
import io.github.centrifugal.centrifuge.ErrorEvent
import io.github.centrifugal.centrifuge.EventListener
import io.github.centrifugal.centrifuge.JoinEvent
import io.github.centrifugal.centrifuge.LeaveEvent
import io.github.centrifugal.centrifuge.MessageEvent
import io.github.centrifugal.centrifuge.Options
import io.github.centrifugal.centrifuge.PublicationEvent
import io.github.centrifugal.centrifuge.SubscribedEvent
import io.github.centrifugal.centrifuge.Subscription
import io.github.centrifugal.centrifuge.SubscriptionErrorEvent
import io.github.centrifugal.centrifuge.SubscriptionEventListener
import io.github.centrifugal.centrifuge.UnsubscribedEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger2

class ChatSocketClient(
    private val authRepository: AuthStateRepository,
    private val moshi: Moshi,
    private val socketUrl: String,
) {

    private var socket: Client? = null
    private var subscription: Subscription? = null
    /**
     * Stops a second connect from creating a second client until disconnect clears it.
     */
    private var connected = false

    private val params = mapOf("format" to "protobuf")
    /**
     * Latest parsed event list, shared by every collector; null means nothing has arrived since
     * the last reset.
     */
    private val state = MutableStateFlow<List<MessageEvents>?>(null)
    private val subscriptionListener = object : SubscriptionEventListener() {

        override fun onError(sub: Subscription?, event: SubscriptionErrorEvent) {
            super.onError(sub, event)
            Logger2.tag("centrifuge").error(event)
        }

        override fun onJoin(sub: Subscription?, event: JoinEvent?) {
            super.onJoin(sub, event)
            Logger2.tag("centrifuge").debug("onJoin event $event")
        }

        override fun onLeave(sub: Subscription?, event: LeaveEvent?) {
            super.onLeave(sub, event)
            Logger2.tag("centrifuge").debug("onLeave $event")
        }

        override fun onPublication(sub: Subscription?, event: PublicationEvent?) {
            super.onPublication(sub, event)
            Logger2.tag("centrifuge").debug("onPublish event ${String(event?.data ?: ByteArray(10))}")
            // Any exception while parsing is caught and logged, so the previous state value stays
            // in place and later publications are still handled.
            try {
                val json = String(event?.data ?: byteArrayOf())
                val events = adapter.fromJson(json)
                Logger2.tag("centrifuge").debug("message event list is $events")
                state.value = events
            } catch (e: Throwable) {
                Logger2.tag("centrifuge").error(e)
            }
        }


        override fun onSubscribed(sub: Subscription?, event: SubscribedEvent?) {
            super.onSubscribed(sub, event)
            Logger2.tag("centrifuge").debug("onSuccess $event")
        }

        override fun onUnsubscribed(sub: Subscription?, event: UnsubscribedEvent?) {
            super.onUnsubscribed(sub, event)
            Logger2.tag("centrifuge").debug("onUnsubscribe $event")
        }
    }

    private val clientListener = ClientEventListener()
    /**
     * Built on first use, which is the first publication to arrive.
     */
    private val adapter by lazy {
        moshi.adapter<List<MessageEvents>>(Types.newParameterizedType(List::class.java, MessageEvents::class.java))
    }
    private val mutex = Mutex()

    /**
     * Returns at once when already connected; for userId "42" the channel is "user:42".
     */
    suspend fun connect(userId: String) {
        mutex.withLock {
            if (connected) return
            val client = Client(buildUrl(socketUrl, params), Options(), clientListener)
            client.setToken(authRepository.getToken())
            client.connect()
            subscription = client.newSubscription("user:$userId", subscriptionListener)
            subscription?.subscribe()
            // Socket and flag are set last, so if an earlier call throws, the lock is released and
            // connected stays false.
            socket = client
            connected = true
        }
    }

    /**
     * With nothing connected, the null-safe calls do nothing and only the flag is reset.
     */
    suspend fun disconnect() {
        mutex.withLock {
            subscription?.unsubscribe()
            // Removes the subscription from the client before the reference is dropped, so the
            // client stops tracking it.
            socket?.removeSubscription(subscription)
            subscription = null
            socket?.disconnect()
            socket = null
            connected = false
        }
    }

    /**
     * Resets the shared value before returning it, so a new collector does not get an old list,
     * but current collectors also see null.
     */
    fun getStateFlow(): Flow<List<MessageEvents>?> {
        state.value = null
        return state.asStateFlow()
    }

    private class ClientEventListener : EventListener() {
        override fun onConnected(client: Client?, event: ConnectedEvent?) {
            super.onConnected(client, event)
            Logger2.tag("centrifuge").debug("onConnect $event")
        }

        override fun onConnecting(client: Client?, event: ConnectingEvent?) {
            super.onConnecting(client, event)
            Logger2.tag("centrifuge").debug("onConnecting $event")
        }

        override fun onDisconnected(client: Client?, disconnect: DisconnectedEvent?) {
            super.onDisconnected(client, disconnect)
            Logger2.tag("centrifuge").debug("Disconnected cause: ${disconnect?.code} - ${disconnect?.reason}")
        }

        override fun onError(client: Client?, error: ErrorEvent?) {
            super.onError(client, error)
            Logger2.tag("centrifuge").error(error?.error)
        }

        override fun onMessage(client: Client?, message: MessageEvent?) {
            super.onMessage(client, message)
            Logger2.tag("centrifuge").debug("onMessage $message")
        }
    }

    companion object

}

/**
 * For {"format" to "protobuf"} the fold gives "format=protobuf&" and the trailing "&" is cut,
 * giving "format=protobuf".
 */
private fun encodeParams(params: Map<String, String>) =
    params.entries.fold("") { acc, o -> acc + o.key + "=" + o.value + "&" }.substringBeforeLast("&")

/**
 * Appends the encoded parameters, giving socketUrl followed by "?format=protobuf".
 */
private fun buildUrl(socketUrl: String, params: Map<String, String>) =
    "$socketUrl?${encodeParams(params)}"
