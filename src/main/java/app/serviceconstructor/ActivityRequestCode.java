/*
 * Lists four request codes, 2066 through 2069, for picking an image, camera photo, file or camera
 * video. Each constant keeps its number, which getCode returns.
 */
package app.serviceconstructor;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ActivityRequestCode {
    REQUEST_SELECT_IMAGE(2066),
    REQUEST_SELECT_CAMERA_PHOTO(2067),
    REQUEST_SELECT_FILE(2068),
    REQUEST_SELECT_CAMERA_VIDEO(2069);

    /**
     * Caches the constants as an EnumEntries list built from values().
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int code;

    ActivityRequestCode(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
