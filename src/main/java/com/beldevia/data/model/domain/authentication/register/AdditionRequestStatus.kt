/*
 * Lists the three states an addition request can be in.
 */
package com.beldevia.data.model.domain.authentication.register

enum class AdditionRequestStatus {
    ACCEPTED,
    AWAITING,
    REJECTED
}
