/*
 * Lists the two feedback source kinds, STORE and TWO_GIS.
 */
package com.beldevia.data.model.domain.feedback

enum class FeedbackSourceType {
    STORE, TWO_GIS
}
