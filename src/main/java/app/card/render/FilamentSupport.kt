/*
 * A singleton that initializes Filament and its utils library on first access, before either
 * constant can be read. It also offers a helper that reads a whole asset file into a wrapped byte
 * buffer.
 */
package app.card.render

import android.content.res.AssetManager
import com.google.android.filament.utils.Float3 as Vec3
import java.nio.ByteBuffer

object FilamentSupport {

    init {
        // Reading this field runs the Filament class's static initializer first.
        val filamentReady = com.google.android.filament.Filament.init()
        com.google.android.filament.utils.Utils.init()
    }

    val ZERO_VECTOR: Vec3 = Vec3(0f, 0f, 0f)
    val DEFAULT_DISTANCE = 15f

    fun readAssetBuffer(assets: AssetManager, filename: String): ByteBuffer {
        val input = assets.open(filename)
        // The use block closes the stream even though the buffer is returned from inside it.
        input.use {
            val bytes = ByteArray(input.available())
            input.read(bytes)
            return ByteBuffer.wrap(bytes)
        }
    }
}
