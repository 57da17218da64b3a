package app.addinguser;

import com.beldevia.strana_android.R;

/**
 * Texts of the adding-user role step.
 */
public final class AddingUserTexts {
    public static final int rolesTitle = R.string.adding_user_roles_title;
    public static final int enterButton = R.string.adding_user_enter;
    public static final int contactsTitle = R.string.adding_user_contacts_title;
    public static final int nameSectionTitle = R.string.adding_user_name_title;

    private AddingUserTexts() {
    }
}
