/*
 * Lists the three kinds that a short notification can be tagged with.
 */
package com.beldevia.data.model.domain.main_page

enum class ShortNotificationType {
    ACCIDENT,
    INFO,
    SUCCESS
}
