package app.account.ui;

import com.beldevia.strana_android.R;

/**
 * String resources of the account screen.
 */
public final class AccountStrings {
    public static final int accountTitle = R.string.client_account_title;

    private AccountStrings() {
    }
}
