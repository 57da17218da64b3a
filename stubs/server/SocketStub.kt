// Stand-in for the chat's live-message server (Centrifugo), which can't be had here: the websocket
// side of StubServer. It speaks the Centrifuge client protocol (protobuf, length-delimited frames, as
// the app's centrifuge-java client sends them): it accepts a connect, records each subscription
// and acknowledges it, and sends every publication given to publish() to the connections
// subscribed to its channel. It holds no messages of its own.
package stubs.server

import io.github.centrifugal.centrifuge.internal.protocol.Protocol
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class SocketStub {

    /** Each open connection with the channels it subscribed to. */
    private val connections = ConcurrentHashMap<WebSocket, MutableSet<String>>()

    /** The channels subscribed to so far, in order (a channel subscribed twice is listed twice). */
    val subscriptions = CopyOnWriteArrayList<String>()

    /** A listener for one upgraded connection (MockResponse.withWebSocketUpgrade). */
    fun listener(): WebSocketListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            connections[webSocket] = ConcurrentHashMap.newKeySet()
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            val input = ByteArrayInputStream(bytes.toByteArray())
            while (input.available() > 0) {
                val command = Protocol.Command.parseDelimitedFrom(input) ?: break
                val reply = Protocol.Reply.newBuilder().setId(command.id)
                when {
                    command.hasConnect() -> reply.setConnect(
                        Protocol.ConnectResult.newBuilder().setClient("client-${connections.size}").setVersion("stub")
                    )
                    command.hasSubscribe() -> {
                        val channel = command.subscribe.channel
                        connections[webSocket]?.add(channel)
                        subscriptions.add(channel)
                        reply.setSubscribe(Protocol.SubscribeResult.newBuilder())
                    }
                    command.hasUnsubscribe() -> {
                        connections[webSocket]?.remove(command.unsubscribe.channel)
                        reply.setUnsubscribe(Protocol.UnsubscribeResult.newBuilder())
                    }
                    else -> reply.setError(Protocol.Error.newBuilder().setCode(UNSUPPORTED).setMessage("not supported"))
                }
                send(webSocket, reply.build())
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            connections.remove(webSocket)
            webSocket.close(code, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            connections.remove(webSocket)
        }
    }

    /** Sends [data] as a publication to every connection subscribed to [channel]; returns how many got it. */
    fun publish(channel: String, data: String): Int {
        val push = Protocol.Reply.newBuilder().setPush(
            Protocol.Push.newBuilder().setChannel(channel).setPub(
                Protocol.Publication.newBuilder().setData(com.google.protobuf.ByteString.copyFromUtf8(data))
            )
        ).build()
        val targets = connections.filterValues { channel in it }.keys
        targets.forEach { send(it, push) }
        return targets.size
    }

    private fun send(webSocket: WebSocket, reply: Protocol.Reply) {
        val out = ByteArrayOutputStream()
        reply.writeDelimitedTo(out)
        webSocket.send(out.toByteArray().toByteString())
    }

    companion object {
        /** The path the app's socket address names (strana.socket.url). */
        const val PATH = "/connection/websocket"
        private const val UNSUPPORTED = 1004
    }
}
