/*
 * Groups four gallery page strings into one immutable value with structural equality and copy.
 */
package app.premise

data class GalleryPages(
    val layout: String,
    val tour: String,
    val compass: String,
    val windows: String
)
