/*
 * Shows RageShakeContent as the activity's Compose content, passing the intent's feedback string
 * extra, or an empty string when it is absent.
 */
package ai.zalvilix.wire.rageshake

import androidx.activity.compose.setContent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class RageShakeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val feedback = intent.getStringExtra("feedback") ?: ""
        setContent {
            RageShakeContent(feedback)
        }
    }
}
