// Stand-in for the server's catalogue of premises for sale (GraphQL FiltersV2, FlatsCountV2, PremisesListV2).
// The premises are read from the seed's graphql/catalogue/premises.json: each entry has the "node" the list
// answers with and the "filter" values it is found by (city, project, building, section, completion date,
// features, special offers). FiltersV2 gives the specs (choices and ranges) over the city's premises of
// the type asked, FlatsCountV2 the count and the same facets over the premises the variables find, and
// PremisesListV2 a page of those premises (first/after; the cursor is the position in the found list),
// PremisesInfo (a flat's card) the premises of the type asked with the article sent (or, without one, of
// the pks sent), ParkingInfo (a parking place's or storeroom's card) those of the type asked with the ids sent,
// ObjectsData (a project page's objects) the count and price and area ranges of each type
// among the city's premises of the projects sent.
// Statuses are not seeded and not filtered on. Other operations: null (the seed lookup answers).
package stubs.server

import okhttp3.mockwebserver.MockResponse
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

internal object Catalogue {
    private val CHOICES = listOf("project", "rooms", "building", "section", "completion_date", "special_offers", "features")
    private val RANGES = listOf("price", "area", "floor")

    fun answer(seedDir: File, operationName: String?, body: String): MockResponse? {
        if (operationName !in setOf("FiltersV2", "FlatsCountV2", "PremisesListV2", "PremisesInfo", "ParkingInfo", "ObjectsData")) return null
        val seed = File(seedDir, "graphql/catalogue/premises.json").takeIf { it.isFile } ?: return null
        val json = JSONObject(seed.readText())
        val labels = json.optJSONObject("labels") ?: JSONObject()
        val all = json.getJSONArray("premises").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        val vars = runCatching { JSONObject(body).optJSONObject("variables") }.getOrNull() ?: JSONObject()
        val data = when (operationName) {
            "FiltersV2" -> JSONObject().put("allGlobalFlatsSpecsV2", JSONObject().put("specs",
                facets(all.filter { it.inCity(vars) && it.ofType(vars) }, labels)))
            "FlatsCountV2" -> found(all, vars).let {
                JSONObject().put("allGlobalFlatsFacetsV2", JSONObject().put("count", it.size).put("facets", facets(it, labels)))
            }
            "PremisesInfo" -> {
                val article = vars.optString("article").takeUnless { vars.isNull("article") || it.isEmpty() }
                val pks = vars.list("pk").orEmpty()
                JSONObject().put("allGlobalFlatsV2", cards(all, vars) { n -> if (article != null) n.optString("article") == article else n.optString("pk") in pks })
            }
            "ParkingInfo" -> {
                val ids = vars.list("id").orEmpty()
                JSONObject().put("allGlobalFlats", cards(all, vars) { it.optString("id") in ids })
            }
            "ObjectsData" -> JSONObject().also { out ->
                val projects = vars.list("projects")
                listOf("flat", "parking", "commercial", "pantry").forEach { type ->
                    val of = all.filter { p -> p.inCity(vars) && p.getJSONObject("node").optString("type").equals(type, true) &&
                        (projects == null || p.filterValues("project").any { it in projects }) }
                    val ranges = JSONArray()
                    mapOf("full_final_price" to "price", "area" to "area").forEach { (name, key) ->
                        val values = of.mapNotNull { it.rangeValue(key) }
                        ranges.put(JSONObject().put("__typename", "RangeFacetType").put("name", name)
                            .put("range", JSONObject().put("min", values.minOrNull() ?: 0).put("max", values.maxOrNull() ?: 0)))
                    }
                    out.put(type, JSONObject().put("__typename", "FlatFacetsType").put("count", of.size).put("facets", ranges))
                }
            }
            else -> {
                val list = found(all, vars)
                val from = vars.optString("after").toIntOrNull()?.plus(1) ?: 0
                val first = if (vars.isNull("first")) list.size else vars.optInt("first", list.size)
                val edges = JSONArray()
                list.withIndex().drop(from).take(first).forEach { (i, p) -> edges.put(JSONObject().put("cursor", "$i").put("node", p.getJSONObject("node"))) }
                JSONObject().put("allGlobalFlatsV2", JSONObject().put("totalCount", list.size).put("edges", edges))
            }
        }
        return MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json")
            .setBody(JSONObject().put("data", data).toString())
    }

    /** The premises of the type asked whose node [picks], as a card query's edges. */
    private fun cards(all: List<JSONObject>, vars: JSONObject, picks: (JSONObject) -> Boolean): JSONObject {
        val edges = JSONArray()
        all.filter { it.ofType(vars) }.map { it.getJSONObject("node") }.filter(picks).forEach { edges.put(JSONObject().put("node", it)) }
        return JSONObject().put("edges", edges)
    }

    private fun JSONObject.filterValues(key: String): List<String> {
        val node = getJSONObject("node")
        return when (key) {
            "rooms" -> listOfNotNull(node.opt("rooms")?.takeIf { it != JSONObject.NULL }?.toString())
            else -> when (val v = getJSONObject("filter").opt(key)) {
                is JSONArray -> (0 until v.length()).map { v.getString(it) }
                null, JSONObject.NULL -> emptyList()
                else -> listOf(v.toString())
            }
        }
    }

    private fun JSONObject.rangeValue(key: String): Double? {
        val node = getJSONObject("node")
        return when (key) {
            "price" -> node.optDouble("fullFinalPrice")
            "area" -> node.optDouble("area")
            else -> node.optJSONObject("floor")?.optDouble("number")
        }?.takeIf { !it.isNaN() }
    }

    private fun JSONObject.inCity(vars: JSONObject) =
        vars.isNull("city") || vars.optString("city").isEmpty() || getJSONObject("filter").optString("city") == vars.optString("city")

    private fun JSONObject.ofType(vars: JSONObject) =
        vars.isNull("type") || vars.optString("type").isEmpty() || getJSONObject("node").optString("type").equals(vars.optString("type"), true)

    private fun JSONObject.list(name: String): List<String>? =
        optJSONArray(name)?.let { a -> (0 until a.length()).map { a.getString(it) } }?.takeIf { it.isNotEmpty() }

    private fun JSONObject.bound(name: String): Double? = if (isNull(name)) null else optString(name).toDoubleOrNull()

    /** The premises the variables find: each list sent keeps those with one of its values, each bound those within it. */
    private fun found(all: List<JSONObject>, vars: JSONObject): List<JSONObject> = all.filter { p ->
        val lists = mapOf("project" to "project", "rooms" to "rooms", "building" to "building", "section" to "section",
            "completionDate" to "completion_date", "specialOffers" to "special_offers", "features" to "features")
        val bounds = mapOf("fullFinalPrice" to "price", "area" to "area", "floor" to "floor")
        p.inCity(vars) && p.ofType(vars) &&
            lists.all { (variable, key) -> vars.list(variable)?.let { sent -> p.filterValues(key).any { it in sent } } ?: true } &&
            (vars.list("andSpecialOffers")?.let { p.filterValues("special_offers").containsAll(it) } ?: true) &&
            bounds.all { (variable, key) ->
                val v = p.rangeValue(key)
                val min = vars.bound(variable + "Min")
                val max = vars.bound(variable + "Max")
                (min == null || (v != null && v >= min)) && (max == null || (v != null && v <= max))
            }
    }

    /** Each choice filter's values among the premises (sections grouped under their building), each range's bounds. */
    private fun facets(premises: List<JSONObject>, labels: JSONObject): JSONObject {
        val out = JSONObject()
        fun choice(v: String) = JSONObject().put("value", v).put("label", labels.optString(v, v))
        CHOICES.forEach { key ->
            val choices = JSONArray()
            if (key == "section") {
                premises.groupBy { it.filterValues("building").firstOrNull().orEmpty() }.toSortedMap().forEach { (building, ps) ->
                    val sections = JSONArray()
                    ps.flatMap { it.filterValues("section") }.distinct().sorted().forEach { sections.put(choice(it)) }
                    choices.put(choice(building).put("categories", sections))
                }
            } else {
                premises.flatMap { it.filterValues(key) }.distinct().sorted().forEach { choices.put(choice(it)) }
            }
            out.put(key, JSONObject().put("name", key).put("choices", choices))
        }
        RANGES.forEach { key ->
            val values = premises.mapNotNull { it.rangeValue(key) }
            val range = JSONObject().put("min", values.minOrNull()?.toInt() ?: 0).put("max", values.maxOrNull()?.toInt() ?: 0)
            out.put(key, JSONObject().put("name", key).put("range", range))
        }
        return out
    }
}
