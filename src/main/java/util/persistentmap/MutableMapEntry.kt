package util.persistentmap

/**
 * A map entry whose [setValue] also passes the new value on to its owner.
 */
internal class MutableMapEntry<K, V: Any?>(
    private val owner: MapOwner<K, V>,
    key: K,
    override var value: V
): ImmutableMapEntry<K, V>(key, value), MutableMap.MutableEntry<K, V> {
    /**
     * Writes through to the owner so the map sees the change, and returns the old value.
     */
    override fun setValue(newValue: V): V {
        val oldValue = this.value
        this.value = newValue
        owner.b(key, newValue)
        return oldValue
    }
}
