/*
 * Lists four profile fields, SURNAME, NAME, PATRONYMIC and EMAIL, with an entries list in
 * declaration order.
 */
package app.profile;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProfileField {
    SURNAME,
    NAME,
    PATRONYMIC,
    EMAIL;


    private static final EnumEntries<ProfileField> entries = EnumEntriesKt.enumEntries(values());
}
