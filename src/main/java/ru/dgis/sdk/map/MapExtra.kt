package ru.dgis.sdk.map

/**
 * Wraps the pointer from cloneNativePtr in a new Map handle.
 */
fun Map.clone(): Map = Map(cloneNativePtr())

/** Removes value of attribute with the specified name. */
fun Map.removeAttribute(name: String) = attributes.use {
    it.removeAttribute(name)
}

/**
 * The Attributes handle is closed right after the write.
 */
fun Map.setAttribute(name: String, value: AttributeValue) = attributes.use {
    it.setAttributeValue(name, value)
}
