/*
 * Contract for a host that binds UI text, styles a dialog's toolbar, shows dialog fragments under
 * a tag, and maps a throwable to a Cicerone error screen with an auth-redirect option.
 */
package app.resources2;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import com.github.terrakok.cicerone.Screen;

import app.notification2.UiText;

public interface DialogHost {
    void bind(UiText uiText);

    void setToolbar(AlertDialog dialog);

    public abstract void showFragment(DialogFragment fragment, String tag);

    public abstract Screen toErrorState(Throwable throwable, boolean requiredAuthRedirect);
}
