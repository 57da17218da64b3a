/*
 * Enumerates four attachment sources, CLOSE, PHOTO, GALLERY and FILE, in declaration order.
 */
package app.attachments2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AttachmentSource {
    CLOSE,
    PHOTO,
    GALLERY,
    FILE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
