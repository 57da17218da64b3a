package app.addinguser;

import com.beldevia.strana_android.R;

/**
 * Texts of the adding-user fields' validation errors.
 */
public final class ErrorStrings {
    public static final int countChar = R.string.adding_user_error_count_char;
    public static final int cyrillicOnly = R.string.adding_user_error_cyrillic_only;
    public static final int phoneNotCorrect = R.string.adding_user_error_phone;
    public static final int emailNotCorrect = R.string.adding_user_error_email;

    private ErrorStrings() {
    }
}
