/*
 * Validation failures a form field can report, each carrying the FormRes id of its message.
 */
package app.form;

import forms.FormRes;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FieldValidationError {
    COUNT_CHAR(FormRes.countChar),
    CYRILLIC_ONLY(FormRes.cyrillicOnly),
    PHONE_NOT_CORRECT(FormRes.phoneNotCorrect);

    private static final EnumEntries<FieldValidationError> entries = EnumEntriesKt.enumEntries(values());
    /**
     * Set by each constant and returned unchanged by getErrorId.
     */
    private final int errorId;

    FieldValidationError(int errorId) {
        this.errorId = errorId;
    }

    public final int getErrorId() {
        return this.errorId;
    }
}
