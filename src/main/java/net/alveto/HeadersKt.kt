package net.alveto

fun String.qratorHashHeader(version: String, time: String): Pair<String, String> {
    val hash = QratorHasher.hash(this, version, time)

    return Pair("X-Qrator-Hash", hash)
}

fun String.versionHeader(): Pair<String, String> {
    return Pair("X-Version", this)
}
