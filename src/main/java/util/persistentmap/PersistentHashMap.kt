/*
 * Immutable hash map whose updates return a new map built on an updated trie root, or this same
 * instance when the root call reports no change. Every lookup and update hashes the key, with null
 * hashing to 0, and starts at the root with shift 0. builder() hands this map to a mutable builder
 * for batch edits.
 */
package util.persistentmap

import m0.b_2
import m0.d_2
import m0.f_2

/**
 * An immutable map backed by a trie.
 *
 * @property root The root of the trie.
 * @property size The number of key-value entries in the map.
 */
@Suppress("CanBePrimaryConstructorProperty")
internal open class PersistentHashMap<K, V: Any?>(
   val root: TrieNode<K, V>,
   override val size: Int
): AbstractMap<K, V>(), f_2<K, V> {
    private fun createEntrySet(): d_2<Map.Entry<K, V>> {
        return EntrySetView(this)
    }

    override fun containsKey(key: K): Boolean {
        return this.root.k(key?.hashCode() ?: 0, key, 0)
    }

    override fun builder(): PersistentHashMapBuilder<K, V> {
        return PersistentHashMapBuilder(this)
    }

    override fun get(key: K): V? {
        return this.root.o(key?.hashCode() ?: 0, key, 0)
    }
    override val keys: d_2<K>
        get() = MapKeySet(this)

    fun put(key: K, value: V): PersistentHashMap<K, V> {
        val new = root.P(key?.hashCode() ?: 0, key, value, 0)
            ?: return this
        // A null from P returns this map; otherwise the size grows by new.b().
        return PersistentHashMap(new.a(), size + new.b())
    }

    fun remove(key: K): PersistentHashMap<K, V> {
        val new = root.Q(key?.hashCode() ?: 0, key, 0)
        return when {
            // An unchanged root returns this map as is; a null root yields the shared empty map;
            // otherwise the size drops by one.
            this.root === new -> this
            new == null -> emptyOf()
            else -> PersistentHashMap(new, size - 1)
        }
    }

    final override val entries: Set<Map.Entry<K, V>>
        get() {
            val aEntrySet = this.createEntrySet()
            return aEntrySet
        }
    override val values: b_2<V>
        get() = MapValues(this)

    companion object {
        /**
         * The empty [PersistentHashMap].
         */
        private val EMPTY = PersistentHashMap<Nothing, Nothing>(TrieNode.a(), 0)

        @Suppress("UNCHECKED_CAST")
        fun <K, V: Any?> emptyOf(): PersistentHashMap<K, V> {
            // The unchecked cast holds because the empty map contains no entries of either type.
            return EMPTY as PersistentHashMap<K, V>
        }
    }
}
