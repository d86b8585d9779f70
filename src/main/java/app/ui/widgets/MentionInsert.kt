package app.ui.widgets

import ai.zalvilix.wire.models.User
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.users.displayName

/**
 * Replaces the "@query" before the cursor with the mention markup "@[id:name] " of [user] and puts
 * the cursor after it; without such a query the value is returned unchanged.
 */
fun insertMention(value: TextFieldValue, user: User): TextFieldValue {
    val range = findMentionRange(value) ?: return value
    val markup = "@[${user.id}:${user.displayName() ?: ""}] "
    val start = range.first - 1
    val text = value.text.substring(0, start) + markup + value.text.substring(range.second)
    val cursor = start + markup.length
    return TextFieldValue(text, TextRange(cursor, cursor))
}
