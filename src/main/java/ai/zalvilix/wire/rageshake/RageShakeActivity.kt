package ai.zalvilix.wire.rageshake

import activitycontent.setContent
import android.os.Bundle
import base.BaseActivity

class RageShakeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty string, so the content always receives a non-null
        // value.
        val feedback = intent.getStringExtra("feedback") ?: ""
        setContent {
            RageShakeContent(feedback)
        }
    }
}
