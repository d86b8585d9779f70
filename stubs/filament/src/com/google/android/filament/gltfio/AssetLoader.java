// Stand-in for Filament's gltfio AssetLoader: makes an asset that holds its source and one root entity.
package com.google.android.filament.gltfio;

import com.google.android.filament.Engine;
import com.google.android.filament.EntityManager;
import java.nio.Buffer;

public class AssetLoader {
    public final Engine engine;
    public final EntityManager entityManager;

    public AssetLoader(Engine engine, UbershaderProvider provider, EntityManager entityManager) {
        this.engine = engine;
        this.entityManager = entityManager;
    }

    public FilamentAsset createAsset(Buffer buffer) {
        return new FilamentAsset(engine, buffer, entityManager.a());
    }

    /** Destroys an asset. */
    public void c(FilamentAsset asset) {}
    /** Destroys the loader. */
    public void b() {}
}
