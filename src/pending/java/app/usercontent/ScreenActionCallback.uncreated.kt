// Branches of ScreenActionCallback (src/main) that no code creates yet: every kind but 5 (the article screen's
// reader toggle) and 6 (the page's navigation-state sync); they name classes that exist nowhere
// (PollEditor, SearchModel, FinderModel, SheetController, Player, app.core.appServices, ...).
// Imports of the branches:
import ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment
import ai.zalvilix.wire.usercontent.links.feed.LinksHomeFragment
import ai.zalvilix.wire.writer.claim.ClaimWriterPromoFragment
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.lifecycleScope
import app.activity.BackCallbackDispatcher
import app.analytics.analyticsOf
import app.core.appServices
import app.finder.FinderIdle
import app.finder.FinderModel
import app.invites.invitesDestination
import app.navigation.NavTransition
import app.navigation.navigatorFor
import app.playback.Player
import app.poll.PollChoice
import app.polls.PollEditor
import app.referral.InviteMode
import postsearch.SearchIdle
import app.search.SearchModel
import app.sheet.SheetController
import kotlinx.coroutines.launch

// --- branches of ScreenActionCallback.invoke ---

            0 -> (receiver as CreateLinkPostFragment).onClickUploadImages()
            /**
             * Adds an empty choice only while fewer than 10 exist. At size 9 a tap adds one to
             * reach 10, and after that taps do nothing.
             */
            1 -> {
                val choices = (receiver as PollEditor).choices
                if (choices.size < 10) {
                    choices.add(PollChoice(""))
                }
            }
            /**
             * Resets the search by setting the query to an empty TextFieldValue and the state to
             * SearchIdle.
             */
            2 -> {
                val search = receiver as SearchModel
                search.query.value = TextFieldValue()
                search.state.value = SearchIdle
            }
            /**
             * Sets isNavigating on the fragment's navigator first, then pushes the invites
             * destination in FIND_FRIENDS mode with NavTransition(true).
             */
            3 -> {
                val fragment = receiver as LinksHomeFragment
                val navigator = navigatorFor(fragment)
                navigator.isNavigating = true
                navigator.push(invitesDestination(InviteMode.FIND_FRIENDS), NavTransition(true))
            }
            /**
             * Resets the finder the same way kind 2 resets search, with an empty query and
             * FinderIdle.
             */
            4 -> {
                val finder = receiver as FinderModel
                finder.query.value = TextFieldValue()
                finder.state.value = FinderIdle
            }
            /**
             * Tracks an event named from the fragment's prefix, so a prefix p gives
             * "p.get_started.clicked", with the source under "source". It then runs openClaimFlow
             * in the view lifecycle scope, which is cancelled when the view is destroyed.
             */
            7 -> {
                val fragment = receiver as ClaimWriterPromoFragment
                val analytics = analyticsOf(appServices(fragment))
                val eventName = "${fragment.eventPrefix}.get_started.clicked"
                val source = fragment.analyticsSource()
                analytics.track(mapOf("source" to source), eventName)
                fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.openClaimFlow() }
            }
            /**
             * Builds a SENDTO intent with a mailto: URI, a recipient and a subject. The body
             * naming the user ID goes in only when the current user's id is non-null.
             */
            8 -> {
                val fragment = receiver as ClaimWriterPromoFragment
                val userId = appServices(fragment).session.getCurrentUser().id
                val body = if (userId != null) "My Pressline user ID is " + userId else null
                val intent = Intent("android.intent.action.SENDTO", Uri.parse("mailto:"))
                intent.putExtra("android.intent.extra.EMAIL", arrayOf("writers@pressline.example"))
                intent.putExtra("android.intent.extra.SUBJECT", "Help Claiming A Writer")
                if (body != null) {
                    // The same body is set under EXTRA_TEXT and under "body", so a mail app that
                    // reads either key gets the text.
                    intent.putExtra("android.intent.extra.TEXT", body)
                    intent.putExtra("body", body)
                }
                // context is null when the fragment is detached, and then no activity is started.
                fragment.context?.startActivity(intent)
            }
            /**
             * Kinds 9 and 10 both call updateEnabledCallbacks on the dispatcher.
             */
            9 -> (receiver as BackCallbackDispatcher).updateEnabledCallbacks()
            10 -> (receiver as BackCallbackDispatcher).updateEnabledCallbacks()
            /**
             * Kind 11 hides a sheet. Every other kind, negatives included, falls to else, which
             * casts the receiver to Player and stops it.
             */
            11 -> (receiver as SheetController).hide()
            else -> (receiver as Player).stop()
