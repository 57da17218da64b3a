package dialog

/** Контент для отображения в диалоге. */
data class DialogContent(
    val title: CharSequence?,
    val message: CharSequence,
    val actionBtn: CharSequence,
    val cancelBtn: CharSequence,
)
