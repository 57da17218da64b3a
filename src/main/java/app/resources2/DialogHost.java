package app.resources2;

import androidx.fragment.app.n_2;

import app.notification2.UiText;
import result.ErrorResult;

/**
 * Host for binding text, setting the toolbar, showing fragments and mapping errors.
 */
public interface DialogHost {
    void bind(UiText uiText);

    void setToolbar(androidx.appcompat.app.b_2 dialog);

    public abstract void showFragment(n_2 fragment, String str);

    public abstract ErrorResult toErrorState(Throwable throwable, boolean z);
}
