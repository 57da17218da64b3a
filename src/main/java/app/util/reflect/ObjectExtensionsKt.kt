/*
 * Builds identity strings from cached class names and hash codes, and makes type keys.
 */
package app.util.reflect

import app.typenames.getCachedName
import typekeys.TypeKey

fun Any.toIdentityString(): String = this::class.getCachedName() + "@" + hashCode()

fun Any.kotlinClassRef() = TypeKey(this::class)
