package app.comments

import app.enums.ContentKind
import kotlinx.parcelize.Parcelize

/** The thread variant of [PostState]: the comments screen opened on one comment of a subject (its replies). */
@Parcelize
class CommentSubject(
    override val subjectType: ContentKind,
    override val subjectId: String,
    val commentId: String,
    val focusReplyInputForCommentId: String? = null,
    val focusCommentInput: Boolean = false,
    val immersive: Boolean = false,
) : PostState() {
    /** The comment whose reply input is focused; replies from the screen go under it. */
    val rootCommentId: String?
        get() = focusReplyInputForCommentId

    override val isEditable: Boolean
        get() = focusCommentInput

    /** An immersive screen sits expanded in a bottom sheet. */
    override val isExpanded: Boolean
        get() = immersive
}
