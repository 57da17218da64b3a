package ru.dgis.sdk.directory

//Возможные варианты значений диапазона
public class Range private constructor(
    public val value: Any?,
    private val index: Byte
) {
    /**
     * Borders is variant 0 and OrderedValues is variant 1; match and every is/as accessor rely on
     * these numbers.
     */
    public constructor(borders: Borders) : this(borders, 0)

    public constructor(orderedValues: OrderedValues) : this(orderedValues, 1)

    public val isBorders: Boolean
        get() = index.toInt() == 0

    public val asBorders: Borders?
        get() = if (index.toInt() == 0) value as Borders? else null

    public val isOrderedValues: Boolean
        get() = index.toInt() == 1

    public val asOrderedValues: OrderedValues?
        get() = if (index.toInt() == 1) value as OrderedValues? else null

    public fun <T> match(
        borders: (Borders) -> T,
        orderedValues: (OrderedValues) -> T
    ): T {
        // Cases mirror the constructor indices; else cannot be reached, since the only way in is
        // the two public constructors.
        return when (index.toInt()) {
            0 -> borders(value as Borders)
            1 -> orderedValues(value as OrderedValues)
            else -> throw RuntimeException("Invalid variant index")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Range) return false
        return index == other.index && value == other.value
    }

    override fun hashCode(): Int {
        // The index is included because equals compares it too.
        return index * 31 + (value?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "Range($value)"
    }

    public companion object
}
