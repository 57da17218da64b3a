/*
 * Mixes user session calls with navigation. search maps a query to Cicerone screens, each observe
 * method and fetchProfile returns a FragmentScreen, and refresh and sync are suspending calls,
 * with refresh completing with a String.
 */
package app.navigation3;

import app.bundle.FragmentScreen;
import app.nav.NavTab;
import com.github.terrakok.cicerone.Screen;

import com.beldevia.data.model.domain.User;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface UserRepository {

    Screen[] search(String query);

    Object refresh(Continuation<? super String> $completion);

    boolean isLoggedIn();

    void setUser(User user);

    void logout();

    Object sync(Continuation<? super Unit> $completion);

    FragmentScreen observeUser();

    FragmentScreen observeAuth();

    FragmentScreen observeState();

    FragmentScreen observeOrders();

    FragmentScreen fetchProfile(boolean force, boolean value);

    void setListener(NavTab listener);
}
