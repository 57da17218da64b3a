/*
 * Top-level shorthands for building text containers, mirrored by an object that forwards to them.
 */
package app.uikit

import androidx.annotation.StringRes

/**
 * The vararg is always copied to a list, so a call with no arguments gives an empty, non-null args
 * list and still goes through formatting.
 */
fun createResourceContainer(@StringRes text: Int, vararg args: String): ComposeTextContainer.ResContainer {
    return ComposeTextContainer.ResContainer(text, args.toList())
}

fun createStringContainer(text: String): ComposeTextContainer.StringContainer {
    return ComposeTextContainer.StringContainer(text)
}

/**
 * The same factories under the object name most screens call them through.
 */
object ComposeTextFactory {
    fun createResourceContainer(@StringRes text: Int, vararg args: String): ComposeTextContainer.ResContainer =
        app.uikit.createResourceContainer(text, *args)

    fun createStringContainer(text: String): ComposeTextContainer.StringContainer =
        app.uikit.createStringContainer(text)
}
