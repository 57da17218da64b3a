/*
 * Builds a tree from a flat list of constructor blocks, where a block's
 * dependencyBlock.dependencyBlock holds its parent's id and blocks with no dependencyBlock are
 * roots, then searches that tree depth first.
 */
package com.beldevia.data.model.domain.providedservice

data class ServiceWithBlockHierarchy(
  val id: String,
  val name: String,
  val description: String,
  val image: String?,
  val buttonTitle: String?,
  val isAutoInvoice: Boolean,
  val blocks: List<HierarchyBlock>,
  val isRated: Boolean,
  val ticketInfo: TicketInfo
)


/**
 * Children are the blocks whose parent id matches this block; they are removed from allBlocks
 * before recursing so deeper levels cannot match them again, and blocks whose parent is never
 * reached are left out.
 */
private fun blockToHierarchyBlock(block: ServiceBlock, allBlocks: MutableList<ServiceBlock>): HierarchyBlock =
    HierarchyBlock(block,
        allBlocks
            .filter { foundBlock -> foundBlock.dependencyBlock?.dependencyBlock == block.id }
            .also { allBlocks.removeAll(it) }
            .map { foundBlock ->
                blockToHierarchyBlock(foundBlock, allBlocks)
            }
    )

fun List<HierarchyBlock>.findDependencyBlockWithId(optionId: String): HierarchyBlock? {
    var foundBlock: HierarchyBlock? = null
    var iterationDepth = 0
    // Checks each block, then its whole subtree, before the next sibling, so the first pre-order
    // match wins; an empty list gives null.
    while (foundBlock == null && iterationDepth < size) {
        val currentBlock = this[iterationDepth]
        if (currentBlock.block.dependencyBlock?.dependencyOptions?.firstOrNull {
                it == optionId
            } != null)
            foundBlock = currentBlock

        if (foundBlock == null) {
            foundBlock =
                currentBlock.dependantBlocks.findDependencyBlockWithId(optionId)
        }
        iterationDepth++
    }
    return foundBlock
}

fun List<HierarchyBlock>.findWithId(id: String): HierarchyBlock? {
    var foundBlock: HierarchyBlock? = null
    var iterationDepth = 0
    // Same pre-order walk, matching on the block id.
    while (foundBlock == null && iterationDepth < size) {
        val currentBlock = this[iterationDepth]
        if (currentBlock.block.id == id)
            foundBlock = currentBlock

        if (foundBlock == null) {
            foundBlock =
                currentBlock.dependantBlocks.findWithId(id)
        }
        iterationDepth++
    }
    return foundBlock
}

fun ServiceConstructor.toServiceWithBlockHierarchy(): ServiceWithBlockHierarchy {
    val (mainBlocks, dependantBlocks) = blocks.partition { serviceBlock ->
        serviceBlock.dependencyBlock == null
    }
    // Each root gets a fresh copy of the dependant blocks; for example, C under A and D under C
    // yield A{C{D}}.
    val hierarchyBlocks = mainBlocks.map { block ->
        blockToHierarchyBlock(block, dependantBlocks.toMutableList())
    }
    return ServiceWithBlockHierarchy(
        id,
        name,
        description,
        image,
        buttonTitle,
        isAutoInvoice,
        hierarchyBlocks,
        isRated,
        ticketInfo
    )
}
