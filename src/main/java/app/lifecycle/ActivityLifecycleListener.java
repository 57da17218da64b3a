/*
 * Contract for attaching to and detaching from a given Activity.
 */
package app.lifecycle;

import android.app.Activity;

public interface ActivityLifecycleListener {
    void subscribe(Activity activity);
    void unsubscribe(Activity activity);
}
