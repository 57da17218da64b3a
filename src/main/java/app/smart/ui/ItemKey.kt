/*
 * Pairs an id with a display name; toString yields only the name, while equality compares both
 * fields.
 */
package app.smart.ui

data class ItemKey(val id: Long, val name: String) {
    override fun toString(): String {
        return name
    }
}
