// Stand-in for the server's paging of the notification feed (GET /client_api/notifications/?notification=<id>): the
// page after a notification lists the seed's feed (rest/GET/client_api/notifications.json) from the item whose inner
// notification id follows that one on, so the last page is empty. The first page (no `notification`): null (the seed
// lookup answers).
package stubs.server

import okhttp3.mockwebserver.MockResponse
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

internal object NotificationsFeed {
    fun answer(seedDir: File, method: String, segments: List<String>, after: String?): MockResponse? {
        if (method != "GET" || after == null || segments.joinToString("/") != "client_api/notifications") return null
        val feed = File(seedDir, "rest/GET/client_api/notifications.json").takeIf { it.isFile } ?: return null
        val all = JSONObject(feed.readText()).getJSONArray("content")
        val items = (0 until all.length()).map { all.getJSONObject(it) }
        val from = items.indexOfFirst { it.getJSONObject("notification").getInt("id").toString() == after } + 1
        val page = JSONArray().apply { if (from > 0) items.drop(from).forEach { put(it) } }
        return jsonAnswer(200, JSONObject().put("content", page).toString())
    }
}
