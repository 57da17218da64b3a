package app.bundle;

import android.os.Bundle;

import app.screens.ArgumentScreen;

/**
 * Both members forward to ArgumentScreen defaults, so subclasses get them unchanged.
 */
public abstract class BundledFragmentArgs implements ArgumentScreen {
    @Override
    public Bundle getArguments() {
        return ArgumentScreen.DefaultImpls.getArguments(this);
    }

    @Override
    public String getKey() {
        return ArgumentScreen.DefaultImpls.getKey(this);
    }
}
