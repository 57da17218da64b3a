/*
 * Hands out Long ids for objects and resolves them back; every method is synchronized on the
 * instance.
 */
package ru.dgis.sdk

internal class ReferenceManager {
    private var maxId = 0L
    private val objects = HashMap<Long, Any>()

    @Synchronized
    fun addObject(value: Any): Long {
        // Ids start at 1 and are not reused after removal.
        ++maxId
        objects[maxId] = value

        return maxId
    }

    @Synchronized
    fun getObject(id: Long): Any {
        val obj = objects[id]

        // An unknown or removed id throws NullPointerException.
        return obj!!
    }

    @Synchronized
    fun removeObject(id: Long) {
        objects.remove(id)
    }
}
