// Stand-in for Filament's RenderableManager: instances are the entities themselves.
package com.google.android.filament;

public class RenderableManager {
    public int getInstance(int entity) { return entity; }
    /** Sets an instance up for drawing; nothing to do here. */
    public void b(int instance) {}
}
