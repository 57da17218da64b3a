/*
 * Holds one page's load status and key with optional content or error. getContent and getException
 * fail with NullPointerException when their value is null.
 */
package ui.state

class PagedContentState(
		private val state: PageStatus,
		val page: PageKey,
		private val content: Any? = null,
		private val exception: Throwable? = null
) {

	val isFailed: Boolean
		get() = state == PageStatus.FAILED

	val isLoading: Boolean
		get() = state == PageStatus.LOADING

	val isSuccess: Boolean
		get() = state == PageStatus.SUCCESS

	fun getContent(): Any {
		return content!!
	}

	fun getException(): Throwable {
		return exception!!
	}

	enum class PageStatus {
		LOADING,
		SUCCESS,
		FAILED
	}

	companion object
}
