/*
 * A Qualifier keyed by a Kotlin class, whose value is taken from getCachedName once at
 * construction. Equality and hashCode rely only on that value, so two TypeKeys whose classes yield
 * the same name are equal.
 */
package typekeys

import app.typenames.getCachedName
import kotlin.reflect.KClass

class TypeKey(private val type: KClass<*>) : Qualifier {
    override val value: String = type.getCachedName()

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other == null || this::class != other::class -> false
            value != (other as TypeKey).value -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "q:'$value'"
    }
}
