package app.velveno

/**
 * Opens a tag's screen; navigation2.TagNavigator implements it (written from its member: no file of the
 * tree defined it and no built file calls it yet).
 */
interface TagOpener {
    fun openTag(tag: String)
}
