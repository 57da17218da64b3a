package app.fragments

/**
 * Navigation of the project page's card section (feedback.review.ReviewViewModel): the gallery of
 * the project's images, opened at the tapped one.
 */
interface ReviewRouter {
    fun openGallery(position: Int, images: List<String>)
}
