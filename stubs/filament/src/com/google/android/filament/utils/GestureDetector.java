// Stand-in for Filament's utils GestureDetector: holds the gesture state the app's touch handler reads and writes.
package com.google.android.filament.utils;

import java.util.ArrayList;

public class GestureDetector {
    public final android.view.View view;
    public final Manipulator manipulator;
    public final ArrayList<TouchPair> twoPointerSamples = new ArrayList<>();
    public final ArrayList<TouchPair> panSamples = new ArrayList<>();
    public final ArrayList<TouchPair> pinchSamples = new ArrayList<>();
    /** Gesture state; 1 is idle. */
    public int state = 1;
    public TouchPair previous = new TouchPair();
    public float rotateScale = 1f;
    public int maxSamples = 4;
    public float rotateThreshold = 10f;
    public float pinchThreshold = 10f;

    public GestureDetector(android.view.View view, Manipulator manipulator) {
        this.view = view;
        this.manipulator = manipulator;
    }
}
