/*
 * Moshi qualifier that routes annotated Date values through LongDateConverter as epoch seconds.
 */
package com.beldevia.data.model.converters

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class LongDate
