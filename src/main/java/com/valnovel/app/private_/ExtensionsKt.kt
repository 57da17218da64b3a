@file:JvmName("ExtensionsKt")

package com.valnovel.app.private_

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Drops only one trailing slash, so "a//" becomes "a/". Null comes back as null.
 */
fun String?.checkUrl(): String? {
	return if (this?.endsWith("/") == true) {
		this.substring(0, this.length - 1)
	} else {
		this
	}
}

// Emits each value of the range as an Int, waiting [delay] ms before each one.
fun LongRange.flowTimer(delay: Long = 1000L) =
	asSequence().asFlow()
		.onEach { delay(delay) }
		.map { it.toInt() }
