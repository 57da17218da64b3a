/*
 * Lists two contact channels, each pairing a title string resource with a primary flag; only PHONE
 * is marked primary.
 */
package app.contact;

import app.contactres.ContactDefaults;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContactMethod {
    PHONE(ContactDefaults.phoneTitleRes, true),

    EMAIL(ContactDefaults.emailTitleRes, false);

    private static final EnumEntries allEntries = EnumEntriesKt.enumEntries(values());
    private final boolean primary;
    private final int titleRes;

    /**
     * Takes the title resource first and the primary flag second, which is the reverse of the
     * field declaration order.
     */
    ContactMethod(int titleRes, boolean primary) {
        this.titleRes = titleRes;
        this.primary = primary;
    }

    public final boolean getPrimary() {
        return primary;
    }

    public final int getTitleRes() {
        return titleRes;
    }
}
