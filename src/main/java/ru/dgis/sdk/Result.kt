/*
 * Holds either a success value or an error. The Nothing type arguments let Success and Failure fit
 * any Result through covariance.
 */
package ru.dgis.sdk

sealed class Result<out S, out E> {
    data class Success<S>(val value: S) : Result<S, Nothing>()

    data class Failure<E>(val error: E) : Result<Nothing, E>()

    val isSuccess: Boolean
        get() = this is Success

    val isFailure: Boolean
        get() = this is Failure

    /**
     * Also returns null for a Success holding null, so use isSuccess to tell the two apart.
     */
    fun getOrNull() = when (this) {
        is Success -> this.value
        is Failure -> null
    }

    fun errorOrNull() = when (this) {
        is Success -> null
        is Failure -> this.error
    }

    inline fun <R> map(transform: (value: S) -> R): Result<R, E> {
        // A Failure is returned unchanged, so transform runs only on success.
        return when (this) {
            is Success -> Success(transform(this.value))
            is Failure -> this
        }
    }

    inline fun fold(onSuccess: (value: S) -> Unit, onFailure: (error: E) -> Unit) {
        when (this) {
            is Success -> onSuccess(this.value)
            is Failure -> onFailure(this.error)
        }
    }
}
