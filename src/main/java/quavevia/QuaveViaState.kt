/*
 * Gallery state: premise id, pages (null until loaded), and the selected chip section and page.
 */
package quavevia

import app.premise.GalleryPages

data class QuaveViaState(
    val premiseId: String,
    val pages: GalleryPages?,
    val currentSection: Int,
    val currentPage: Int,
)
