/*
 * Pairs the session's SharedPreferences with a Moshi JSON adapter for PostDraft, so drafts can be
 * stored and read back as JSON.
 */
package app.usercontent

import android.content.SharedPreferences
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapter
import app.support.AppGlobals
import app.session2.UserSession

class DraftStorage(
    userSession: UserSession,
) {
    val preferences: SharedPreferences = userSession.preferences()

    @OptIn(ExperimentalStdlibApi::class)
    val draftAdapter: JsonAdapter<PostDraft> = AppGlobals.moshi.adapter()
}
