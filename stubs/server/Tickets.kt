// Stand-in for the server's service requests (tickets) that the app makes and cancels.
// A request sent from a service's order form (POST /client_api/tickets/services/, {"id": <service id>, "premise_id",
// "elements": [{"id", "value", ...}], "calendar_event_id"}) becomes a new request of that premise: a new id (t-<n>)
// and number, the first text typed in the form as its text, the service's name and ticket type (the service's card,
// rest/GET/client_api/services/<id>.json), the time now and the status waiting. It is answered
// {"ticket_id": <id>, "invoice": null, "message": null, "is_rated": false}, listed first among the premise's
// requests (GET /client_api/v2/tickets/premises/appeals/<premise id>, the seed's list after it) and has its page
// (GET /client_api/v2/tickets/appeals/<id>/).
// A request cancelled (POST /client_api/v2/tickets/appeals/cancel/, {"appeal_id", "cancel_reason", "cancel_comment"})
// is canceled from then on, in the list and on its page (with the reason sent, by its name in the request's cancel
// reasons, rest/GET/client_api/v2/tickets/appeals/cancel_reason/<id>.json, and the comment sent); the cancel itself is
// answered by the seed (rest/POST/client_api/v2/tickets/appeals/cancel.json).
// A key-issue recording made again for another time (POST /client_api/v2/tickets/key_issue/create/, {"premise_id",
// "id", "date_time"}) is the seed's recording (rest/POST/client_api/v2/tickets/key_issue/detail.json) with a new id
// (ki-<n>) and the time sent, answered so and by its page (POST /client_api/v2/tickets/key_issue/detail/, {"id"});
// from then on the recording's status (POST /client_api/v2/tickets/key_issue/status/, the main page's keys banner) is
// the seed's status (rest/POST/client_api/v2/tickets/key_issue/status.json) with the new recording's id and time.
// Other requests: null (the seed lookup answers).
package stubs.server

import okhttp3.mockwebserver.MockResponse
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

internal class Tickets(private val seedDir: File, private val baseUrl: () -> String) {
    private class Made(val premise: String, val card: JSONObject, val page: JSONObject)

    private val made = CopyOnWriteArrayList<Made>()
    private val canceled = ConcurrentHashMap<String, JSONObject>()
    private val next = AtomicInteger(2001)
    private val recordings = ConcurrentHashMap<String, JSONObject>()
    private val latestRecording = AtomicReference<JSONObject>()

    fun answer(method: String, segments: List<String>, body: String): MockResponse? {
        val path = segments.joinToString("/")
        return when {
            method == "POST" && path == "client_api/tickets/services" -> make(JSONObject(body.ifBlank { "{}" }))
            method == "POST" && path == "client_api/v2/tickets/appeals/cancel" -> {
                val sent = JSONObject(body.ifBlank { "{}" })
                canceled[sent.optString("appeal_id")] = sent
                null
            }
            method == "POST" && path == "client_api/v2/tickets/key_issue/create" -> {
                val recording = JSONObject(read(File(seedDir, "rest/POST/client_api/v2/tickets/key_issue/detail.json")))
                    .put("ticket_id", "ki-${next.getAndIncrement()}").put("date_time", JSONObject(body).getLong("date_time"))
                recordings[recording.getString("ticket_id")] = recording
                latestRecording.set(recording)
                json(recording)
            }
            method == "POST" && path == "client_api/v2/tickets/key_issue/status" -> latestRecording.get()?.let {
                json(JSONObject(read(File(seedDir, "rest/POST/client_api/v2/tickets/key_issue/status.json")))
                    .put("ticket_id", it.getString("ticket_id")).put("date", it.getLong("date_time")))
            }
            method == "POST" && path == "client_api/v2/tickets/key_issue/detail" ->
                recordings[JSONObject(body.ifBlank { "{}" }).optString("id")]?.let { json(it) }
            method == "GET" && segments.size == 6 && path.startsWith("client_api/v2/tickets/premises/appeals/") -> list(segments[5])
            method == "GET" && segments.size == 5 && path.startsWith("client_api/v2/tickets/appeals/") -> page(segments[4])
            else -> null
        }
    }

    private fun make(sent: JSONObject): MockResponse {
        val number = next.getAndIncrement()
        val id = "t-$number"
        val serviceId = sent.optString("id")
        val service = File(seedDir, "rest/GET/client_api/services/$serviceId.json").takeIf { it.isFile }
            ?.let { JSONObject(it.readText()) } ?: JSONObject().put("name", serviceId)
        val elements = sent.optJSONArray("elements") ?: JSONArray()
        val text = (0 until elements.length()).map { elements.getJSONObject(it).opt("value") }
            .firstOrNull { it is String && it.isNotBlank() } ?: service.getString("name")
        val card = JSONObject()
            .put("id", id)
            .put("number", number.toString())
            .put("text", text)
            .put("date", System.currentTimeMillis() / 1000)
            .put("status", JSONObject().put("code", "waiting").put("label", "Waiting"))
            .put("service", JSONObject().put("id", serviceId).put("name", service.getString("name")))
            .put("feedback", JSONObject.NULL)
            .put("chat", JSONObject.NULL)
            .put("date_planned_completion", JSONObject.NULL)
            .put("date_complete", JSONObject.NULL)
            .put("overdue_days", JSONObject.NULL)
            .put("date_specialist_arrival", JSONObject.NULL)
            .put("csi_rate_availability", false)
        val page = JSONObject(card.toString())
            .put("service", JSONObject().put("id", serviceId).put("name", service.getString("name"))
                .put("service_type", "constructor").put("elements", JSONArray()))
            .put("chat_enabled", false)
            .put("manager", JSONObject.NULL)
            .put("ticket_type", service.optJSONObject("ticket_type")
                ?: JSONObject().put("id", "tt-$serviceId").put("name", service.getString("name")))
            .put("work_time_total", JSONObject.NULL)
            .put("invoice_id", JSONObject.NULL)
            .put("cancel_reason", JSONObject.NULL)
            .put("cancel_comment", JSONObject.NULL)
            .put("request_cancel_reason", true)
            .put("is_chat_open", false)
        made += Made(sent.optString("premise_id"), card, page)
        return json(JSONObject().put("ticket_id", id).put("invoice", JSONObject.NULL)
            .put("message", JSONObject.NULL).put("is_rated", false))
    }

    /** The premise's requests: those made here, newest first, then the seed's; canceled ones as such. */
    private fun list(premise: String): MockResponse? {
        val seed = File(seedDir, "rest/GET/client_api/v2/tickets/premises/appeals/$premise.json").takeIf { it.isFile }
        val mine = made.filter { it.premise == premise }.reversed().map { it.card }
        if (seed == null && mine.isEmpty()) return null
        val seeded = seed?.let { JSONObject(read(it)) } ?: JSONObject().put("results", JSONArray())
        val results = JSONArray()
        val seedResults = seeded.getJSONArray("results")
        (mine + (0 until seedResults.length()).map { seedResults.getJSONObject(it) }).forEach { results.put(canceledAs(it)) }
        return json(seeded.put("results", results))
    }

    private fun page(id: String): MockResponse? {
        val page = made.firstOrNull { it.card.getString("id") == id }?.page
            ?: File(seedDir, "rest/GET/client_api/v2/tickets/appeals/$id.json").takeIf { it.isFile && canceled.containsKey(id) }
                ?.let { JSONObject(read(it)) }
            ?: return null
        val sent = canceled[id]
        return json(canceledAs(JSONObject(page.toString())).apply {
            if (sent != null) put("cancel_reason", reasonName(id, sent.optString("cancel_reason"))).put("cancel_comment", sent.opt("cancel_comment"))
        })
    }

    /** The name of the reason sent, from the request's cancel reasons (the seed's list the dialog showed); the code where it has none. */
    private fun reasonName(id: String, code: String): String {
        val reasons = File(seedDir, "rest/GET/client_api/v2/tickets/appeals/cancel_reason/$id.json").takeIf { it.isFile }
            ?.let { JSONArray(read(it)) } ?: return code
        return (0 until reasons.length()).map { reasons.getJSONObject(it) }.firstOrNull { it.optString("code") == code }?.optString("name") ?: code
    }

    private fun read(file: File) = file.readText().replace(StubServer.URL_TOKEN, baseUrl())

    private fun canceledAs(ticket: JSONObject): JSONObject =
        if (canceled.containsKey(ticket.optString("id"))) JSONObject(ticket.toString())
            .put("status", JSONObject().put("code", "canceled").put("label", "Canceled")) else ticket

    private fun json(body: JSONObject) = jsonAnswer(200, body.toString())
}
