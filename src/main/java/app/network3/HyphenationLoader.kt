/*
 * Loads hyphenation pattern trees from classpath XML files named by language code and caches one
 * tree per code, so each language is parsed once and shared across threads.
 */
package app.network3

import org.apache.fop.hyphenation.HyphenationTree
import org.xml.sax.InputSource
import java.util.concurrent.ConcurrentHashMap

internal object HyphenationLoader {
    private val treeCache = ConcurrentHashMap<String, HyphenationTree>()

    private fun loadTree(languageCode: String): HyphenationTree {
        val fileName = "/hyph-$languageCode.xml"

        // If the resource is missing, the exception reaches getTree's caller and nothing is cached
        // for that code.
        val inputStream = this::class.java.getResourceAsStream(fileName)
            ?: throw IllegalArgumentException("Hypenation resource file not found: ${fileName}. Please make sure if it placed in src/main/resources/")

        val hyphenationTree = HyphenationTree()
        inputStream.use { hyphenationTree.loadPatterns(InputSource(it)) }

        return hyphenationTree
    }

    fun getTree(lang: String): HyphenationTree = treeCache.computeIfAbsent(lang) { loadTree(it) }
}
