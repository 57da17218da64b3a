/*
 * Defines the closed set of blocks that make up a provided service's form: headings, text, a
 * comment field, date and time pickers, visit slots, image and video uploads, products, documents
 * and selection controls. Every block exposes an id, a required flag, an order and an optional
 * BlockDependency through the shared base. Selection blocks sit under two abstract parents that
 * expose either one default or a list of defaults, so code can read the preselection without
 * knowing the concrete control.
 */
package com.beldevia.data.model.domain.providedservice

import com.beldevia.data.model.domain.Document

/**
 * Direct subclasses must live in this package and module, but the two abstract selection parents
 * are not sealed and can gain further subclasses.
 */
sealed class ServiceBlock {
    abstract val id: String
    /**
     * The three title blocks do not override name, so it stays an empty string for them.
     */
    open val name: String = ""
    abstract val required: Boolean
    /**
     * Every concrete block below takes order in its constructor, so this default of 1 only applies
     * to a subclass that omits it.
     */
    open val order: Int = 1
    /**
     * Null means the block carries no dependency; every subclass defaults it to null, so it can be
     * left out at construction.
     */
    open val dependencyBlock: BlockDependency? = null

    /**
     * Title blocks carry their heading in text rather than name.
     */
    data class TitleLvl2Block(
        override val id: String,
        val text: String,
        override val order: Int,
        override val required: Boolean,
        override val dependencyBlock: BlockDependency? = null,
    ) : ServiceBlock()


    data class TitleLvl3Block(
        override val id: String,
        val text: String,
        override val order: Int,
        override val required: Boolean,
        override val dependencyBlock: BlockDependency? = null,
    ) : ServiceBlock()

    data class TitleBlock(
        override val id: String,
        val text: String,
        override val order: Int,
        override val required: Boolean,
        override val dependencyBlock: BlockDependency? = null,
    ) : ServiceBlock()

    data class TextBlock(
        override val id: String,
        override val order: Int,
        override val name: String,
        val text: String,
        override val required: Boolean,
        override val dependencyBlock: BlockDependency? = null,
    ) : ServiceBlock()

    /**
     * The hint and the default are separate strings, so a prefilled value and placeholder guidance
     * can differ.
     */
    data class CommentBlock(
        override val id: String,
        override val order: Int,
        override val name: String,
        val hint: String,
        val default: String,
        override val required: Boolean,
        override val dependencyBlock: BlockDependency? = null,
    ) : ServiceBlock()

    /**
     * Default is nullable, so a single-selection block may start with no value set.
     */
    abstract class SingleSelectionBlock : ServiceBlock() {
        abstract val default: String?
    }

    data class DateBlock(
        override val id: String,
        override val order: Int,
        override val name: String,
        override val required: Boolean,
        override val dependencyBlock: BlockDependency? = null,
    ) : ServiceBlock()

    data class TimeBlock(
        override val id: String,
        override val order: Int,
        override val name: String,
        override val required: Boolean,
        override val dependencyBlock: BlockDependency? = null,
    ) : ServiceBlock()

    data class DateTimeBlock(
        override val id: String,
        override val order: Int,
        override val name: String,
        override val required: Boolean,
        override val dependencyBlock: BlockDependency? = null,
    ) : ServiceBlock()

    /**
     * Unlike the plain date and time blocks, this one carries its own list of day slots to pick
     * from.
     */
    data class VisitTimeBlock(
        override val id: String,
        override val order: Int,
        override val name: String,
        override val required: Boolean,
        val daySlots: List<TimeSlotDay>,
        override val dependencyBlock: BlockDependency? = null,
    ) : ServiceBlock()

    /**
     * Defaults may be null as well as an empty list, so readers must handle both.
     */
    abstract class MultiSelectionBlock : ServiceBlock() {
        abstract val defaults: List<String>?
    }

    /**
     * Constructor parameter order differs between blocks (name before order here, order before
     * name elsewhere), so positional arguments are easy to mix up.
     */
    data class UserImagesBlock(
        override val id: String,
        override val name: String,
        override val required: Boolean,
        override val order: Int,
        override val dependencyBlock: BlockDependency? = null,
    ) : ServiceBlock()

    data class ProductsBlock(
        override val id: String,
        override val order: Int,
        override val name: String,
        override val required: Boolean,
        val availableProducts: List<ServiceProduct>,
        override val dependencyBlock: BlockDependency? = null,
    ) : ServiceBlock()

    /**
     * This is the only block whose required flag is not a constructor parameter.
     */
    data class DocumentsBlock(
        override val id: String,
        override val order: Int,
        override val name: String,
        val subtitle: String,
        val documents: List<Document>,
        override val dependencyBlock: BlockDependency? = null,
    ) : ServiceBlock() {
        /**
         * Declared in the body, this property is left out of the generated equals, hashCode, copy
         * and toString, and it is false for every instance.
         */
        override val required: Boolean = false
    }

    data class UserVideosBlock(
        override val id: String,
        override val name: String,
        override val required: Boolean,
        override val order: Int,
        override val dependencyBlock: BlockDependency? = null
    ) : ServiceBlock()

    /**
     * A multi-selection block whose choices are simple service options held in products rather
     * than options.
     */
    data class ProductChipsBlock(
        override val id: String,
        override val order: Int,
        override val name: String,
        override val required: Boolean,
        val products: List<ServiceOption.Simple>,
        override val defaults: List<String>?,
        override val dependencyBlock: BlockDependency? = null,
    ) : MultiSelectionBlock()

    data class SingleSelectionDropdownBlock(
        override val id: String,
        override val name: String,
        val options: List<ServiceOption.Simple>,
        override val required: Boolean,
        override val order: Int,
        override val default: String?,
        override val dependencyBlock: BlockDependency? = null,
    ) : SingleSelectionBlock()

    data class SingleSelectionRadioBlock(
        override val id: String,
        override val name: String,
        val options: List<ServiceOption.Simple>,
        override val required: Boolean,
        override val order: Int,
        override val default: String?,
        override val dependencyBlock: BlockDependency? = null,
    ) : SingleSelectionBlock()

    /**
     * Same shape as the dropdown and radio blocks, except its options are image-bearing
     * ServiceOption.WithImage entries.
     */
    data class SingleSelectionImageBlock(
        override val id: String,
        override val name: String,
        val options: List<ServiceOption.WithImage>,
        override val required: Boolean,
        override val order: Int,
        override val default: String?,
        override val dependencyBlock: BlockDependency? = null,
    ) : SingleSelectionBlock()

    data class MultiSelectionCheckBlock(
        override val id: String,
        override val name: String,
        val options: List<ServiceOption.Simple>,
        override val required: Boolean,
        override val order: Int,
        override val defaults: List<String>?,
        override val dependencyBlock: BlockDependency? = null,
    ) : MultiSelectionBlock()
}
