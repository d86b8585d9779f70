/*
 * Handles comment text field edits and mention picks for one stored text value and one onChange
 * callback. invoke sends kind 2 to mention insertion for a picked User, and sends kinds 0, 1 and 3
 * and up to onTextChanged. Every path reports its result only through onChange.
 */
package app.comments

import ai.zalvilix.wire.models.User
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.widgets.findMentionRange
import app.ui.widgets.replaceMentionAt
import app.users.displayName

class CommentTextChangeHandler : Function1<Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val text: TextFieldValue

    @JvmField
    val onChange: Function1<TextFieldValue, Unit>

    constructor(text: TextFieldValue, onChange: Function1<TextFieldValue, Unit>, kind: Int) {
        this.kind = kind
        this.text = text
        this.onChange = onChange
    }

    /**
     * Sets the same three fields as the other constructor; only the argument order differs.
     */
    constructor(onChange: Function1<TextFieldValue, Unit>, text: TextFieldValue, kind: Int) {
        this.kind = kind
        this.onChange = onChange
        this.text = text
    }

    fun onTextChanged(newText: TextFieldValue) {
        when (kind) {
            // Kinds 0 and 1 always call onChange with the result of replaceMentionAt on the stored
            // and new values. Other kinds skip values equal to the stored one.
            0, 1 -> {
                val prev = text
                onChange.invoke(replaceMentionAt(prev, newText))
            }
            else -> {
                if (text != newText) {
                    onChange.invoke(newText)
                }
            }
        }
    }

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0, 1 -> {
                onTextChanged(value as TextFieldValue)
                return Unit
            }
            2 -> {
                val user = value as User
                val text = text
                val range = findMentionRange(text)
                // With no mention range in the stored text, nothing changes and onChange is not
                // called.
                if (range != null) {
                    // Replaces the mention being typed with an [id:name] tag and puts the cursor after it
                    val tag = "[" + user.id + ":" + user.displayName() + "]"
                    val annotated = text.annotatedString
                    val current = annotated.text
                    val start = range.first as Number
                    val before = current.substring(0, start.toInt())
                    // Example: text "hi @jo now" with range (3, 6) and tag "[7:Jo]" gives "hi
                    // [7:Jo] now" and a cursor at 3 + 6 = 9. The end is exclusive, as substring
                    // uses it.
                    val end = (range.second as Number).toInt()
                    val after = annotated.text.substring(end)
                    val newText = before + tag + after
                    val cursor = start.toInt() + tag.length
                    onChange.invoke(TextFieldValue(newText, TextRange(cursor, cursor)))
                }
                return Unit
            }
            else -> {
                onTextChanged(value as TextFieldValue)
                return Unit
            }
        }
    }
}
