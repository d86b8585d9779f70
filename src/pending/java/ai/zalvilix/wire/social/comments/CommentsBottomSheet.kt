/*
 * Shows a bottom sheet with the comments of one post or headline, picked by a subject type and id
 * that create stores in the fragment arguments. configureHost sets the sheet's title, close button
 * and drag behaviour, and Content stacks the comment feed above a composer bar. A lazily chosen
 * CommentsSource both supplies the comments and takes new ones. Two Compose states, the submitting
 * flag and the reply target, are shared between the UI and submitComment. When a submit finishes,
 * the list scrolls to the new comment if it is found in the feed.
 */
package ai.zalvilix.wire.social.comments

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.common.navigation.BottomSheetHostFragment
import ai.zalvilix.wire.common.navigation.BottomSheetUtils
import analytics.Analytics
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.core.os.BundleCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import commentfeed.CommentsSource
import commentfeed.ComposerBar
import commentfeed.ContentFeed
import commentfeed.ContentSource
import commentfeed.HeadlineSource
import header.SheetCloseButton
import kotlinx.coroutines.launch
import modifiers.sheetPadding
import session.FragmentSessions
import tracking.TabTapListener

/**
 * Bottom sheet listing the comments of a post or headline, with a composer
 * for new comments and replies.
 */
class CommentsBottomSheet : WireComposeFragment(), TabTapListener {

    /**
     * Parcelable enum that is written as its constant name and rebuilt with valueOf, so renaming a
     * constant stops older parcels from reading back.
     */
    enum class SubjectType : Parcelable {
        POST,
        HEADLINE;

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<SubjectType> {
            /**
             * The !! throws on a null string, and valueOf throws for a name that matches no
             * constant.
             */
            override fun createFromParcel(source: Parcel): SubjectType =
                valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<SubjectType?> = arrayOfNulls(size)
        }
    }

    /**
     * Read on first access with no locking, so it must be used from one thread. requireArguments
     * throws when the fragment has no arguments, and error fires when the type entry is absent or
     * null.
     */
    private val subjectType: SubjectType by lazy(LazyThreadSafetyMode.NONE) {
        BundleCompat.getParcelable(requireArguments(), ARG_SUBJECT_TYPE, SubjectType::class.java)
            ?: error("Subject type required")
    }

    private val subjectId: String by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getString(ARG_SUBJECT_ID) ?: error("Subject ID required")
    }

    override val screenName: String = "post_comments"
    /**
     * This is a getter, so the map is rebuilt on every read, and each read needs the arguments
     * through subjectId.
     */
    override val analyticsParams: Map<String, String> get() = mapOf("post_id" to subjectId)

    /**
     * Held as Compose state so ComposerBar recomposes when submitComment flips it around the
     * suspending submit.
     */
    private val _isSubmitting = mutableStateOf(false)

    /**
     * Comment id being replied to, if any; null for a top-level comment.
     */
    private val _replyingToCommentId = mutableStateOf<String?>(null)

    /**
     * Both lookups may return null, and each block is skipped on its own. The close button
     * dismisses only when the parent is a BottomSheetHostFragment.
     */
    override fun configureHost() {
        val host = BottomSheetUtils.sheetConfig(this)
        if (host != null) {
            host.title.value = getString(R.string.comments_title)
            host.content.value = {
                SheetCloseButton(onClick = { (parentFragment as? BottomSheetHostFragment)?.dismiss() })
            }
        }
        // Open fully expanded and never stop at the collapsed height.
        val bsb = BottomSheetUtils.behavior(this)
        if (bsb != null) {
            bsb.isHideable = false
            bsb.state = BottomSheetBehavior.STATE_EXPANDED
            bsb.skipCollapsed = true
        }
    }

    @Composable
    override fun Content() {
        CompositionLocalProvider(LocalContentColor provides colorResource(R.color.text)) {
            val coroutineScope = rememberCoroutineScope()
            // The nested-scroll interop connection lets the inner lazy list hand drags to the
            // surrounding BottomSheetBehavior.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .sheetPadding()
            ) {
                val focusRequester = remember { FocusRequester() }
                val _contentFeedListState = rememberLazyListState()
                // derivedStateOf recomputes when Compose state read inside dataSource.comments
                // changes. onSubmit also reads it to find the new comment after a submit.
                val commentsState = remember { derivedStateOf { dataSource.comments } }
                // weight(1f) gives the feed all height left after the composer, which keeps the
                // composer pinned at the bottom.
                Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                    val posts = commentsState.value
                    // onReply stores the tapped comment's id as the reply target and moves focus
                    // to the composer.
                    ContentFeed(
                        comments = posts,
                        source = dataSource,
                        listState = _contentFeedListState,
                        onReply = { comment ->
                            _replyingToCommentId.value = comment.id
                            focusRequester.requestFocus()
                        },
                    )
                }
                // Display name of the author being replied to; null when not replying.
                val _replyingToUsername = _replyingToCommentId.value?.let { commentId ->
                    val comment = FragmentSessions.userSession(this@CommentsBottomSheet).store.comments[commentId]
                    // Goes from comment to author id to user in the session store. A miss at any
                    // step yields null, which ComposerBar gets as no reply label.
                    comment?.user?.id?.let { userId ->
                        FragmentSessions.userSession(this@CommentsBottomSheet).store.users[userId]?.let { user ->
                            Analytics.displayName(user)
                        }
                    }
                }
                ComposerBar(
                    isSubmitting = _isSubmitting.value,
                    replyingToLabel = _replyingToUsername,
                    onSubmit = { text ->
                        coroutineScope.launch {
                            // Suspends until the source answers. If no comment matches the
                            // returned id, indexOfFirst gives -1 and there is no scroll. A match
                            // at position 3 scrolls to item 3.
                            val newCommentId = submitComment(text)
                            val index = commentsState.value.indexOfFirst { it.id == newCommentId }
                            if (index >= 0) _contentFeedListState.animateScrollToItem(index)
                        }
                    },
                    onCancelReply = { _replyingToCommentId.value = null },
                    focusRequester = focusRequester,
                )
            }
        }
    }

    /**
     * Chosen once on first use, so the subject type must be in the arguments before Content first
     * reads comments.
     */
    private val dataSource: CommentsSource by lazy(LazyThreadSafetyMode.NONE) {
        when (subjectType) {
            SubjectType.POST -> ContentSource(FragmentSessions.userSession(this), subjectId)
            SubjectType.HEADLINE -> HeadlineSource(FragmentSessions.userSession(this), subjectId)
        }
    }

    /** Event parameters describing the comment being posted. */
    private fun commentEventParams(): Map<String, String?> = buildMap {
        // The reply id may be null, so the map type allows null values.
        when (subjectType) {
            SubjectType.POST -> put("post_id", subjectId)
            SubjectType.HEADLINE -> put("headline_id", subjectId)
        }
        put("replying_to_comment_id", _replyingToCommentId.value)
    }

    /**
     * Passes the current reply target, so a set id posts a reply and null posts a top-level
     * comment. Returns the new comment's id, or null when the source returns no result.
     */
    private suspend fun submitComment(text: String): String? {
        _isSubmitting.value = true
        val result = dataSource.submit(text, _replyingToCommentId.value)
        _isSubmitting.value = false
        return result?.id
    }

    companion object {
        private const val ARG_SUBJECT_TYPE = "subject_type"
        private const val ARG_SUBJECT_ID = "subject_id"

        /**
         * Sets the arguments that the lazy getters read. A sheet built without create throws on
         * first access to them.
         */
        fun create(subjectType: SubjectType?, subjectId: String): CommentsBottomSheet {
            val sheet = CommentsBottomSheet()
            val bundle = Bundle(2)
            bundle.putParcelable(ARG_SUBJECT_TYPE, subjectType)
            bundle.putString(ARG_SUBJECT_ID, subjectId)
            sheet.arguments = bundle
            return sheet
        }
    }
}
