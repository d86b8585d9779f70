package formatting

import android.content.res.Resources
import android.text.format.DateUtils
import java.util.Date

/** How long ago this date was, abbreviated and relative to now (for example "5 min. ago"). */
fun Date.timeAgo(): String =
    DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE).toString()

/**
 * The read and share counts of an article row's footer, "12 reads • 3 shares"; a count below 2 is
 * left out, and a separator goes first when [hasPrecedingText] and there is something to add.
 */
fun Resources.toFooterText(readCount: Int, shareCount: Int, hasPrecedingText: Boolean): String {
    val parts = ArrayList<String>()
    if (readCount > 1) parts.add("$readCount reads")
    if (shareCount > 1) parts.add("$shareCount shares")
    if (parts.isEmpty()) return ""
    val text = parts.joinToString(" • ")
    return if (hasPrecedingText) " • $text" else text
}
