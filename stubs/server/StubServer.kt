// Stand-in for the app's servers (the REST `client_api` and the GraphQL endpoint), which can't be had here.
// A local okhttp MockWebServer that answers every request from a seed folder of plain JSON files and
// records what the app sent. It computes nothing of the app's own: a request is answered with the file
// the seed has for it, or 404.
//
// Seed mapping (seedDir is the folder given to the constructor):
//   GraphQL: a request to GRAPHQL_PATH ("/graphql"), or any request carrying the header
//            X-APOLLO-OPERATION-NAME, is answered with  seedDir/graphql/<operationName>.json
//            The operation name is the header X-APOLLO-OPERATION-NAME if sent, else the field
//            "operationName" of the JSON body (POST), else the query parameter operationName (GET).
//   REST:    any other request is answered with  seedDir/rest/<METHOD>/<path segments>.json
//            The path is taken without the query string and without leading/trailing slashes, so
//              GET  /client_api/v2/user/profile/          -> rest/GET/client_api/v2/user/profile.json
//              GET  /client_api/v2/client/premises/?expand=... -> rest/GET/client_api/v2/client/premises.json
//              POST /client_api/v2/auth/login/            -> rest/POST/client_api/v2/auth/login.json
//            Path parameters are plain segments: GET /client_api/v2/premises/summary/1001
//              -> rest/GET/client_api/v2/premises/summary/1001.json
//   A file found is sent with status 200, Content-Type application/json, as it is except that the
//   text ${STUB_URL} is replaced by this server's own base URL without the trailing slash (so that
//   image links in a seed point here, not at an outside host; they get a 404 unless seeded).
//   A file <name>.status beside <name>.json holds another status to answer with (e.g. 422 for an error body).
//   No file: status 404 with {"detail": "no seed file: <the file looked for>"}.
// The seed is read at each request, so a test may add or change files while the server runs.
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

    fun shutdown() {
        server.shutdown()
    }

    private inner class SeedDispatcher : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse {
            val method = request.method ?: "GET"
            val url = request.requestUrl
            val body = request.body.readUtf8()
            val headerOp = request.getHeader(OPERATION_HEADER)
            val isGraphql = headerOp != null || url?.encodedPath?.trimEnd('/') == GRAPHQL_PATH

            val operationName: String?
            val relative: String?
            if (isGraphql) {
                operationName = headerOp ?: operationNameOf(body) ?: url?.queryParameter("operationName")
                relative = operationName?.takeIf { NAME.matches(it) }?.let { "graphql/$it.json" }
            } else {
                operationName = null
                val segments = url?.pathSegments.orEmpty().filter { it.isNotEmpty() }
                val plain = segments.isNotEmpty() &&
                    segments.none { it == "." || it == ".." || it.contains('/') || it.contains('\\') } &&
                    METHOD.matches(method)
                relative = if (plain) "rest/$method/${segments.joinToString("/")}.json" else null
            }

            val file = relative?.let { File(seedDir, it) }?.takeIf { it.isFile }
            recorded.add(StubRequest(method, request.path ?: "", request.headers, body, operationName, file?.let { relative }))

            if (file == null) {
                val looked = relative ?: "(none for ${request.path})"
                return MockResponse()
                    .setResponseCode(404)
                    .setHeader("Content-Type", JSON)
                    .setBody("{\"detail\": \"no seed file: ${looked.replace("\"", "'")}\"}")
            }
            // A seed may answer with another status: the number in a file of the same name ending in .status.
            val status = File(file.path.removeSuffix(".json") + ".status").takeIf { it.isFile }?.readText()?.trim()?.toInt()
            return MockResponse()
                .setResponseCode(status ?: 200)
                .setHeader("Content-Type", JSON)
                .setBody(file.readText().replace(URL_TOKEN, server.url("/").toString().trimEnd('/')))
        }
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
        private const val JSON = "application/json; charset=utf-8"
        private val NAME = Regex("[A-Za-z_][A-Za-z0-9_]*")
        private val METHOD = Regex("[A-Z]+")
    }
}
