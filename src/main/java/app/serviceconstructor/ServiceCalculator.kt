/*
 * Computes totals and derived lists for a service built as a tree of blocks, given a map of
 * selections keyed by block id. Every public query starts from the service's top-level blocks and
 * expands each one through visibleChildBlocks. That function keeps only the dependants unlocked by
 * their parent's selection, so selections stored for hidden blocks never affect price, work time,
 * chosen constructors, product rows or required-block checks. The object holds no state, and
 * defaultSelections builds an initial map that can be passed to the other queries.
 */
package app.serviceconstructor

import app.service.selection.AddedProduct
import app.service.selection.getSelectedQuantity
import app.service.selection.ServiceSelection
import app.service.selection.ServiceSelection.IdsSelection
import app.service.selection.ServiceSelection.MultiSelection
import app.service.selection.ServiceSelection.ProductsSelection
import app.service.selection.ServiceSelection.SingleSelection
import app.service.selection.ServiceSelection.UserCommentTyping
import app.service.selection.toConstructorSelection
import com.beldevia.data.model.domain.providedservice.HierarchyBlock
import com.beldevia.data.model.domain.providedservice.ServiceBlock
import com.beldevia.data.model.domain.providedservice.ServiceConstructorSelection
import com.beldevia.data.model.domain.providedservice.ServiceWithBlockHierarchy

object ServiceCalculator {

    fun totalPrice(
        service: ServiceWithBlockHierarchy,
        selection: Map<String, ServiceSelection>
    ): Float {
        // Only product blocks among the visible ones are summed. With no blocks, or no product
        // selections, the result is 0.
        return service.blocks
            .asSequence()
            .map { expandVisibleBlock(selection, it) }
            .flatten()
            .filterIsInstance<ServiceBlock.ProductsBlock>()
            .map { productPrice(selection, it) }
            .sum()
    }

    //expands a block together with its visible dependant blocks, recursively
    private fun expandVisibleBlock(
        selections: Map<String, ServiceSelection>,
        hierarchyBlock: HierarchyBlock
    ): List<ServiceBlock> {
        // The result is depth-first, with each block's visible dependants listed before the block
        // itself.
        return visibleChildBlocks(hierarchyBlock, selections)
    }

    private fun visibleChildBlocks(
        hierarchyBlock: HierarchyBlock,
        selections: Map<String, ServiceSelection>
    ): List<ServiceBlock> {
        val block = hierarchyBlock.block
        // Only id-based selections can unlock dependants. Any other selection type yields an empty
        // id set here.
        val selectedIds = (selections[block.id] as? IdsSelection)?.ids.orEmpty()
        val hasUserComment =
            ((selections[block.id] as? UserCommentTyping)?.typedComment?.isNotEmpty() == true)
        return hierarchyBlock.dependantBlocks
            .filter {
                // A dependant is kept when it lists no options and the parent has any id selected,
                // when it shares an option with the selected ids, or when the parent has a
                // non-empty typed comment. For example, with parent ids {a}, a child with options
                // {a,b} is shown, one with {c} is hidden and one with {} is shown. A hidden child
                // is not recursed into, so its whole subtree drops out.
                val options = it.block.dependencyBlock?.dependencyOptions.orEmpty()
                (options.isEmpty() && selectedIds.isNotEmpty()) || selectedIds.intersect(options)
                    .isNotEmpty() || hasUserComment
            }
            .map { visibleChildBlocks(it, selections) }
            .flatten() + block
    }

    private fun productPrice(
        selections: Map<String, ServiceSelection>,
        block: ServiceBlock.ProductsBlock
    ): Float {
        // Each available product adds its price times its selected quantity; for example, price
        // 12.5 at quantity 2 adds 25.0.
        val productsInSelection = (selections[block.id] as? ProductsSelection)?.products
        return block.availableProducts.map {
            it.price * productsInSelection.getSelectedQuantity(it.id)
        }.sum()
    }

    fun totalWorkTime(
        service: ServiceWithBlockHierarchy,
        selection: Map<String, ServiceSelection>
    ): Int {
        return service.blocks
            .asSequence()
            .map { expandChildBlock(selection, it) }
            .flatten()
            .filterIsInstance<ServiceBlock.ProductsBlock>()
            .map { productWorkTime(selection, it) }
            .sum()
    }

    //expands a block together with its visible dependant blocks, recursively
    private fun expandChildBlock(
        selections: Map<String, ServiceSelection>,
        hierarchyBlock: HierarchyBlock
    ): List<ServiceBlock> {
        return visibleChildBlocks(hierarchyBlock, selections)
    }

    private fun productWorkTime(
        selections: Map<String, ServiceSelection>,
        block: ServiceBlock.ProductsBlock
    ): Int {
        val productsInSelection = (selections[block.id] as? ProductsSelection)?.products
        // A product without a work time adds 0; for example, work time 30 at quantity 3 adds 90.
        return block.availableProducts.map {
            (it.workTime?.times(productsInSelection.getSelectedQuantity(it.id)))
                ?: 0
        }.sum()
    }

    fun defaultSelections(service: ServiceWithBlockHierarchy): Map<String, ServiceSelection> {
        // Merges the default map of each tree. If two trees share a block id, the later tree's
        // entry wins.
        return service.blocks.map { collectDefaults(it) }
            .fold(emptyMap()) { acc, map -> acc + map }
    }

    private fun collectDefaults(block: HierarchyBlock): Map<String, ServiceSelection> {
        val defaults = mutableMapOf<String, ServiceSelection>()
        // The block's own default goes in first, so a descendant with the same id would replace
        // it.
        defaultSelectionOf(block)?.let { defaults += it }
        block.dependantBlocks.forEach { defaults.putAll(collectDefaults(it)) }
        return defaults
    }

    fun selectedConstructors(
        service: ServiceWithBlockHierarchy,
        selections: Map<String, ServiceSelection>
    ): List<ServiceConstructorSelection> {
        // Results follow visibleChildBlocks order. A visible block with no selection, or whose
        // selection reports unselected, is dropped.
        return service.blocks
            .map { visibleChildBlocks(it, selections) }
            .asSequence()
            .flatten()
            .map { pairWithSelection(selections, it) }
            .filter { isSelected(it) }
            .map { toConstructorSelection(it) }
            .toList()
    }

    private fun pairWithSelection(
        selections: Map<String, ServiceSelection>,
        block: ServiceBlock
    ): Pair<ServiceBlock, ServiceSelection?> =
        block to selections[block.id]

    private fun isSelected(it: Pair<ServiceBlock, ServiceSelection?>): Boolean =
        it.second?.isSelected() ?: false

    /**
     * This is only called after isSelected has filtered out pairs whose selection is null.
     */
    private fun toConstructorSelection(it: Pair<ServiceBlock, ServiceSelection?>): ServiceConstructorSelection =
        it.second!!.toConstructorSelection(it.first)

    fun collectProductItems(
        service: ServiceWithBlockHierarchy,
        selections: Map<String, ServiceSelection>
    ): List<AddedProduct> =
        service.blocks
            .asSequence()
            .map { expandBlock(selections, it) }
            .flatten()
            .filterIsInstance<ServiceBlock.ProductsBlock>()
            .map { productRows(selections, it) }
            .flatten()
            .toList()


    private fun expandBlock(
        selections: Map<String, ServiceSelection>,
        hierarchyBlock: HierarchyBlock
    ): List<ServiceBlock> {
        return visibleChildBlocks(hierarchyBlock, selections)
    }

    private fun productRows(
        selections: Map<String, ServiceSelection>,
        productsBlock: ServiceBlock.ProductsBlock
    ): List<AddedProduct> {
        // Yields one row per product with a positive selected amount, each tagged with the block
        // id.
        return productsBlock.availableProducts
            .map { product ->
                val items = (selections[productsBlock.id] as? ProductsSelection)?.products
                val selectedQuantity = items.getSelectedQuantity(product.id)
                AddedProduct(product, selectedQuantity, productsBlock.id)
            }
            .filter { it.amount > 0 }
    }

    private fun defaultSelectionOf(
        block: HierarchyBlock
    ): Pair<String, ServiceSelection>? {
        // Only single- and multi-selection blocks that declare a default produce an entry.
        // Multi-selection defaults are turned into a set, so duplicates collapse.
        return when (val block = block.block) {
            is ServiceBlock.SingleSelectionBlock -> block.default?.let { block.id to SingleSelection(it) }
            is ServiceBlock.MultiSelectionBlock -> block.defaults?.let { block.id to MultiSelection(it.toSet()) }
            else -> null
        }
    }

    /**
     * A required block hidden by its parent's choice is not reported. A visible required block
     * with no selection at all counts as unselected.
     */
    fun unselectedRequiredBlocks(
        service: ServiceWithBlockHierarchy,
        selections: Map<String, ServiceSelection>
    ): List<ServiceBlock> = service.blocks
        .map { visibleChildBlocks(it, selections) }
        .flatten()
        .filter { it.required && selections[it.id]?.isSelected() != true }
}
