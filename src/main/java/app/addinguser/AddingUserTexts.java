package app.addinguser;

import com.beldevia.strana_android.R;

/**
 * Texts of the adding-user role step.
 */
public final class AddingUserTexts {
    public static final int rolesTitle = R.string.adding_user_roles_title;
    public static final int enterButton = R.string.adding_user_enter;

    private AddingUserTexts() {
    }
}
