/*
 * Collects a bug report and hands it to RageShakeActivity. sendFeedback writes a screenshot, a
 * gzipped copy of the debug log, a gzipped JSON dump of the session state and a gzipped view
 * hierarchy into the cache directory. It names every file with one shared timestamp and adds each
 * path to a single intent as an extra. The log, state and hierarchy steps each swallow
 * IOException, so a failed part only leaves its extra out. The companion supplies inputs:
 * dumpViewTree renders a view tree as indented text, and captureWindow grabs the window as a
 * bitmap through PixelCopy and PixelCopyListener, or by drawing the view below API 26.
 */
package feedback

import ai.zalvilix.wire.rageshake.RageShakeActivity
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.view.PixelCopy
import app.support.AppGlobals
import app.lambdas2.DispatchRunnable
import app.main.SwitchLambda
import app.ui.drag.toLoggable
import app.session2.UserSession
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import okio.GzipSink
import okio.buffer
import okio.sink
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.util.Date
import java.util.zip.GZIPOutputStream

class FeedbackReporter(val application: Application) {

    var lastReportTime: Long = 0L

    fun sendFeedback(
        userSession: UserSession?,
        activity: Activity,
        bitmap: Bitmap?,
        viewHierarchy: String?,
    ) {
        val context: Context = this.application
        val intent =
            Intent(
                context,
                RageShakeActivity::class.java,
            )
        // The timestamp has one-second resolution, so two reports in the same second reuse the
        // same file names and the later files overwrite the earlier ones.
        val timestamp =
            DateFormat.format(
                "yyyy-MM-dd_hh:mm:ss",
                Date(),
            )
        if (bitmap != null) {
            val screenshotPath =
                context.cacheDir.toString() +
                    "/screenshot-" +
                    timestamp +
                    ".jpg"
            val fileOutputStream = FileOutputStream(File(screenshotPath))
            // The JPEG is written at quality 85. Unlike the later steps, this one sits outside any
            // catch, so a failing write propagates to the caller and no intent is posted.
            bitmap.compress(
                Bitmap.CompressFormat.JPEG,
                85,
                fileOutputStream,
            )
            fileOutputStream.flush()
            fileOutputStream.close()
            intent.putExtra("screenshot", screenshotPath)
        }
        try {
            val debugLogPath =
                context.cacheDir.toString() + "/logs/debug.log"
            val logcatPath =
                context.cacheDir.toString() +
                    "/logcat-" +
                    timestamp +
                    ".txt"
            // If debug.log is missing, opening it throws FileNotFoundException, which is an
            // IOException, so the outer catch skips the log and no logcat extra is added.
            val bufferedReader =
                BufferedReader(
                    InputStreamReader(
                        java.io.FileInputStream(File(debugLogPath)),
                    ),
                )
            try {
                val bufferedWriter =
                    BufferedWriter(
                        OutputStreamWriter(
                            GZIPOutputStream(FileOutputStream(File(logcatPath))),
                        ),
                    )
                // readLine strips line endings, so each line gets a '\n' back; the copy is
                // GZIP-compressed even though its name ends in .txt.
                while (true) {
                    val line = bufferedReader.readLine() ?: break
                    val appendable = bufferedWriter.append(line)
                    appendable.append('\n')
                }
                // Closing the writer finishes the GZIP trailer, and the extra is added only after
                // that, so a logcat path in the intent points at a completed file.
                bufferedWriter.close()
                intent.putExtra("logcat", logcatPath)
            } finally {
                bufferedReader.close()
            }
        } catch (e: IOException) {
        }
        try {
            val appStatePath =
                context.cacheDir.toString() +
                    "/app-state-" +
                    timestamp +
                    ".txt"
            // With no session, or when toLoggable returns anything but a Map, no state file is
            // written and the app_state extra stays absent.
            if (userSession != null) {
                val appState =
                    toLoggable(
                        0,
                        userSession.holder,
                    )
                if (appState is Map<*, *>) {
                    val sink =
                        File(appStatePath).sink()
                    val bufferedSink =
                        GzipSink(sink).buffer()
                    val adapter =
                        AppGlobals.moshi.adapter<Map<String, Any?>>(
                            Types.newParameterizedType(
                                Map::class.java,
                                String::class.java,
                                Any::class.java,
                            ),
                        )
                    val writer = JsonWriter.of(bufferedSink)
                    // The state holds Compose text styles whose unspecified sizes are NaN, which only a
                    // lenient writer takes.
                    writer.isLenient = true
                    // The writer's previous indent is restored in the finally even if
                    // serialization throws; the two-space indent makes the JSON pretty-printed.
                    val previousIndent = writer.indent ?: ""
                    writer.indent = "  "
                    try {
                        adapter.toJson(writer, appState as Map<String, Any?>)
                    } finally {
                        writer.indent = previousIndent
                    }
                    bufferedSink.close()
                    intent.putExtra("app_state", appStatePath)
                }
            }
        } catch (e: IOException) {
        }
        // A null hierarchy skips this step; otherwise the text goes through GzipSink as UTF-8,
        // matching the .txt.gz name.
        if (viewHierarchy != null) {
            try {
                val viewPath =
                    context.cacheDir.toString() +
                        "/view-hierarchy-" +
                        timestamp +
                        ".txt.gz"
                val sink =
                    File(viewPath).sink()
                val bufferedSink =
                    GzipSink(sink).buffer()
                bufferedSink.writeUtf8(viewHierarchy)
                bufferedSink.close()
                intent.putExtra("view", viewPath)
            } catch (e: IOException) {
            }
        }
        // Posting through the main handler runs the hand-off on the main thread after all files
        // are written, whichever thread called sendFeedback.
        AppGlobals.mainHandler.post(
            DispatchRunnable(
                activity,
                9,
                intent,
            ),
        )
    }

    companion object {
        @JvmStatic
        fun dumpViewTree(view: android.view.View, builder: StringBuilder, depth: Int) {
            // CharArray(depth) holds depth NUL characters, and each one is replaced by two spaces,
            // so depth 3 gives an indent of six spaces.
            val indent =
                String(CharArray(depth))
                    .replace("\u0000", "  ")
            var line: String
            try {
                // Uses no_resources when the view has no Resources and no_id when its id is not
                // positive; an id unknown to the resources throws NotFoundException and yields
                // name_not_found.
                val resourceName =
                    if (view.resources != null) {
                        if (view.id >
                            0
                        ) {
                            view.resources
                                .getResourceName(
                                    view.id,
                                )
                        } else {
                            "no_id"
                        }
                    } else {
                        "no_resources"
                    }
                line =
                    indent +
                        "[" +
                        view.javaClass.simpleName +
                        "] " +
                        resourceName +
                        "\n"
            } catch (e:
                android.content.res.Resources.NotFoundException) {
                line =
                    indent +
                        "[" +
                        view.javaClass.simpleName +
                        "] name_not_found\n"
            }
            builder.append(line)
            // Views that are not groups are leaves. A group recurses into each child in index
            // order with depth + 1, so the output is a pre-order walk with children indented under
            // their parent.
            val group = view as? android.view.ViewGroup
            if (group != null) {
                val childCount = group.childCount
                for (index in 0 until childCount) {
                    val childAt = group.getChildAt(index)
                    dumpViewTree(
                        childAt,
                        builder,
                        depth + 1,
                    )
                }
            }
            return
        }

        @JvmStatic
        fun captureWindow(activity: Activity, onScreenshot: SwitchLambda) {
            val rootView =
                activity.window.decorView.rootView
            // From API 26, PixelCopy copies the window's pixels asynchronously and the callback
            // runs on the main looper. The listener delivers the bitmap only on success, so after
            // a failure onScreenshot is never called.
            if (Build.VERSION.SDK_INT >=
                26
            ) {
                val bitmap =
                    Bitmap.createBitmap(
                        rootView.width,
                        rootView.height,
                        Bitmap.Config.ARGB_8888,
                    )
                val location = IntArray(2)
                rootView.getLocationInWindow(location)
                val window = activity.window
                // The rect is the root view's bounds in window coordinates: at location (0, 48), a
                // 1080 by 2000 view gives Rect(0, 48, 1080, 2048).
                val left = location[0]
                val top = location[1]
                val right = rootView.width + left
                val locationY = location[1]
                val bottom = rootView.height + locationY
                val rect = Rect(left, top, right, bottom)
                // onScreenshot is passed as the listener's Serializable holder and is later cast
                // to a bitmap callback, so the SwitchLambda has to be both.
                val listener =
                    PixelCopyListener(
                        onScreenshot,
                        0,
                        bitmap,
                    )
                val mainLooper = Looper.getMainLooper()
                PixelCopy.request(
                    window,
                    rect,
                    bitmap,
                    listener,
                    Handler(
                        mainLooper,
                    ),
                )
                return
            }
            // Before API 26 the view is drawn into a bitmap directly
            val bitmap =
                Bitmap.createBitmap(
                    rootView.width,
                    rootView.height,
                    Bitmap.Config.RGB_565,
                )
            // Below API 26, the view draws synchronously into an RGB_565 bitmap, which has no
            // alpha; setBitmap(null) detaches the canvas before the bitmap is handed on.
            val canvas = android.graphics.Canvas(bitmap)
            rootView.draw(canvas)
            canvas.setBitmap(null)
            onScreenshot.invoke(bitmap)
        }
    }
}
