// Stand-in for the server's check of a meter reading (POST /client_api/meter/<id>/metering/, a JSON
// list of tariff values). It compares each value sent with that tariff's latest reading in the
// seed's meter card (rest/GET/client_api/meter/<id>.json, field "metering"): a lower value is refused
// with 400 and the server's error form the app reads ({"errors": [{"detail": ...}]}); otherwise 201 with an empty body. Meters without a seeded card: null
// (the seed lookup answers).
package stubs.server

import okhttp3.mockwebserver.MockResponse
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

internal object MeterReadings {
    private val PATH = Regex("client_api/meter/(\\d+)/metering")

    fun answer(seedDir: File, method: String, segments: List<String>, body: String): MockResponse? {
        if (method != "POST") return null
        val id = PATH.matchEntire(segments.joinToString("/"))?.groupValues?.get(1) ?: return null
        val card = File(seedDir, "rest/GET/client_api/meter/$id.json").takeIf { it.isFile } ?: return null
        val readings = JSONObject(card.readText()).getJSONArray("metering")
        val latest = (0 until readings.length()).map { readings.getJSONObject(it) }.maxByOrNull { it.getLong("date") }
            ?.getJSONArray("metering")
        val sent = JSONArray(body.ifBlank { "[]" })
        for (i in 0 until sent.length()) {
            val last = latest?.optJSONObject(i)?.getDouble("value") ?: continue
            if (sent.getDouble(i) < last) {
                return jsonAnswer(400, JSONObject().put("errors", JSONArray().put(JSONObject().put("detail", "The reading is lower than the previous one ($last)"))).toString())
            }
        }
        return jsonAnswer(201, "")
    }
}
