/*
 * Lists the sort orders. Each one carries an entry from PropertyLabels, and getValue returns it.
 */
package app.listing2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.premises3.PropertyLabels;

public enum SortOrder {
    POLARITY(PropertyLabels.polarity),
    MORE_CHEAPER(PropertyLabels.moreCheaper),
    MORE_EXPENSIVE(PropertyLabels.moreExpensive),
    SMALLER_AREA(PropertyLabels.smallerArea),
    BIG_AREA(PropertyLabels.bigArea);

    private static final EnumEntries<SortOrder> entries = EnumEntriesKt.enumEntries(values());
    /**
     * Holds a label reference from PropertyLabels, not the constant's ordinal, so it should not be
     * used as a position or sort key.
     */
    private final int value;

    SortOrder(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
