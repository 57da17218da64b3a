/*
 * Exception whose message is supplied by the caller through an overridden property.
 */
package com.beldevia.data.model.converters

class IncorrectDecimalException(override val message: String) : Exception()
