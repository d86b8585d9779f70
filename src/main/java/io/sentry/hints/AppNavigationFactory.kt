/*
 * Builds screen fragments with their launch arguments and finds or creates the user session for
 * the stored profile. Each fragment factory creates a fragment, attaches a Bundle holding one
 * entry and returns it. The session lookup first restores stored session data from the context,
 * then reads the token and profile from SessionStore. It reads and fills UserSession.instances,
 * keyed by profile id.
 */
package io.sentry.hints

import ai.zalvilix.wire.feed.subscription.PublisherSubscriptionFragment
import ai.zalvilix.wire.models.SelfProfile
import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment
import android.content.Context
import android.os.Bundle
import app.comments.ArticleCommentsScreenArgs
import app.comments.CommentSubject
import app.enums.ContentKind
import app.session2.SessionStore
import app.session2.UserSession

/**
 * Factories of app screens and the cached-session lookup. (The library code the shrinker had
 * merged into this class - media DRM and track selection, event stores, Kotlin reflection - and
 * the factories no built file calls are in commit 70e549c.)
 */
class AppNavigationFactory {
    companion object {
        @JvmStatic
        fun newPublisherSubscriptionFragment(inNux: Boolean): PublisherSubscriptionFragment {
            val fragment = PublisherSubscriptionFragment()
            val args = Bundle()
            // The flag is stored under "IN_NUX" for the fragment to read from its arguments.
            args.putBoolean("IN_NUX", inNux)
            fragment.setArguments(args)
            return fragment
        }

        @JvmStatic
        fun newArticleCommentsFragment(articleId: String, backToHome: Boolean): ArticleCommentsFragment {
            val fragment = ArticleCommentsFragment()
            val args = Bundle(1)
            // Both comment factories use the key "arg_args": this one stores an
            // ArticleCommentsScreenArgs, the other a CommentSubject.
            args.putParcelable("arg_args", ArticleCommentsScreenArgs(articleId, backToHome, false))
            fragment.setArguments(args)
            return fragment
        }

        @JvmStatic
        fun newArticleCommentsFragmentForComment(
            subjectId: String,
            subjectType: ContentKind,
            commentId: String,
            focusReplyInputForCommentId: String? = null,
            focusCommentInput: Boolean = false,
            immersive: Boolean = false,
        ): ArticleCommentsFragment {
            val fragment = ArticleCommentsFragment()
            val args = Bundle(1)
            args.putParcelable(
                "arg_args",
                CommentSubject(
                    subjectType,
                    subjectId,
                    commentId,
                    focusReplyInputForCommentId,
                    focusCommentInput,
                    immersive
                ),
            )
            fragment.setArguments(args)
            return fragment
        }

        /**
         * Returns the session cached for the stored profile, or creates and caches one when a token is stored.
         */
        @JvmStatic
        fun getCachedAppInfo(context: Context): UserSession? {
            SessionStore.restoreSession(context)
            val token = SessionStore.authToken
            SessionStore.restoreSession(context)
            val selfProfile: SelfProfile? = SessionStore.selfProfile
            if (selfProfile != null) {
                // A cached session is returned even when no token is stored now.
                val userSession = UserSession.instances[selfProfile.id] as UserSession?
                if (userSession != null) return userSession
            }
            // A new session needs both values: with a profile but no token, and nothing cached for
            // its id, the method returns null.
            if (token != null && selfProfile != null) {
                val newUserSession = UserSession(token, selfProfile)
                // Caching under the profile id makes later calls for the same profile return this
                // instance.
                UserSession.instances[selfProfile.id] = newUserSession
                return newUserSession
            }
            return null
        }
    }
}
