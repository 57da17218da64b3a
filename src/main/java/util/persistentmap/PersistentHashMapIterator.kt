package util.persistentmap

internal abstract class PersistentHashMapIterator<K, V, T>(
    rootNode: TrieNode<K, V>,
    protected val path: Array<TrieIteratorSlot<K, V, T>>
) : Iterator<T> {
    private var index = 0
    private var hasRemaining = true

    init {
        // Level 0 covers the first m() * 2 slots of the root's buffer.
        path[0].l(rootNode.p(), rootNode.m() * 2)
        // Moves to the first entry, or marks the iterator finished if there is none.
        advance()
    }

    /** Throws if there is no next element. */
    private fun ensureHasNext() {
        if (hasNext()) return
        throw NoSuchElementException()
    }

    /** Attempts to advance nodes in a depth first manner, setting the index at a node with a value. */
    private fun advance() {
        if (this.path[index].g()) {
            return
        }
        // Walks back up from the deepest level. Each exhausted level is reset to an empty node
        // before its parent moves on.
        for (level in index downTo 0) {
            var newIndex = findNextLeaf(level)
            if (newIndex == -1 && path[level].i()) {
                this.path[level].k()
                newIndex = findNextLeaf(level)
            }
            if (newIndex != -1) {
                this.index = newIndex
                return
            }
            if (level > 0) {
                this.path[level - 1].k()
            }
            this.path[level].l(TrieNode.a().p(), 0)
        }
        // Reached only after every level is exhausted.
        this.hasRemaining = false
    }

    /** Returns the level of the next leaf node (element) from the current indexed stack, or -1. */
    private fun findNextLeaf(index: Int): Int {
        if (this.path[index].g()) {
            return index
        }
        if (this.path[index].i()) {
            val node = this.path[index].b()
            // At level 6 the node's whole buffer is walked
            if (index == 6) {
                // Reaching level 6 writes path[7], so path needs at least eight slots.
                this.path[index + 1].l(node.p(), node.p().size)
            } else {
                this.path[index + 1].l(node.p(), node.m() * 2)
            }
            return findNextLeaf(index + 1)
        }
        return -1
    }

    override fun hasNext(): Boolean {
        return this.hasRemaining
    }

    /** Returns the key at the current index in the [path]. */
    protected fun currentKey(): K {
        ensureHasNext()
        return this.path[index].a()
    }

    protected fun setIndex(index: Int) {
        this.index = index
    }

    override fun next(): T {
        ensureHasNext()
        // Advances after reading, so hasNext already reflects the following element.
        val result: T = this.path[this.index].next()
        advance()
        return result
    }
}
