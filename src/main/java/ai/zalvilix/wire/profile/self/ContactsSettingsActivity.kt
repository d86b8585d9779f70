package ai.zalvilix.wire.profile.self

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** The contact-matching privacy settings screen of the account options sheet, opened through [createIntent]. */
class ContactsSettingsActivity : AppCompatActivity() {
    companion object {
        /** The intent that opens this screen. */
        fun createIntent(context: Context): Intent = Intent(context, ContactsSettingsActivity::class.java)
    }
}
