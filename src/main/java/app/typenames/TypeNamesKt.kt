/*
 * Looks up class names through KoinAppHolder and keeps them in a map, so later lookups for the
 * same class reuse the stored name.
 */
package app.typenames

import platform.KoinAppHolder
import kotlin.reflect.KClass

private val nameCache: MutableMap<KClass<*>, String> = KoinAppHolder.newMap()

internal fun KClass<*>.getCachedName(): String =
    nameCache[this] ?: computeName()

internal fun KClass<*>.computeName(): String =
    KoinAppHolder.getClassName(this).also { nameCache[this] = it }
