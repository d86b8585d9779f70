// Stand-in for Filament's TransformManager: keeps each instance's last transform.
package com.google.android.filament;

import java.util.HashMap;
import java.util.Map;

public class TransformManager {
    public final Map<Integer, float[]> transforms = new HashMap<>();

    public int getInstance(int entity) { return entity; }
    public void setTransform(int instance, float[] localTransform) { transforms.put(instance, localTransform); }
}
