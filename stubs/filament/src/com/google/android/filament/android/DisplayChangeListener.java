// Stand-in for Filament's android display listener: a display change re-applies the refresh rate.
package com.google.android.filament.android;

import android.hardware.display.DisplayManager;

public class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final DisplayHelper helper;
    public final Object display;

    public DisplayChangeListener(DisplayHelper helper, Object display) {
        this.helper = helper;
        this.display = display;
    }

    @Override public void onDisplayAdded(int displayId) {}
    @Override public void onDisplayRemoved(int displayId) {}
    @Override public void onDisplayChanged(int displayId) { helper.applyRefreshRate(); }
}
