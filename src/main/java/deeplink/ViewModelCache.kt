package deeplink

import androidx.lifecycle.K_2

/**
 * Кэш экземпляров [K_2] по паре (className, tag). [getViewModel] возвращает
 * сохранённый экземпляр либо создаёт новый и добавляет его в кэш.
 */
class ViewModelCache {

    /**
     * Keyed by (className, tag); the same pair always returns the same instance, and nothing here
     * removes entries.
     */
    private val cache = mutableMapOf<Pair<String, String>, K_2>()

    fun getViewModel(className: String, tag: String): K_2 =
        cache.getOrPut(className to tag) { K_2() }
}
