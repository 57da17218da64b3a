/*
 * Three construction stages; declaration order fixes each ordinal and compareTo order.
 */
package com.beldevia.data.model.domain.main_page

enum class ConstructionStage {
    BUILD, RENOVATION, COMPLETED
}
