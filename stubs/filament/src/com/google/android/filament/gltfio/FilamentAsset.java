// Stand-in for Filament's gltfio FilamentAsset: a root entity, a unit bounding box, no resources or renderables.
package com.google.android.filament.gltfio;

import com.google.android.filament.Box;
import com.google.android.filament.Engine;
import java.nio.Buffer;

public class FilamentAsset {
    private final Engine engine;
    private Buffer source;
    private final int root;
    private final Box boundingBox = new Box(new float[] {0f, 0f, 0f}, new float[] {1f, 1f, 1f});
    private final FilamentInstance instance = new FilamentInstance();

    public FilamentAsset(Engine engine, Buffer source, int root) {
        this.engine = engine;
        this.source = source;
        this.root = root;
    }

    public Engine getEngine() { return engine; }
    public int getRoot() { return root; }
    public Box getBoundingBox() { return boundingBox; }
    public FilamentInstance getInstance() { return instance; }
    public String[] getResourceUris() { return new String[0]; }
    public void releaseSourceData() { source = null; }

    /** Copies entities that became ready into the buffer; returns how many (none here). */
    public int popRenderables(int[] entities) { return 0; }
    /** The entities that are not renderables. */
    public int[] d() { return new int[] {root}; }
    /** All entities. */
    public int[] b() { return new int[] {root}; }
}
