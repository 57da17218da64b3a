/*
 * Read-only entry that compares equal to any Map.Entry with equal key and value.
 */
package util.persistentmap

/**
 * A read-only key-value pair.
 */
internal open class ImmutableMapEntry<K, out V: Any?>(override val key: K, override open val value: V): Map.Entry<K, V> {
    override fun equals(other: Any?): Boolean {
        return other is Map.Entry<*, *> && other.key == this.key && other.value == this.value
    }

    override fun hashCode(): Int {
        // XOR of key and value hashes with null as 0, e.g. 5 and 3 give 6.
        return (this.key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "$key=$value"
    }
}
