package app.inbox

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Reply settings a caller may hand to the thread screen under "config"; no caller passes one yet, so it carries no fields. */
@Parcelize
class ReplyConfig : Parcelable
