/*
 * Shows a centered caption with a message time whose format depends on the date's age: a full date
 * past a year, month and day past a week, and otherwise a yesterday label, a today label or a
 * weekday with time.
 */
package app.inbox

import ai.zalvilix.wire.R
import android.text.format.DateUtils
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.ui.widgets.AppTextStyles

object MessageTimestamp {
    
    /**
     * Style 2 is DateFormat.MEDIUM for the date and 3 is DateFormat.SHORT for the time.
     */
    val fullDateFormat: DateFormat = DateFormat.getDateTimeInstance(2, 3)
    val monthDayFormat: SimpleDateFormat = SimpleDateFormat("MMM dd h:mm a", Locale.getDefault())
    val weekdayTimeFormat: SimpleDateFormat = SimpleDateFormat("EEE h:mm a", Locale.getDefault())
    val timeFormat: DateFormat = DateFormat.getTimeInstance(3)
    
    @Composable
    fun formatTimestamp(date: Date) {
        val dateString = run {
            // Age in fractional days, so 36 hours gives 1.5; a future date gives a negative value
            // and skips both age checks.
            val daysAgo = (Date().time - date.time) / 86400000.0
            val result = if (daysAgo > 365.0) {
                fullDateFormat.format(date)
            } else if (daysAgo > 7.0) {
                monthDayFormat.format(date)
            } else if (DateUtils.isToday(date.time + 86400000L)) {
                stringResource(R.string.message_timestamp_yesterday, timeFormat.format(date))
            } else if (DateUtils.isToday(date.time)) {
                stringResource(R.string.message_timestamp_today, timeFormat.format(date))
            } else {
                weekdayTimeFormat.format(date)
            }
            result
        }
        Text(text = dateString, modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center, style = AppTextStyles.captionTextStyle(currentComposer))
    }
}
