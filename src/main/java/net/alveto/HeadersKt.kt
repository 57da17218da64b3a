package net.alveto

import http.Header

fun String.qratorHashHeader(version: String, time: String): Header {
    val hash = QratorHasher.hash(this, version, time)

    return Header("X-Qrator-Hash", hash)
}

fun String.versionHeader(): Header {
    return Header("X-Version", this)
}
