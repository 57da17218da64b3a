/*
 * Wraps a single premise id that may be null, so equality compares only that id.
 */
package com.beldevia.data.model.domain.authentication

data class LinkNpsInfo(val premiseId: String?)
