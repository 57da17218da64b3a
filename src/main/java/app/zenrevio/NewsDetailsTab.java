/*
 * Screen that passes its constructor int to NewsDetailsFragment's factory; it extends app.bundle's
 * FragmentScreen, so it overrides createContentFragment instead of createFragment.
 */
package app.zenrevio;

import androidx.fragment.app.Fragment;

import app.bundle.FragmentScreen;

import com.beldevia.strana_android.screens.news.news_details.NewsDetailsFragment;

public final class NewsDetailsTab extends FragmentScreen {
    private final int argument;

    public NewsDetailsTab(int argument) {
        this.argument = argument;
    }

    @Override
    public Fragment createContentFragment() {
        return NewsDetailsFragment.Companion.newInstance(this.argument);
    }
}
