// Stand-in for Filament's utils KTX1Loader: makes an indirect light without reading the texture.
package com.google.android.filament.utils;

import com.google.android.filament.Engine;
import com.google.android.filament.IndirectLight;
import java.nio.Buffer;

public final class KTX1Loader {
    public static IndirectLight createIndirectLight(Engine engine, Buffer buffer) { return new IndirectLight(); }
}
