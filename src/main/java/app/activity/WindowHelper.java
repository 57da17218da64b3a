/*
 * Package-private contract with one call to set up a Window and one to style it from two L_2
 * values, its content view, and the dark-theme and device-night flags.
 */
package app.activity;

import android.view.View;
import android.view.Window;

import app.activity.L_2;

interface WindowHelper {
    void setUpWindow(Window window);
    void applyStyles(L_2 firstStyle, L_2 secondStyle,
           Window window, View contentView, boolean isDarkTheme, boolean isDeviceNight);
}
