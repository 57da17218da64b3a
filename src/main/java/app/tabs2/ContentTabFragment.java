/*
 * Singleton screen whose content fragment is a NewsListFragment; it also publishes a tabCount
 * constant of 8.
 */
package app.tabs2;

import androidx.fragment.app.Fragment;

import app.bundle.FragmentScreen;

import dimens.NewsListFragment;

public final class ContentTabFragment extends FragmentScreen {
    public static final ContentTabFragment INSTANCE = new ContentTabFragment();
    public static final int tabCount = 8;

    private ContentTabFragment() {
    }

    @Override
    public Fragment createContentFragment() {
        return new NewsListFragment();
    }
}
