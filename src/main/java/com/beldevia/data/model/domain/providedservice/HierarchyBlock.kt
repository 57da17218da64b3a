/*
 * Nests ServiceBlock values into a tree; an empty dependantBlocks list ends a branch.
 */
package com.beldevia.data.model.domain.providedservice

data class HierarchyBlock(
        val block: ServiceBlock,
        val dependantBlocks: List<HierarchyBlock>
)
