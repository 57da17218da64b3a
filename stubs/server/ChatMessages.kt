// Stand-in for the server's chat uploads and sent chat messages.
// An upload (multipart POST /client_api/v2/files/files/ or /client_api/v2/files/images/) gets a new id for each
// file part, {"results": [{"id": ...}, ...]}; the part's file name and bytes are kept under that id, and the
// bytes are served back at the file's url (GET /media/chat/<id>/<name>).
// A chat message sent (POST /client_api/v2/chats/<chat id>/messages/, {"text", "images", "files"}) is answered
// with the message as sent, {"result": {...}}: a new id, the text, the images and files uploaded under the ids
// sent ({id, url, name}), the time now (seconds), the signed-in user as author (the "user" of the seed's account,
// rest/GET/client_api/client/profiles.json) and unread. An id nobody uploaded is refused with 400.
// A chat's messages (GET /client_api/chats/<chat id>/messages/?last_message_id=) are the messages sent here, newest
// first, then the seed's (rest/GET/client_api/chats/<chat id>/messages.json); with a last_message_id, the page is
// those older than that message (none when it is the oldest), as the app asks for older pages.
// Chats without a seeded card (rest/GET/client_api/chats/<chat id>.json) and other requests: null (the seed
// lookup answers).
package stubs.server

import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import okio.ByteString
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

internal class ChatMessages(private val seedDir: File, private val baseUrl: () -> String) {
    private class Uploaded(val name: String, val bytes: ByteString)

    private val uploaded = ConcurrentHashMap<Int, Uploaded>()
    private val nextId = AtomicInteger(1001)
    private val sentMessages = ConcurrentHashMap<String, MutableList<JSONObject>>()

    fun answer(method: String, segments: List<String>, contentType: String?, body: ByteString, lastMessageId: String?): MockResponse? {
        val path = segments.joinToString("/")
        return when {
            method == "POST" && UPLOAD.matches(path) -> upload(contentType, body)
            method == "POST" && MESSAGE.matches(path) && File(seedDir, "rest/GET/client_api/chats/${segments[3]}.json").isFile ->
                send(segments[3], body.utf8())
            method == "GET" && PAGE.matches(path) && File(seedDir, "rest/GET/client_api/chats/${segments[2]}/messages.json").isFile ->
                page(segments[2], lastMessageId.orEmpty())
            method == "GET" && FILE.matches(path) -> uploaded[segments[2].toInt()]?.let {
                MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(Buffer().write(it.bytes))
            }
            else -> null
        }
    }

    private fun upload(contentType: String?, body: ByteString): MockResponse {
        val boundary = contentType?.substringAfter("boundary=", "")?.substringBefore(';')?.trim('"')
        if (boundary.isNullOrEmpty()) return refuse("not a multipart request")
        val results = JSONArray()
        MultipartReader(Buffer().write(body), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val name = FILENAME.find(part.headers["Content-Disposition"].orEmpty())?.groupValues?.get(1)
                val bytes = part.body.readByteString()
                if (name == null) continue
                val id = nextId.getAndIncrement()
                uploaded[id] = Uploaded(name, bytes)
                results.put(JSONObject().put("id", id))
            }
        }
        return json(201, JSONObject().put("results", results))
    }

    private fun page(chat: String, lastMessageId: String): MockResponse {
        val seeded = JSONObject(File(seedDir, "rest/GET/client_api/chats/$chat/messages.json").readText().replace(StubServer.URL_TOKEN, baseUrl()))
        val seedResults = seeded.getJSONArray("results")
        val all = sentMessages[chat].orEmpty().reversed() + (0 until seedResults.length()).map { seedResults.getJSONObject(it) }
        val older = if (lastMessageId.isEmpty()) all else all.drop(all.indexOfFirst { it.optString("id") == lastMessageId } + 1)
            .takeIf { all.any { it.optString("id") == lastMessageId } }.orEmpty()
        return json(200, seeded.put("results", JSONArray(older)))
    }

    private fun send(chat: String, body: String): MockResponse {
        val sent = JSONObject(body.ifBlank { "{}" })
        val images = JSONArray()
        val files = JSONArray()
        for ((key, into) in listOf("images" to images, "files" to files)) {
            val ids = sent.optJSONArray(key) ?: continue
            for (i in 0 until ids.length()) {
                val id = ids.getInt(i)
                val file = uploaded[id] ?: return refuse("no uploaded file with id $id")
                into.put(JSONObject().put("id", id).put("url", "${baseUrl()}/media/chat/$id/${file.name}").put("name", file.name))
            }
        }
        val author = JSONObject(File(seedDir, PROFILE).readText()).getString("user")
        val message = JSONObject()
            .put("id", UUID.randomUUID().toString())
            .put("text", sent.optString("text"))
            .put("date", System.currentTimeMillis() / 1000)
            .put("images", images)
            .put("files", files)
            .put("author_id", author)
            .put("is_read", false)
        sentMessages.computeIfAbsent(chat) { CopyOnWriteArrayList() }.add(message)
        return json(201, JSONObject().put("result", message))
    }

    private fun refuse(detail: String) = json(400, JSONObject().put("detail", detail))

    private fun json(status: Int, body: JSONObject) = jsonAnswer(status, body.toString())

    private companion object {
        val UPLOAD = Regex("client_api/v2/files/(files|images)")
        val MESSAGE = Regex("client_api/v2/chats/[^/]+/messages")
        val PAGE = Regex("client_api/chats/[^/]+/messages")
        val FILE = Regex("media/chat/\\d+/[^/]+")
        val FILENAME = Regex("filename=\"([^\"]*)\"")
        const val PROFILE = "rest/GET/client_api/client/profiles.json"
    }
}
