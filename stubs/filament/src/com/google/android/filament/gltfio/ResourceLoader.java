// Stand-in for Filament's gltfio ResourceLoader: keeps the resources it is given; loading finishes at once.
package com.google.android.filament.gltfio;

import com.google.android.filament.Engine;
import java.nio.Buffer;
import java.util.HashMap;
import java.util.Map;

public class ResourceLoader {
    public final Engine engine;
    public final Map<String, Buffer> resources = new HashMap<>();

    public ResourceLoader(Engine engine) { this.engine = engine; }

    public ResourceLoader addResourceData(String uri, Buffer buffer) {
        resources.put(uri, buffer);
        return this;
    }

    public boolean asyncBeginLoad(FilamentAsset asset) { return true; }
    public void asyncUpdateLoad() {}
    /** Cancels loading. */
    public void c() {}
    /** Evicts resource data. */
    public void f() {}
    /** Destroys the loader. */
    public void e() { resources.clear(); }
}
