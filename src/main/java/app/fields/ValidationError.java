/*
 * Maps each of four validation failures to a message resource id from ErrorStrings, which getCode
 * returns.
 */
package app.fields;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.addinguser.ErrorStrings;

/**
 * типы ошибок валидации
 */
public enum ValidationError {
    COUNT_CHAR(ErrorStrings.countChar),
    CYRILLIC_ONLY(ErrorStrings.cyrillicOnly),
    PHONE_NOT_CORRECT(ErrorStrings.phoneNotCorrect),
    EMAIL_NOT_CORRECT(ErrorStrings.emailNotCorrect);


    private static final EnumEntries<ValidationError> entries = EnumEntriesKt.enumEntries(values());
    /**
     * Despite the name, this holds the ErrorStrings resource id passed to each constant.
     */
    private final int code;

    ValidationError(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
