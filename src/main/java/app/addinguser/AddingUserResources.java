package app.addinguser;

import com.beldevia.strana_android.R;

/**
 * Labels of the adding-user name fields.
 */
public final class AddingUserResources {
    public static final int surnameLabel = R.string.adding_user_surname;
    public static final int nameLabel = R.string.adding_user_name;
    public static final int patronymicLabel = R.string.adding_user_patronymic;

    private AddingUserResources() {
    }
}
