package app.bundle;

import android.os.Bundle;

import com.github.terrakok.cicerone.androidx.ActivityScreen;

/**
 * Both members forward to ActivityScreen defaults, so subclasses get them unchanged.
 */
public abstract class BundledFragmentArgs implements ActivityScreen {
    @Override
    public Bundle getStartActivityOptions() {
        return ActivityScreen.DefaultImpls.getStartActivityOptions(this);
    }

    @Override
    public String getScreenKey() {
        return ActivityScreen.DefaultImpls.getScreenKey(this);
    }
}
