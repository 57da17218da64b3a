package app.tooltip

/**
 * Creates a key for an object
 *
 * @return Key based on object hash code
 */
fun Any.keyOf(): TooltipKey {
    // Equal objects get equal keys; unequal objects with colliding hash codes share one cache
    // entry.
    return TooltipKey(this.hashCode())
}
