// Stand-in for the server's requests to join a premise (listed by POST /client_api/v2/account_requests/, the seed's
// rest/POST/client_api/v2/account_requests.json): a request accepted or declined (GET
// /client_api/v2/account_requests/accept/<id>/ or decline/<id>/, answered by the seed) is no longer listed.
// Other requests, and the list while none was answered: null (the seed lookup answers).
package stubs.server

import okhttp3.mockwebserver.MockResponse
import org.json.JSONArray
import java.io.File
import java.util.concurrent.ConcurrentHashMap

internal class JoinRequests(private val seedDir: File) {
    private val answered = ConcurrentHashMap.newKeySet<String>()

    fun answer(method: String, segments: List<String>): MockResponse? {
        val path = segments.joinToString("/")
        ANSWERED.matchEntire(path)?.let { answered += it.groupValues[1]; return null }
        if (method != "POST" || path != "client_api/v2/account_requests" || answered.isEmpty()) return null
        val seeded = File(seedDir, "rest/POST/client_api/v2/account_requests.json").takeIf { it.isFile } ?: return null
        val all = JSONArray(seeded.readText())
        val left = JSONArray()
        for (i in 0 until all.length()) all.getJSONObject(i).takeIf { it.getString("id") !in answered }?.let { left.put(it) }
        return jsonAnswer(200, left.toString())
    }

    private companion object {
        val ANSWERED = Regex("client_api/v2/account_requests/(?:accept|decline)/([^/]+)")
    }
}
