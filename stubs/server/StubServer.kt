// Stand-in for the app's servers (the REST `client_api` and the GraphQL endpoint), which can't be had here.
// A local okhttp MockWebServer that answers every request from a seed folder of plain JSON files and
// records what the app sent. It computes nothing of the app's own: a request is answered with the file
// the seed has for it, or 404; except the meter readings sent, checked by MeterReadings.kt, the
// catalogue of premises for sale, found by Catalogue.kt, the chat's uploads, sent messages and pages,
// answered by ChatMessages.kt, the service requests made and cancelled in the app, kept by Tickets.kt, and the
// requests to join a premise, no longer listed once accepted or declined (JoinRequests.kt).
//
// Seed mapping (seedDir is the folder given to the constructor):
//   GraphQL: a request to GRAPHQL_PATH ("/graphql"), or any request carrying the header
//            X-APOLLO-OPERATION-NAME, is answered with  seedDir/graphql/<operationName>.json
//            The operation name is the header X-APOLLO-OPERATION-NAME if sent, else the field
//            "operationName" of the JSON body (POST), else the query parameter operationName (GET).
//            A variable v = x sent picks seedDir/graphql/<operationName>/v=x.json where the seed has it.
//   REST:    any other request is answered with  seedDir/rest/<METHOD>/<path segments>.json
//            The path is taken without the query string and without leading/trailing slashes, so
//              GET  /client_api/v2/user/profile/          -> rest/GET/client_api/v2/user/profile.json
//              GET  /client_api/v2/client/premises/?expand=... -> rest/GET/client_api/v2/client/premises.json
//              POST /client_api/v2/auth/login/            -> rest/POST/client_api/v2/auth/login.json
//            Path parameters are plain segments: GET /client_api/v2/premises/summary/1001
//              -> rest/GET/client_api/v2/premises/summary/1001.json
//            An id sent in a JSON body picks its own file: where the seed has <path>/<field>=<value>.json
//            for a top-level string or number field of the body, that file answers, else <path>.json:
//              POST /client_api/v2/payment/accruals/detail/ {"invoice_id": 502, ...}
//              -> rest/POST/client_api/v2/payment/accruals/detail/invoice_id=502.json
//            A value may start with "+" (a phone: POST .../auth/login/ {"phone": "+79990009999", ...}
//              -> rest/POST/client_api/v2/auth/login/phone=+79990009999.json, that phone's sign-in).
//   A file found is sent with status 200, Content-Type application/json, as it is except that the
//   text ${STUB_URL} is replaced by this server's own base URL without the trailing slash (so that
//   image links in a seed point here, not at an outside host).
//   Files: GET /media/<path> is answered with the seed's file media/<path> as it is (the seed's
//   images, plain placeholders), its content type from its name.
//   A file <name>.status beside <name>.json holds another status to answer with (e.g. 422 for an error body).
//   No file: status 404 with {"detail": "no seed file: <the file looked for>"}.
// The seed is read at each request, so a test may add or change files while the server runs.
// The chat's live-message socket (SocketStub.PATH, a websocket upgrade) is answered by SocketStub.
// Sign-in codes: where the seed has auth/confirm_codes.json ({"<phone>": "<code>", ...}), a sign-in
//   (POST .../auth/login/) of a phone listed there with another code is answered 400 with the
//   server's error "confirm_is_incorrect"; without that file any code signs in.
package stubs.server

import com.squareup.moshi.JsonReader
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.File
import java.net.InetAddress
import java.net.URLConnection
import java.util.concurrent.CopyOnWriteArrayList

/** One request the stand-in got, as the app sent it. [path] keeps the query string. */
data class StubRequest(
    val method: String,
    val path: String,
    val headers: Headers,
    val body: String,
    /** The operation name for a GraphQL request, null for REST. */
    val operationName: String?,
    /** The seed file answered with, relative to the seed folder; null when nothing matched. */
    val seedFile: String?,
)

class StubServer(private val seedDir: File) {

    private val server = MockWebServer()
    private val recorded = CopyOnWriteArrayList<StubRequest>()
    private val chatMessages = ChatMessages(seedDir) { server.url("/").toString().trimEnd('/') }
    private val tickets = Tickets(seedDir) { server.url("/").toString().trimEnd('/') }
    private val joinRequests = JoinRequests(seedDir)

    /** The live-message socket (Centrifugo's stand-in) at [socketUrl]. */
    val socket = SocketStub()

    /** Every request got so far, oldest first. */
    val requests: List<StubRequest> get() = recorded.toList()

    /** Starts on the loopback address at any free port; returns the base URL ("http://.../"). */
    fun start(): HttpUrl {
        server.dispatcher = SeedDispatcher()
        server.start(InetAddress.getLoopbackAddress(), 0)
        return server.url("/")
    }

    /** The URL of the GraphQL endpoint (after [start]). */
    fun graphqlUrl(): HttpUrl = server.url(GRAPHQL_PATH)

    /** The URL of the live-message socket (after [start]), as strana.socket.url takes it. */
    fun socketUrl(): String = server.url(SocketStub.PATH).toString().replaceFirst("http", "ws")

    fun shutdown() {
        // The port is closed first; a connection still winding down on a busy machine may outlast
        // MockWebServer's five-second wait, which is no fault of the run.
        try { server.shutdown() } catch (e: java.io.IOException) { if (e.message?.startsWith("Gave up waiting") != true) throw e }
    }

    private inner class SeedDispatcher : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse {
            val method = request.method ?: "GET"
            val url = request.requestUrl
            if (url?.encodedPath == SocketStub.PATH && request.getHeader("Upgrade").equals("websocket", ignoreCase = true)) {
                recorded.add(StubRequest(method, request.path ?: "", request.headers, "", null, null))
                return MockResponse().withWebSocketUpgrade(socket.listener())
            }
            val raw = request.body.readByteString()
            val body = raw.utf8()
            val headerOp = request.getHeader(OPERATION_HEADER)
            val isGraphql = headerOp != null || url?.encodedPath?.trimEnd('/') == GRAPHQL_PATH

            val segments = url?.pathSegments.orEmpty().filter { it.isNotEmpty() }
            val operationName: String?
            val relative: String?
            if (isGraphql) {
                operationName = headerOp ?: operationNameOf(body) ?: url?.queryParameter("operationName")
                relative = operationName?.takeIf { NAME.matches(it) }?.let { bodyFieldFile("graphql/$it", variablesOf(body)) ?: "graphql/$it.json" }
            } else {
                operationName = null
                val plain = segments.isNotEmpty() &&
                    segments.none { it == "." || it == ".." || it.contains('/') || it.contains('\\') } &&
                    METHOD.matches(method)
                val path = "rest/$method/${segments.joinToString("/")}"
                relative = if (plain) bodyFieldFile(path, topLevelValues(body)) ?: "$path.json" else null
            }

            if (!isGraphql) (MeterReadings.answer(seedDir, method, segments, body)
                ?: NotificationsFeed.answer(seedDir, method, segments, url?.queryParameter("notification"))
                ?: chatMessages.answer(method, segments, request.getHeader("Content-Type"), raw, url?.queryParameter("last_message_id"))
                ?: tickets.answer(method, segments, body)
                ?: joinRequests.answer(method, segments))?.let {
                recorded.add(StubRequest(method, request.path ?: "", request.headers, body, null, null))
                return it
            }
            mediaFile(method, url?.pathSegments.orEmpty())?.let { (relativeMedia, media) ->
                recorded.add(StubRequest(method, request.path ?: "", request.headers, body, null, relativeMedia))
                return MockResponse()
                    .setHeader("Content-Type", URLConnection.guessContentTypeFromName(media.name) ?: "application/octet-stream")
                    .setBody(Buffer().write(media.readBytes()))
            }
            if (isGraphql) Catalogue.answer(seedDir, operationName, body)?.let {
                recorded.add(StubRequest(method, request.path ?: "", request.headers, body, operationName, null))
                return it
            }
            if (!isGraphql && method == "POST" && url?.encodedPath?.trimEnd('/')?.endsWith(LOGIN_PATH) == true) {
                wrongConfirmCode(body)?.let { answer ->
                    recorded.add(StubRequest(method, request.path ?: "", request.headers, body, null, null))
                    return answer
                }
            }
            val file = relative?.let { File(seedDir, it) }?.takeIf { it.isFile }
            recorded.add(StubRequest(method, request.path ?: "", request.headers, body, operationName, file?.let { relative }))

            if (file == null) {
                val looked = relative ?: "(none for ${request.path})"
                return jsonAnswer(404, "{\"detail\": \"no seed file: ${looked.replace("\"", "'")}\"}")
            }
            // A seed may answer with another status: the number in a file of the same name ending in .status.
            val status = File(file.path.removeSuffix(".json") + ".status").takeIf { it.isFile }?.readText()?.trim()?.toInt()
            return jsonAnswer(status ?: 200, file.readText().replace(URL_TOKEN, server.url("/").toString().trimEnd('/')))
        }
    }

    /** A seed's file link: GET /media/<path> is the seed's file media/<path>, when there is one. */
    private fun mediaFile(method: String, segments: List<String>): Pair<String, File>? {
        if (method != "GET" || segments.size < 2 || segments[0] != "media" || segments.any { it.isEmpty() || it == "." || it == ".." }) return null
        val relative = segments.joinToString("/")
        return File(seedDir, relative).takeIf { it.isFile }?.let { relative to it }
    }

    /** The seed's file <path>/<field>=<value>.json for one of a JSON body's [fields], when there is one. */
    private fun bodyFieldFile(path: String, fields: Map<String, String>): String? =
        fields.entries.firstNotNullOfOrNull { (name, value) ->
            "$path/$name=$value.json".takeIf { NAME.matches(name) && VALUE.matches(value) && File(seedDir, it).isFile }
        }

    /** The string and number fields of a GraphQL JSON body's "variables" object (a number as written). */
    private fun variablesOf(body: String): Map<String, String> {
        if (body.isBlank()) return emptyMap()
        try {
            val reader = JsonReader.of(Buffer().writeUtf8(body))
            reader.beginObject()
            while (reader.hasNext()) {
                if (reader.nextName() == "variables") return reader.objectValues() else reader.skipValue()
            }
        } catch (e: Exception) {
            // Not an object: no variables.
        }
        return emptyMap()
    }

    /** The 400 answer to a sign-in whose code differs from the seed's code for the phone, else null. */
    private fun wrongConfirmCode(body: String): MockResponse? {
        val codesFile = File(seedDir, CONFIRM_CODES).takeIf { it.isFile } ?: return null
        val codes = topLevelValues(codesFile.readText())
        val sent = topLevelValues(body)
        val expected = codes[sent["phone"]] ?: return null
        if (sent["confirm_code"] == expected) return null
        return jsonAnswer(400, "{\"errors\": [{\"code\": \"confirm_is_incorrect\", \"detail\": \"Incorrect confirmation code\"}]}")
    }

    /** The top-level string and number fields of a JSON object (a number as written). */
    private fun topLevelValues(json: String): Map<String, String> =
        if (json.isBlank()) emptyMap() else JsonReader.of(Buffer().writeUtf8(json)).objectValues()

    /** The string and number fields of the JSON object the reader is at (a number as written). */
    private fun JsonReader.objectValues(): Map<String, String> {
        val fields = mutableMapOf<String, String>()
        try {
            beginObject()
            while (hasNext()) {
                val name = nextName()
                if (peek() == JsonReader.Token.STRING || peek() == JsonReader.Token.NUMBER) fields[name] = nextString() else skipValue()
            }
        } catch (e: Exception) {
            // Not an object: no fields.
        }
        return fields
    }

    /** The top-level "operationName" of a GraphQL JSON body, or null. */
    private fun operationNameOf(body: String): String? {
        if (body.isBlank()) return null
        return try {
            val reader = JsonReader.of(Buffer().writeUtf8(body))
            reader.beginObject()
            var name: String? = null
            while (reader.hasNext()) {
                if (reader.nextName() == "operationName" && reader.peek() == JsonReader.Token.STRING) {
                    name = reader.nextString()
                } else {
                    reader.skipValue()
                }
            }
            name
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        const val GRAPHQL_PATH = "/graphql"
        const val OPERATION_HEADER = "X-APOLLO-OPERATION-NAME"
        const val URL_TOKEN = "\${STUB_URL}"
        private val NAME = Regex("[A-Za-z_][A-Za-z0-9_]*")
        private val METHOD = Regex("[A-Z]+")
        private val VALUE = Regex("\\+?[A-Za-z0-9_.-]+")
        private const val LOGIN_PATH = "/auth/login"
        private const val CONFIRM_CODES = "auth/confirm_codes.json"
    }
}

/** An answer of the stand-in: [body], a JSON text, with [status]. */
internal fun jsonAnswer(status: Int, body: String): MockResponse =
    MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json; charset=utf-8").setBody(body)
