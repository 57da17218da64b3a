/*
 * HAR log model for Gson. The version defaults to "1.2", and browser, pages and comment are
 * optional.
 */
package har

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.google.gson.annotations.SerializedName
import harlog.HarBrowser
import harlog.HarCreator
import harlog.HarEntry

data class HarLog(
    @SerializedName("version") val version: String = "1.2",
    @SerializedName("creator") val creator: HarCreator,
    @SerializedName("browser") val browser: HarBrowser? = null,
    @SerializedName("pages") val pages: List<Any>? = null,
    @SerializedName("entries") val entries: List<HarEntry>,
    @SerializedName("comment") val comment: String? = null
) {
    /**
     * Maps each transaction to one HarEntry in the same order. An empty list gives empty entries,
     * and the optional fields stay null.
     */
    constructor(transactions: List<HttpTransaction>, creator: HarCreator) : this(
        version = "1.2",
        creator = creator,
        browser = null,
        pages = null,
        entries = transactions.map(::HarEntry),
        comment = null
    )
}
