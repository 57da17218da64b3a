/*
 * Shorthand check for whether an EventStatus is CANCEL.
 */
package permissions

import permissions.EventStatus

val EventStatus.isCancel: Boolean
    get() = this == EventStatus.CANCEL
