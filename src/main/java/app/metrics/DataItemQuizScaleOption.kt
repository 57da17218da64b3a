package app.metrics

/**
 * onScaleChanged receives parentId and optionId, then the chosen number.
 */
data class DataItemQuizScaleOption(
    val text: String,
    val optionId: Int,
    val parentId: Int,
    val pointsQty: Int?,
    val number: Int,
    val isLastItem: Boolean,
    val onScaleChanged: (parentId: Int, optionId: Int, Int) -> Unit
)
