package app.ui.widgets

import ai.zalvilix.wire.models.User
import androidx.compose.ui.text.input.TextFieldValue
import app.comments.CommentTextChangeHandler

/**
 * The value with the query typed after '@' before the cursor replaced by [user]'s mention tag, as
 * the first commit's CommentTextChangeHandler kind 2 makes it; without such a query the value is
 * returned unchanged.
 */
fun insertMention(value: TextFieldValue, user: User): TextFieldValue {
    var inserted = value
    CommentTextChangeHandler(value, { inserted = it }, 2).invoke(user)
    return inserted
}
