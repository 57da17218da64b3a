/*
 * Root HAR object that Gson writes under a "log" key, built from captured HTTP transactions.
 */
package har

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.google.gson.annotations.SerializedName
import harlog.HarCreator

data class Har(@SerializedName("log") val log: HarLog) {
    constructor(transactions: List<HttpTransaction>, creator: HarCreator) : this(
        log = HarLog(transactions, creator)
    )
}
