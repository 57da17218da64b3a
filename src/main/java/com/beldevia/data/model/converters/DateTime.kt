/*
 * Moshi qualifier that routes annotated Date values through DateTimeConverter's UTC string format.
 */
package com.beldevia.data.model.converters

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class DateTime
