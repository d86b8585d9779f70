package app.files

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImageCacheTest {

    @Test
    fun clearCacheReplacesPlainFileAndRemovesOldImage() {
        val context = RuntimeEnvironment.getApplication()
        val cache = ImageCache(context, "shot.png")
        assertEquals(File(File(context.cacheDir, "images"), "shot.png"), cache.imageFile)
        // a plain file named "images" is removed so the directory can be made
        cache.cacheDir.deleteRecursively()
        cache.cacheDir.writeText("not a dir")
        val first = cache.clearCache()
        assertTrue(cache.cacheDir.isDirectory)
        assertFalse(first.exists())
        // an earlier image at the target path is deleted, other files stay
        first.writeText("old")
        val other = File(cache.cacheDir, "other.png").apply { writeText("keep") }
        val second = cache.clearCache()
        assertEquals(first, second)
        assertFalse(second.exists())
        assertTrue(other.exists())
    }
}
