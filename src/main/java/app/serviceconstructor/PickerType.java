/*
 * Names the picker kinds: date only, time only, or date and time together.
 */
package app.serviceconstructor;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PickerType {
    DATE,
    TIME,
    DATE_TIME;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
