package app.report2;

import app.navigation.FragmentScreen;
import app.report.ReportScreenFragment;

import androidx.fragment.app.Fragment;

/**
 * Singleton navigation screen that builds the report fragment on request and exposes a fixed span
 * constant of 8.
 */
public final class ReportFragmentHolder extends FragmentScreen {
    public static final ReportFragmentHolder INSTANCE = new ReportFragmentHolder();
    public static final int DEFAULT_SPAN = 8;

    private ReportFragmentHolder() {
    }

    @Override
    public Fragment createFragment() {
        // Each call creates a new fragment, so no instance is shared between calls.
        return new ReportScreenFragment();
    }
}
