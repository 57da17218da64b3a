/*
 * Links a service block to its selection, which may be null, and to its nested dependent blocks.
 */
package app.service.selection

import com.beldevia.data.model.domain.providedservice.ServiceBlock

data class SelectionBlock(
    val block: ServiceBlock,
    val selectionInfo: ServiceSelection?,
    val dependent: List<SelectionBlock>
) {
    val serviceBlock get() = block
}
