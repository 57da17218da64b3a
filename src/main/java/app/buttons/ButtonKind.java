/*
 * Button kinds, each carrying an id string that getId returns, such as "button" for BUTTON;
 * getEntries returns the Kotlin EnumEntries view built once from values().
 */
package app.buttons;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ButtonKind {
    BUTTON("button"),
    UNKNOWN("");

    private static final EnumEntries<ButtonKind> entries = EnumEntriesKt.enumEntries(values());
    private final String idValue;

    ButtonKind(String idValue) {
        this.idValue = idValue;
    }

    public static EnumEntries<ButtonKind> getEntries() {
        return entries;
    }

    public final String getId() {
        return this.idValue;
    }
}
