package app.chat

/**
 * Method appends [items] to the beginning of the list
 * and returns a new list without changing the original
 */
public fun <T> List<T>.prependAll(items: List<T>): List<T> {
    // Copies first, so [3].prependAll([1, 2]) gives [1, 2, 3] while the receiver stays [3].
    return toMutableList().apply {
        addAll(0, items)
    }
}

/**
 * Method prepends [item] to the beginning of the list
 * and returns a new list without changing the original
 */
public fun <T> List<T>.prepend(item: T): List<T> {
    return toMutableList().apply {
        add(0, item)
    }
}
