package app.metrics

/**
 * onScaleChanged receives optionId and parentId, then a value that may be null.
 */
data class DataItemQuizScaleOption(
    val text: String,
    val optionId: Int,
    val parentId: Int,
    val pointsQty: Int?,
    val number: Int,
    val isLastItem: Boolean,
    val onScaleChanged: (optionId: Int, parentId: Int, Int?) -> Unit
)
