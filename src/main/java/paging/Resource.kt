/*
 * Pairs a value with a load state (loading, success, failed or empty); the Factory builds each
 * state, attaching an error only for failures and a data payload only for successes.
 */
package paging

class Resource<out T>(
    private val state: LoadState,
    val value: T?,
    private val data: Any? = null,
    private val error: Throwable? = null,
) {
    enum class LoadState {
        LOADING, SUCCESS, FAILED, EMPTY
    }

    val isEmpty: Boolean
        get() = state == LoadState.EMPTY
    val isFailed: Boolean
        get() = state == LoadState.FAILED
    val isLoading: Boolean
        get() = state == LoadState.LOADING
    val isSuccess: Boolean
        get() = state == LoadState.SUCCESS

    /**
     * Throws IllegalStateException when data is null, which is the case for any resource built by
     * empty, failed or loading.
     */
    fun requireData(): Any {
        return checkNotNull(data)
    }

    /**
     * Throws IllegalStateException when error is null, which is the case for any resource built by
     * empty, loading or success.
     */
    fun requireError(): Throwable {
        return checkNotNull(error)
    }

    companion object Factory {
        fun <T> empty(): Resource<T> {
            return Resource(LoadState.EMPTY, null)
        }

        fun <T> failed(exception: Throwable, value: T?): Resource<T> {
            return Resource(LoadState.FAILED, value, error = exception)
        }

        fun <T> loading(value: T?): Resource<T> {
            return Resource(LoadState.LOADING, value)
        }

        fun <T> success(data: T, value: T?): Resource<T> {
            return Resource(LoadState.SUCCESS, value, data = data)
        }
    }
}
