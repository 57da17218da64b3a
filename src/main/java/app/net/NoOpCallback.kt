package app.net

/** Cancellation handler that ignores the cause. */
internal object NoOpCallback : (Throwable) -> Unit {
    private fun ignore(it: Throwable) {}
    /**
     * Used as onCancellation, so a resume after cancellation has no side effect.
     */
    override fun invoke(cause: Throwable) = ignore(cause)
}
