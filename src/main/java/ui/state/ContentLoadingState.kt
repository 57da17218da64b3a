package ui.state

/**
 * Вспомогательный класс для работы с асинхронной загрузкой данных.
 * Предоставляет информацию о состоянии загрузки контента
 * и доступ к контенту после завершения загрузки.
 */
data class ContentLoadingState(
		private val state: LoadingStatus,
		private val content: Any? = null,
		private val exception: Throwable? = null
) {
	
	val isFailed: Boolean
		get() = state == LoadingStatus.FAILED
	
	val isLoading: Boolean
		get() = state == LoadingStatus.LOADING
	
	val isSuccess: Boolean
		get() = state == LoadingStatus.SUCCESS
	
	/**
	 * Throws on null content, including success(null); check isSuccess and expect non-null content
	 * first.
	 */
	fun getContent(): Any {
		return content!!
	}
	
	/**
	 * Throws unless built by failed(), the only factory that sets an exception.
	 */
	fun getException(): Throwable {
		return exception!!
	}
	
	enum class LoadingStatus {
		LOADING,
		SUCCESS,
		FAILED
	}
	
	companion object {
		// The code argument is accepted but not stored
		fun loading(code: Int = 0): ContentLoadingState {
			return ContentLoadingState(LoadingStatus.LOADING)
		}
		
		fun success(content: Any?, code: Int = 0): ContentLoadingState {
			return ContentLoadingState(LoadingStatus.SUCCESS, content)
		}
		
		fun failed(exception: Throwable, code: Int = 0): ContentLoadingState {
			return ContentLoadingState(LoadingStatus.FAILED, exception = exception)
		}
	}
	
}
