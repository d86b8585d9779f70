// Stand-in for Filament's android DisplayHelper: holds the display manager, the display and renderer it serves, and its listener.
package com.google.android.filament.android;

import android.content.Context;
import android.hardware.display.DisplayManager;

public class DisplayHelper {
    /** The DisplayManager. */
    public Object first;
    /** The display served. */
    public Object second;
    /** The renderer served. */
    public Object third;
    /** The registered DisplayManager.DisplayListener, if any. */
    public Object listener;
    /** The Handler listener calls run on, or null. */
    public Object owner;

    public DisplayHelper(Context context) {
        first = context.getSystemService(DisplayManager.class);
    }

    /** Passes the display's refresh rate to the renderer; nothing to pass here. */
    public void applyRefreshRate() {}
}
