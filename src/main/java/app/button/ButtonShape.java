/*
 * Circle and square button shapes, with a Kotlin entries list cached from values() at class load.
 */
package app.button;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ButtonShape {
    CIRCLE,
    SQUARE;

    private static final EnumEntries<ButtonShape> entries = EnumEntriesKt.enumEntries(values());
}
