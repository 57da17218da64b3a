/*
 * Contract for a type that extends androidx.lifecycle.y and hands out its G_2 delegate on request.
 */
package app.activity;

import app.activity.G_2;

public interface ComponentHost extends androidx.lifecycle.y {
    G_2 getDelegate();
}
