/*
 * Adds mention support to a text field. Stored text keeps each mention as @[id:name] markup, which
 * parseMentions renders as a bold name with offset maps. findMentionRange reads the partial name
 * typed after '@' at the cursor, and MentionTextField filters the session's users by it and shows
 * them in a dropdown near the cursor. Picking a user passes insertMention's result back through
 * onValueChange. replaceMentionAt makes an edit that touches a mention drop the whole markup.
 */
package app.ui.widgets

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.User
import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import app.search.searchPattern
import app.search.userMatcher
import app.session2.LocalUserSessionLookup as UserSessionLookup
import androidx.compose.material3.DropdownMenu
import app.ui.theme.AppTextStyles
import app.ui.util.pxToDp
import app.ui.util.screenHeightPx
import app.users.displayName
import kotlin.text.Regex
import kotlin.text.RegexOption

@Composable
fun MentionTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    textLayout: TextLayoutResult?,
    showSuggestions: Boolean,
    content: @Composable () -> Unit
) {
    val sessionHolder = UserSessionLookup.current

    // This is recomputed only when the text changes. It holds the characters between '@' and the
    // cursor, or null when no mention is being typed.
    val mentionInfo = remember(value.text) {
        val range = findMentionRange(value)
        if (range != null) {
            value.text.substring(range.first, range.second)
        } else {
            null
        }
    }

    val users = sessionHolder.store.users.values.toList()
    // The fragment becomes a case-insensitive pattern through searchPattern and userMatcher. With
    // no fragment the list is empty, which keeps the dropdown closed.
    val filteredUsers = remember(mentionInfo, users) {
        if (mentionInfo != null) {
            val matcher = userMatcher(searchPattern(mentionInfo, RegexOption.IGNORE_CASE))
            sessionHolder.store.users.values.toList().filter(matcher)
        } else {
            emptyList()
        }
    }

    // Places the suggestions at the cursor of the text field
    val dropdownOffset = remember(textLayout) {
        if (textLayout != null) {
            // x is the right edge of the cursor rectangle and y is minus the bottom of the
            // cursor's line, both passed through pxToDp. This is keyed only on textLayout.
            val cursor = value.selection.start
            val lineBottom = textLayout.getLineBottom(textLayout.getLineForOffset(cursor))
            DpOffset(
                pxToDp(textLayout.getCursorRect(cursor).right.toDouble()),
                pxToDp(-lineBottom.toDouble())
            )
        } else {
            DpOffset(0.dp, 0.dp)
        }
    }

    Box(modifier = Modifier) {
        content()

        // The menu opens only while the caller allows suggestions and at least one user matches.
        // focusable = false leaves keyboard focus in the text field, and the height is capped at
        // 30% of screenHeightPx.
        DropdownMenu(
            expanded = showSuggestions && filteredUsers.isNotEmpty(),
            onDismissRequest = {},
            modifier = Modifier
                .heightIn(max = pxToDp(screenHeightPx() * 0.3))
                .background(colorResource(R.color.background), RectangleShape),
            offset = dropdownOffset,
            properties = PopupProperties(focusable = false),
            shadowElevation = 0.dp
        ) {
            UserSuggestionList(
                users = filteredUsers,
                onUserSelected = { user ->
                    onValueChange(insertMention(value, user))
                }
            )
        }
    }
}

@Composable
fun UserSuggestionList(
    users: List<User>, 
    onUserSelected: (User) -> Unit
) {
    // There is one row per user, in list order. Each click lambda is remembered per user and
    // callback, so rows keep the same lambda across recompositions.
    users.forEach { user ->
        val onClick = remember(onUserSelected, user) {
            { onUserSelected(user) }
        }
        // Each row is 80% of the device display width in pixels, passed through pxToDp. A null
        // display name shows as empty text.
        Row(
            modifier = Modifier
                .width(pxToDp(Resources.getSystem().displayMetrics.widthPixels * 0.8))
                .height(40.dp)
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            UserAvatar(user.id, ButtonSize.Small, Modifier.size(24.dp))
            Spacer(Modifier.width(12.dp))
            Text(user.displayName() ?: "", style = AppTextStyles.bodyMedium)
        }
    }
}

// Deleting any character of a mention removes the whole mention
fun replaceMentionAt(old: TextFieldValue, new: TextFieldValue): TextFieldValue {
    val parsed = parseMentions(old.text)
    // The edit removed or replaced the old characters from the first difference up to the common
    // tail, which only moved. A pure insertion removes none and counts only strictly inside a
    // mention, not just before its '@'. Pure appends reach no old index and fall through unchanged.
    val start = old.text.commonPrefixWith(new.text).length
    // The shared suffix is capped so it cannot overlap the prefix. For old "aa" and new "a", start
    // is 1 and the suffix is min(1, 0) = 0, giving end 2.
    val end = old.text.length - minOf(old.text.commonSuffixWith(new.text).length, minOf(old.text.length, new.text.length) - start)
    for (i in old.text.indices) {
        if (i >= start && (i < end || i == start)) {
            // Backspace on the ']' of "hi @[7:Ann]!" gives start 10 and end 11. Index 10 lies in
            // mention 3..10, so the result is "hi !" with the cursor at 3. Only the first mention
            // hit is removed, and the result is built from old, so no other change in new is
            // applied.
            val mention = parsed.mentions.map { it as MatchResult }.find { it.range.contains(i) && (i < end || it.range.first < i) }
            if (mention != null) {
                val before = old.text.substring(0, mention.range.first)
                val after = old.text.substring(mention.range.last + 1)
                val newText = before + after
                return TextFieldValue(newText, TextRange(mention.range.first, mention.range.first))
            }
        }
    }
    return new
}


/**
 * Group 1 is the numeric id and group 2 is the name, which may hold any character except ']'.
 */
val mentionPattern = Regex("""@\[(\d+):([^\]]+)\]""", RegexOption.IGNORE_CASE)

// Shows each @[id:name] as the bold name tagged with the id, and builds the offset maps both ways
fun parseMentions(original: String): TextWithMentions {
    val mentions = mentionPattern.findAll(original)

    var lastIndex = 0
    val span = AnnotatedString.Builder()

    // Each list starts with 0 and gains one entry per character. For "hi @[7:Ann]!", the display
    // text is "hi Ann!", originalToTransformed is [0,1,2,3, eight 6s, 7] and transformedToOriginal
    // is [0,1,2,3,4,4,4,12].
    val originalToTransformed = mutableListOf(0)
    val transformedToOriginal = mutableListOf(0)

    mentions.forEach {
        val start = it.range.first
        val username = it.groupValues[2]
        val id = it.groupValues[1]
        val beforeMention = original.substring(lastIndex, start)

        // Each plain character maps to the position just after it, shifted by the length already
        // built.
        originalToTransformed.addAll(beforeMention.indices.map { index -> span.length + index + 1 })
        transformedToOriginal.addAll(beforeMention.indices.map { index -> index + lastIndex + 1 })

        span.append(beforeMention)
        span.pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
        span.pushStringAnnotation("username_tag", id)
        span.append(username)
        // pop(0) closes every style pushed since index 0, which ends both the bold style and the
        // tag annotation before the following text.
        span.pop(0)

        // Every character of the raw markup maps to the end of the shown name
        originalToTransformed.addAll(it.value.indices.map { span.length })
        // The cursor position after each character of the shown name maps back to start + 1, just
        // after the '@'.
        transformedToOriginal.addAll(username.indices.map { start + 1 })

        lastIndex = it.range.last + 1
    }

    val afterMention = original.substring(lastIndex)
    originalToTransformed.addAll(afterMention.indices.map { index -> span.length + index + 1 })
    transformedToOriginal.addAll(afterMention.indices.map { index -> index + lastIndex + 1 })
    span.append(afterMention)

    return TextWithMentions(original, span.toAnnotatedString(), originalToTransformed, transformedToOriginal, mentions)
}

fun findMentionRange(text: TextFieldValue): Pair<Int, Int>? {
    val cursorPos = text.selection.start

    if (cursorPos != text.selection.end) {
        return null
    }

    for (i in cursorPos - 1 downTo 0) {
        val c = text.text[i]
        if (c == '@') {
            val start = i + 1
            return if (start == cursorPos) {
                null
            } else {
                start to cursorPos
            }
        }
        if (!(c == '_' || c.isLetterOrDigit())) {
            return null
        }
    }
    return null
}
