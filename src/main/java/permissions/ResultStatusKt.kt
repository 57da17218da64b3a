/*
 * Shorthand checks for whether a ResultStatus is CANCELED or SUCCESS.
 */
package permissions

import permissions.ResultStatus

val ResultStatus.isCanceled: Boolean
    get() = this == ResultStatus.CANCELED
val ResultStatus.isSuccess: Boolean
    get() = this == ResultStatus.SUCCESS
