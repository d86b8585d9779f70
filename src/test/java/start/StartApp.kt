package start

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * README's start command (not part of the test run): the launcher activity under Robolectric against the
 * server stand-in. -Dstart.intent=<uri> starts it with a deep link, -Dstart.phone=<number> signs in by
 * phone first; the screen's texts are printed and a PNG is saved to -Dstart.png (target/start.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val app = AppDriver(compose)
        try {
            // the sign-in ends on the MainActivity it starts; a link is then opened as a new intent (the code
            // carries none through sign-in)
            System.getProperty("start.phone")?.let { app.launch(); app.signInByPhone(it); app.current() }
            val link = System.getProperty("start.intent")
            if (link != null || System.getProperty("start.phone") == null) {
                app.launch(link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) })
            }
            app.settle(2000)
            println("== screen of ${app.current().javaClass.simpleName}")
            app.texts().forEach { println(it) }
            // the fragments on screen with their arguments (the article screen's web view shows its URL, no text)
            app.shown().forEach { f -> println("[${f.javaClass.simpleName}] ${f.arguments?.let { a -> a.keySet().associateWith { a.get(it) } } ?: ""}") }
            val png = File(System.getProperty("start.png", "target/start.png"))
            println(if (app.savePng(png)) "PNG saved: $png" else "no PNG: native graphics can't draw here")
        } finally {
            app.close()
        }
    }
}
