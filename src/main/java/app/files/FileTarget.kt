package app.files

import android.content.Context
import java.io.File

/** A file named [filename] in the app's cache directory, the local end of a file launcher. */
class FileTarget(val context: Context, val filename: String) {
    val file: File get() = File(context.cacheDir, filename)
}
