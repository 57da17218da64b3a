/*
 * Mutable builder that edits its own trie root, starting from a PersistentHashMap, and turns it
 * back into a map on build. Each trie update gets this builder as an argument, and put and remove
 * read the old value back from previousValue after clearing it. build returns the last built map
 * again when the root is unchanged, and otherwise renews ownership and wraps the current root.
 */
package util.persistentmap

import m0.f_2
import q0.b_2
import q0.e_2

/**
 * A mutable builder for a [PersistentHashMap].
 */
internal open class PersistentHashMapBuilder<K, V: Any?>(
    private var map: PersistentHashMap<K, V>
): AbstractMutableMap<K, V>(), f_2.a_2<K, V> {
    var root: TrieNode<K, V> = map.root
        private set
    override var size: Int = map.size
        set(value) {
            field = value
            // Every assignment to size also increments modCount, even when the value is equal.
            modCount += 1
        }
    var ownership = e_2()
        protected set
    var previousValue: V? = null
    var modCount: Int = 0

    override fun get(key: K): V? {
        return this.root.o(key?.hashCode() ?: 0, key, 0)
    }

    override val keys: MutableSet<K>
        get () {
            val aBuilderKeySetView = BuilderKeySetView(this)
            return aBuilderKeySetView
        }

    override fun put(key: K, value: V): V? {
        // Cleared first so a value left over from an earlier call is never returned.
        this.previousValue = null
        this.root = root.D(key?.hashCode() ?: 0, key, value, 0, this)
        return this.previousValue
    }

    override fun putAll(from: Map<out K, V>) {
        // Only a PersistentHashMap or a builder, built first, takes the trie merge; any other map
        // goes through super.putAll one entry at a time.
        val fromMap = (from as? PersistentHashMap<K, V>) ?: (from as? PersistentHashMapBuilder<K, V>)?.build()
        if (fromMap !== null) {
            val counter = b_2()
            val oldSize = size
            this.root = this.root.E(fromMap.root, 0, counter, this)
            // counter.a() is subtracted as overlap: 3 existing plus 4 incoming minus 1 gives size
            // 6.
            val newSize = oldSize + fromMap.size - counter.a()
            // Size is assigned only when it changed, so modCount stays put when the merge added
            // nothing.
            if (oldSize != newSize)
                this.size = newSize
        } else {
            super.putAll(from)
        }
    }

    override fun remove(key: K): V? {
        this.previousValue = null
        // A null root from G is replaced by the empty node, so root is never null.
        this.root = (this.root.G(key?.hashCode() ?: 0, key, 0, this) ?: TrieNode.a() as TrieNode<K, V>)
        return this.previousValue
    }

    final override fun remove(key: K, value: V): Boolean {
        val oldSize = this.size
        this.root = (this.root.H(key?.hashCode() ?: 0, key, value, 0, this) ?: TrieNode.a() as TrieNode<K, V>)
        // True only if size changed during the H call, which received this builder.
        return oldSize != this.size
    }

    override fun build(): PersistentHashMap<K, V> {
        // An unchanged root reuses the last built map; a new root gets fresh ownership before
        // being wrapped.
        this.map = if (this.root === this.map.root) this.map else {
            this.ownership = e_2()
            PersistentHashMap(this.root, size)
        }
        return this.map
    }

    override fun clear() {
        // Resetting to the empty node; the size assignment then bumps modCount.
        this.root = TrieNode.a() as TrieNode<K, V>
        this.size = 0
    }

    override fun containsKey(key: K): Boolean {
        return this.root.k(key?.hashCode() ?: 0, key, 0)
    }

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get () {
            val aBuilderKeySetView = BuilderEntrySetView(this)
            return aBuilderKeySetView
        }

    override val values: MutableCollection<V>
        get () {
            val aBuilderValuesView = BuilderValuesView(this)
            return aBuilderValuesView
        }
}
