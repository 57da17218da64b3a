/*
 * Person form fields, each paired with a FormRes id and a flag for whether it must be filled. NAME
 * and PHONE are required; SURNAME and PATRONYMIC are optional.
 */
package app.form;

import forms.FormRes;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PersonField {
    SURNAME(FormRes.surname, false),
    NAME(FormRes.name, true),
    PATRONYMIC(FormRes.patronymic, false),
    PHONE(FormRes.phone, true);

    private static final EnumEntries<PersonField> entries = EnumEntriesKt.enumEntries(values());
    private final int fieldId;
    /**
     * Set once per constant and reported by isRequired.
     */
    private final boolean required;

    PersonField(int fieldId, boolean required) {
        this.fieldId = fieldId;
        this.required = required;
    }

    public final int getFieldId() {
        return this.fieldId;
    }

    public final boolean isRequired() {
        return this.required;
    }
}
