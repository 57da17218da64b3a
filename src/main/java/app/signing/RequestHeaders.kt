/*
 * Request.Builder extensions that each add one header. Three of them take their name-value pair
 * from net.alveto helpers. The signature header hashes the request URL after its query string is
 * removed.
 */
package app.signing

import net.alveto.QratorHasher
import net.alveto.qratorHashHeader
import net.alveto.versionHeader
import okhttp3.Request

fun Request.Builder.withVersionHeader(
    version: String,
): Request.Builder {
    val pair = version.versionHeader()
    return addHeader(pair.first, pair.second)
}

fun Request.Builder.withSignatureHeaders(
    request: Request,
    version: String,
    time: String
): Request.Builder {
    val pair = request.url.toString().stripQueryParams().qratorHashHeader(version, time)
    return addHeader(pair.first, pair.second)
}

fun Request.Builder.withDeviceInfo(): Request.Builder {
    val pair = QratorHasher.timestampHeader()
    return addHeader(pair.first, pair.second)
}

private fun String.stripQueryParams(): String {
    val queryParams = substringAfter("?", "")
    return if (queryParams.isNotEmpty()) {
        replace("?$queryParams", "")
    } else {
        this
    }
}

fun Request.Builder.withUserAgent(): Request.Builder =
    addHeader("User-Agent", "mobile")
