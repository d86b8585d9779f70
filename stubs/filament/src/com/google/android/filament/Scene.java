// Stand-in for Filament's Scene: holds the set of entities and the indirect light.
package com.google.android.filament;

import java.util.LinkedHashSet;
import java.util.Set;

public class Scene {
    public final Set<Integer> entities = new LinkedHashSet<>();
    private IndirectLight indirectLight;

    /** Adds one entity. */
    public void b(int entity) { entities.add(entity); }

    public void addEntities(int[] list) { for (int e : list) entities.add(e); }

    /** Removes entities. */
    public void d(int[] list) { for (int e : list) entities.remove(e); }

    public IndirectLight getIndirectLight() { return indirectLight; }
    public void setIndirectLight(IndirectLight light) { indirectLight = light; }
}
