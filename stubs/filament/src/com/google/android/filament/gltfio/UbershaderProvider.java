// Stand-in for Filament's gltfio UbershaderProvider: no materials to provide.
package com.google.android.filament.gltfio;

import com.google.android.filament.Engine;

public class UbershaderProvider {
    public final Engine engine;
    public UbershaderProvider(Engine engine) { this.engine = engine; }
    /** Destroys the materials; nothing to do here. */
    public void a() {}
    /** Destroys the provider; nothing to do here. */
    public void b() {}
}
