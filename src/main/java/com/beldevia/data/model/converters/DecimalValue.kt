/*
 * Runtime-retained marker annotation which, unlike its neighbours, is not a Moshi qualifier.
 */
package com.beldevia.data.model.converters

@Retention(AnnotationRetention.RUNTIME)
internal annotation class DecimalValue
