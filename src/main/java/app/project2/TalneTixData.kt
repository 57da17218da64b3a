/*
 * Holds a preview, a URL, and the slug and name of its project.
 */
package app.project2

data class TalneTixData(
    val preview: String,
    val url: String,
    val projectSlug: String,
    val projectName: String,
)
