/*
 * Logs each edit of a birthday field, inserts a '/' after the day and month digits, and reports
 * the parsed date. After every change it sends the raw text to analytics and may append a
 * separator. It then parses the text with the fragment's dateFormat and passes the Date, or null,
 * to onDateParsed. The slash rule compares the new text with the text in inputHolder, which this
 * class reads but never writes.
 */
package app.nux2

import ai.zalvilix.wire.login.BirthdayPickerFragment
import android.text.Editable
import android.text.TextWatcher
import androidx.compose.runtime.MutableState
import app.analytics.analyticsFor
import app.session2.UserSessionLookup
import java.text.ParseException
import java.util.Date
import kotlin.jvm.internal.Ref
import unnamed.emitPair

class BirthdayTextWatcher(
    val fragment: BirthdayPickerFragment,
    val inputHolder: Ref.ObjectRef<MutableState<String>>,
    val onDateParsed: (Date?) -> Unit,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val input = editable.toString()
        emitPair(
            "raw_input",
            input,
            analyticsFor(UserSessionLookup.requireUserSession(fragment)),
            "nux_step_birthday_character_typed",
        )

        // A slash is only added while the text holds no misplaced separators.
        val needsSlash = (input.startsWith("0") && input.count { it == '/' } < 2) ||
            (input.length < 3 && !input.contains("/")) ||
            (input.length == 5 && input.count { it == '/' } == 1)
        // The separator is added only when the length grew from 1 to 2 or from 4 to 5, so deleting
        // does not re-insert it: typing "12" after "1" gives "12/", but backspacing "12/" to "12"
        // leaves it alone.
        if (needsSlash &&
            ((input.length == 2 && inputHolder.element.value.length == 1) ||
             (input.length == 5 && inputHolder.element.value.length == 4)) &&
            !input.endsWith("/") && editable != null
        ) {
            editable.append("/")
        }

        // The parse uses the text after any appended slash, and incomplete input that throws
        // ParseException reports null.
        val date = try {
            fragment.dateFormat.parse(editable.toString())
        } catch (e: ParseException) {
            null
        }
        onDateParsed(date)
    }
}
