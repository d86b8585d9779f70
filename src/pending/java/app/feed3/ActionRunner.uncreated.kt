// Branches of ActionRunner that no code creates yet; they wait here until their classes exist.
// Moved unchanged from src/main/java/app/feed3/ActionRunner.kt. Created kind: 5 (ThreadManagerFragment's push level).
// The others name classes that exist nowhere yet (Outlines, PostsHost, UserPostsScreen, UserSessionCallback,
// NavigationLookup, ProfileRepository, BirthdayPickerFragment.handleDateEntered, ...).
package app.feed3

import ai.zalvilix.wire.R
import ai.zalvilix.wire.login.BirthdayPickerFragment
import ai.zalvilix.wire.models.NamedInviteContact
import ai.zalvilix.wire.models.UserContentPost
import ai.zalvilix.wire.models.responses.SelfResponse
import ai.zalvilix.wire.usercontent.links.creation.nux.PostCreationNuxBottomSheet
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.SlotReader
import androidx.compose.runtime.State
import app.callbacks.UserSessionCallback
import app.navigation.NavigationLookup
import app.nux2.CallbackAdapter
import layout.ProfileRepository
import app.screens.isPostFromOtherUser
import app.session2.UserSession
import app.ideas.DelayedAdvanceLambda
import app.article.TldrShowing
import app.util.analytics
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.Outlines

// --- from ActionRunner.invoke (kind 3) ---

        if (actionKind == 3) {
            // Both the picker flag and the second state must be true to submit. In that case
            // dateHolder must hold a date, or !! throws NullPointerException.
            val showPicker = callback as State<Boolean>
            if (showPicker.value && (payload as State<Boolean>).value) {
                val fragment = stateHolder as BirthdayPickerFragment
                val dateHolder = context as MutableState<Date?>
                fragment.handleDateEntered(dateHolder.value!!)
                return true
            }
            return false
        }

// --- from ActionRunner.runAction (kinds 0, 1, 2, 4, 6, 7, 8 and else) ---

            0 -> {
                // The invite event is tracked before the intent is built, so it is recorded even
                // if starting the activity then fails.
                val userSession = stateHolder as UserSession
                Outlines.trackEvent("source", "invite_contacts_feed", userSession.analytics(), "invite_link_shared")
                val inviteLink = callback as String
                val contact = payload as NamedInviteContact
                val intent: Intent
                val phoneNumber = contact.phoneNumber
                // With a phone number, SENDTO addresses that number directly. Without one, VIEW
                // opens a bare smsto: URI so the user chooses the recipient. Both intents carry
                // the link as sms_body.
                if (phoneNumber != null) {
                    intent = Intent("android.intent.action.SENDTO").apply {
                        setTypeAndNormalize("text/plain")
                        data = Uri.parse("smsto:$phoneNumber")
                        putExtra("sms_body", inviteLink)
                    }
                } else {
                    intent = Intent("android.intent.action.VIEW").apply {
                        setTypeAndNormalize("text/plain")
                        data = Uri.parse("smsto:")
                        putExtra("sms_body", inviteLink)
                    }
                }
                (context as Context).startActivity(intent)
            }

            1 -> {
                val selectedPostId = stateHolder as MutableState<String?>
                // Returns quietly in four cases: no post is selected, the post isn't in userPosts,
                // its id differs from the key, or isPostFromOtherUser reports false. Only
                // otherwise is the coroutine launched.
                val articleId = selectedPostId.value ?: return
                val postsHost = callback as PostsHost
                // The lookup result is cast to a nullable UserContentPost, so a missing entry
                // returns here instead of throwing. An entry of another type would still throw.
                val post = postsHost.userSession.holder.userPosts.items[articleId] as UserContentPost? ?: return
                val scope = payload as CoroutineScope
                val hasReadFlag = context as MutableState<Boolean>
                if (post.id != articleId || !isPostFromOtherUser(post, postsHost.userSession)) return
                scope.launch(block = UserPostCoroutine(articleId, selectedPostId, hasReadFlag))
            }

            /**
             * Runs the same checks as kind 1, but the session comes from a UserPostsScreen and the
             * launched block is ScreenPostCoroutine.
             */
            2 -> {
                val selectedPostId = stateHolder as MutableState<String?>
                val articleId = selectedPostId.value ?: return
                val screen = callback as UserPostsScreen
                val post = screen.userSession.holder.userPosts.items[articleId] as UserContentPost? ?: return
                val scope = payload as CoroutineScope
                val hasReadFlag = context as MutableState<Boolean>
                if (post.id != articleId || !isPostFromOtherUser(post, screen.userSession)) return
                scope.launch(block = ScreenPostCoroutine(articleId, selectedPostId, hasReadFlag))
            }

            4 -> {
                val userSession = stateHolder as UserSession
                val request = ApiClient.get(userSession)
                request.method = HttpMethod.POST
                request.setPath("/user/remove_profile_photo")
                request.responseClass = SelfResponse::class.java
                val apiRequest = request.build()
                // Both callbacks are added before enqueue, so they are registered before the
                // request can complete. The callback slot is then handed to enqueue as its own
                // argument.
                apiRequest.addCallback(callback = UserSessionCallback(userSession, 19))
                val onSoulbindingChanged = payload as (String) -> Unit
                apiRequest.addCallback(callback = CallbackAdapter(onSoulbindingChanged, 15, context as Context))
                apiRequest.enqueue(callback as androidx.lifecycle.f0_2)
            }

            6 -> {
                val shouldNavigate = payload as State<Boolean>
                // Which slots are read depends on the flag. True uses only stateHolder, to
                // navigate from the bottom sheet. False uses callback as the scope and context as
                // the repository.
                if (shouldNavigate.value) {
                    val sheet = stateHolder as PostCreationNuxBottomSheet
                    NavigationLookup.navigatorFor(sheet)
                        .navigate(0, null)
                } else {
                    val coroutineScope = callback as CoroutineScope
                    val repository = context as ProfileRepository
                    // The repository is passed to DelayedAdvanceLambda, which runs as the launched
                    // block in that scope.
                    coroutineScope.launch(block = DelayedAdvanceLambda(repository))
                }
            }

            7 -> {
                val showTldr = payload as MutableState<Boolean>
                // The TLDR is hidden first. Its text is then copied under the config's label, and
                // the localized copied notice is shown through the callback.
                showTldr.value = false
                val androidContext = context as Context
                // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
                val clipboard = androidContext.getSystemService("clipboard") as ClipboardManager
                val tldr = stateHolder as TldrShowing
                clipboard.setPrimaryClip(
                    ClipData.newPlainText(tldr.config.label, tldr.tldr)
                )
                val showCopiedNotice = callback as (String) -> Unit
                showCopiedNotice(androidContext.getString(R.string.tldr_copied))
            }

            8 -> {
                val animationState = callback as InfiniteTransition.TransitionAnimationState<Any?, *>
                // stateHolder is the new initial value and payload the new target. Nothing happens
                // when both equal the current pair, so repeated calls with the same values leave a
                // running animation alone. For example, with a current 0f→1f animation, a call
                // with 0f,1f does nothing, while 0f,2f rebuilds it.
                if (stateHolder != animationState.initialValue || payload != animationState.targetValue) {
                    val animationSpec = context as AnimationSpec<Any?>
                    animationState.initialValue = stateHolder
                    animationState.targetValue = payload
                    // The rebuilt animation starts from stateHolder with no initial velocity. The
                    // three flags below make the parent transition refresh and restart this child
                    // on the next frame.
                    animationState.animation = TargetBasedAnimation(
                        animationSpec,
                        animationState.typeConverter,
                        stateHolder,
                        payload,
                        null,
                    )
                    animationState.transition.refreshChildNeeded = true
                    animationState.isFinished = false
                    animationState.startOnTheNextFrame = true
                }
            }

            else -> {
                val composer = stateHolder as ComposerImpl
                val changes = callback as List<*>
                val reader = payload as SlotReader
                com.google.android.material.datepicker.f_2.A(context)
                // Swaps the composer's changes and reader for the duration of the call, then restores them
                val savedChanges = composer.changes
                // Nested try blocks restore state in reverse order. The inner finally puts back
                // reader and nodeCountOverrides and the outer one puts back changes, so each is
                // restored even when the body throws.
                try {
                    composer.changes = changes
                    val savedReader = composer.reader
                    val savedCountOverrides = composer.nodeCountOverrides
                    // Overrides are cleared while the swapped reader is active and are restored
                    // together with it.
                    composer.nodeCountOverrides = null
                    try {
                        composer.reader = reader
                        throw NullPointerException()
                    } finally {
                        composer.reader = savedReader
                        composer.nodeCountOverrides = savedCountOverrides
                    }
                } finally {
                    composer.changes = savedChanges
                }
            }
