/*
 * Companion functions of and ofName both build a new Qualifier2 from the name.
 */
package typekeys

abstract class KeyFactory {
    companion object {
        fun of(name: String): Qualifier2 {
            return Qualifier2(name)
        }

        fun ofName(name: String): Qualifier2 {
            return Qualifier2(name)
        }
    }
}
