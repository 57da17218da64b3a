/*
 * Screen entry whose content is a ProjectsMapFragment, built anew on every call to
 * createContentFragment.
 */
package app.fragments2;

import androidx.fragment.app.Fragment;

import app.bundle.FragmentScreen;

import projects.map.ui.ProjectsMapFragment;

public final class ProjectsMapScreen extends FragmentScreen {
    @Override
    public Fragment createContentFragment() {
        return new ProjectsMapFragment();
    }
}
