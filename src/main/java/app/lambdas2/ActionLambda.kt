package app.lambdas2

import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.feed.FeedFragment
import ai.zalvilix.wire.feed.HeadlineFragment
import ai.zalvilix.wire.feed.setttings.LocationPickerSheet
import ai.zalvilix.wire.feed.sheet.ArticleSheet
import ai.zalvilix.wire.feed.sheet.FreeformUserReportSheet
import ai.zalvilix.wire.feed.sheet.PublisherFeedbackSheet
import ai.zalvilix.wire.feed.sheet.UserReportSheet
import ai.zalvilix.wire.feed.subscription.PublisherSubscriptionFragment
import ai.zalvilix.wire.game.card.GameCardPopup
import ai.zalvilix.wire.gamestats.ReadingLevelDetailsScreenFragment
import ai.zalvilix.wire.invites.InvitesFragment
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.models.Highlight
import ai.zalvilix.wire.models.Place
import ai.zalvilix.wire.models.Publisher
import ai.zalvilix.wire.models.UpdateHomeLocationResponse
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.models.WritersSection
import ai.zalvilix.wire.models.responses.HeadlineCluster
import ai.zalvilix.wire.models.responses.InviteLinkCreateResponse
import ai.zalvilix.wire.models.responses.UserContentPostSection
import ai.zalvilix.wire.profile.bottomsheet.ProfileBottomSheet
import ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.executor.ApiClient
import app.reading.ui.LambdaBase
import base.analyticsFor
import callbacks.InviteCallbackLambda
import app.invites.ContactDisplay
import contacts.InviteAction
import app.article2.CoroutineScope
import app.experiments.ExperimentParser
import app.feed.menu.PublisherFeedbackOption
import app.feed.menu.ReportReasonConfig
import app.feed.FeedRefreshMode
import feedsource.SourceArgs
import fragments.ExpandableHostFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import locationpicker.LocationFailureLambda
import locationpicker.LocationUpdateLambda
import app.callbacks3.BottomSheetArgs
import navigation.navigatorFor
import app.network.HttpMethod
import app.nux.NuxTrayPrefs
import app.feed5.RelatedArticle
import runtime.ComposeRuntime
import app.feed3.ArticleViewModel
import sections.CardSectionHolder
import app.feed3.CardSectionViewModel
import app.feed3.ClearValueCoroutine
import sections.CommentsDelegate
import app.feed3.CommentsSectionViewModel
import app.feed3.ContactsSectionModel
import app.feed3.IdeasTraySectionViewModel
import app.feed3.IdeasTrayView
import app.feed3.LinkActions
import app.feed3.NuxTraySectionHolder
import app.feed3.NuxTraySectionViewModel
import app.feed3.PostViewTracker
import app.feed3.ResultCallback
import app.feed3.SectionFooterViewModel
import app.feed3.SeenTrackedItemViewHolder
import app.feed3.SeenWithExtrasViewHolder
import app.feed3.StringCallback
import app.feed3.TopicTrainerCardViewModel
import app.feed3.UserContentPostViewHolder
import app.feed3.WriterPublisher
import app.session2.UserSession
import app.session2.UserSessionLookup
import state.MutableState
import state.ObservableValue
import app.enums.PromoPlacement
import app.enums.TempUnit
import writers.FollowWriterCoroutine
import writers.WriterFollowController

/**
 * Merged lambda that dispatches on [kind]: kinds 3, 10, 12, 14, 16 and 18 build a list,
 * every other kind runs an action and returns [Unit].
 */
class ActionLambda(
    val target: Any?,
    val kind: Int,
    val input: Any?
) : LambdaBase(0), Function0<Any?> {

    /**
     * Puts the session in target and the ID list in input for kind 3, the order resolveList
     * expects.
     */
    constructor(
        highlightIds: ObservableValue<*>,
        userSession: UserSession
    ) : this(userSession, 3, highlightIds)

    /**
     * The list kinds must match the ones resolveList handles, because its else branch treats every
     * other kind as 18.
     */
    override fun invoke(): Any? {
        when (kind) {
            3, 10, 12, 14, 16, 18 -> return resolveList()
            else -> { runAction(); return Unit }
        }
    }

    fun resolveList(): List<Any?> {
        when (kind) {
            3 -> {
                // Output keeps the order of the observed ID list, and IDs with no cached highlight
                // are dropped, so the result can be shorter than the list.
                val idList = (input as ObservableValue<List<String>>).value
                val holder = (target as UserSession).holder
                return idList.mapNotNull { holder.highlights.items[it] }
            }
            10 -> {
                val writers = (target as WritersSection).writers
                val viewHolder = (input as SeenTrackedItemViewHolder).userSession
                return writers.map { writer ->
                    val wHolder = viewHolder.holder.writers.items[writer.id]!!
                    // Only the first publisher is used. With no publisher IDs, or an ID not in the
                    // cache, the title is null.
                    val pubId = wHolder.publisherIDs.firstOrNull()
                    val publisher: Publisher? = if (pubId != null) viewHolder.holder.publishers.items[pubId] else null
                    WriterPublisher(wHolder, publisher?.title)
                }
            }
            12 -> {
                val challenges = (target as IdeasTraySectionViewModel).challenges
                val viewHolder = (input as IdeasTrayView).userSession
                return challenges.map { challenge ->
                    viewHolder.holder.postChallenges.items[challenge.id] ?: challenge
                }
            }
            14 -> {
                val nuxTraySectionViewModel = (target as NuxTrayPrefs)
                val options = (input as NuxTraySectionViewModel).options
                val dismissed = nuxTraySectionViewModel.dismissedOptions.value
                return options.filter { option ->
                    val optionType = option.optionType
                    // Dismissed options are stored by the enum name of their type, so renaming an
                    // option type brings back options that were dismissed.
                    !dismissed.contains(optionType.name)
                }
            }
            16 -> {
                val section = (target as UserContentPostSection)
                val postIDs = section.postIDs
                val tracker = (input as PostViewTracker)
                // Kinds 16 and 18 build the same list and differ only in where the user session
                // comes from.
                return postIDs.mapNotNull { tracker.userSession.holder.userPosts.items[it] }
            }
            else -> {
                val section = (target as UserContentPostSection)
                val postIDs = section.postIDs
                val viewHolder = (input as UserContentPostViewHolder)
                return postIDs.mapNotNull { viewHolder.userSession.holder.userPosts.items[it] }
            }
        }
    }

    fun runAction() {
        when (kind) {
            0 -> {
                val holder = (target as UserSession).holder
                val weather = holder.weatherCard
                // A session with no weather card keeps none; a card is only converted when
                // present.
                holder.weatherCard = weather?.withUnit(input as TempUnit)
                return
            }
            1 -> {
                (target as Function1<Any?, Any?>).invoke((input as RelatedArticle).article)
                return
            }
            2 -> {
                val fragment = (target as HeadlineFragment)
                val logger = analyticsFor(UserSessionLookup.userSessionOf(fragment))
                val cluster = input as HeadlineCluster
                val clusterId = cluster.id
                logger.log(mapOf(Pair("interaction_type", "click"), Pair("headline_id", clusterId)), "headlines_tab_interaction")
                navigatorFor(fragment).push(FeedFragment.newInstance(SourceArgs(cluster.articleIDs, "headlines_tab"), FeedRefreshMode.FORCE_REFRESH))
                return
            }
            4 -> {
                (target as Function1<Any?, Any?>).invoke((input as Highlight).id)
                return
            }
            5 -> {
                (target as CardSectionHolder).listener.onSectionSelected((input as CardSectionViewModel).cardSection)
                return
            }
            6 -> {
                (target as CommentsDelegate).openComments((input as CommentsSectionViewModel).articleId)
                return
            }
            7 -> {
                (target as ResultCallback).deliver((input as ContactsSectionModel).section.id)
                return
            }
            8 -> {
                (target as Function1<Any?, Any?>).invoke((input as WriterPublisher).writer)
                return
            }
            9 -> {
                val followController = (target as WriterFollowController)
                val writer = (input as WriterPublisher).writer
                val cached = followController.userSession.holder.writers.items[writer.id]
                // A writer missing from the cache counts as not followed, so the coroutine below
                // is launched with a follow request (true).
                val following = cached?.followStatus?.isFollowing ?: false
                ComposeRuntime.launch(followController.scope, null, 0, FollowWriterCoroutine(followController, writer, !following, null), 3)
                return
            }
            11 -> {
                val userSession = (target as SeenWithExtrasViewHolder).userSession
                // With the experiment on, the game card popup replaces the reading-level screen
                if (ExperimentParser.isEnabled(userSession.holder.experiments.gameCardPopup, userSession, false)) {
                    navigatorFor(input as WireFragment).push(GameCardPopup.newInstance(false), BottomSheetArgs(false))
                } else {
                    val navigator = navigatorFor(input as WireFragment)
                    // Full screen is set before the push so the details screen opens with it.
                    navigator.fullScreen = true
                    navigator.push(ReadingLevelDetailsScreenFragment())
                }
                return
            }
            13 -> {
                val userSession = (target as NuxTraySectionHolder).userSession
                // With the experiment on, the game card popup replaces the reading-level screen
                if (ExperimentParser.isEnabled(userSession.holder.experiments.gameCardPopup, userSession, false)) {
                    navigatorFor(input as WireFragment).push(GameCardPopup.newInstance(false), BottomSheetArgs(false))
                } else {
                    val navigator = navigatorFor(input as WireFragment)
                    navigator.fullScreen = true
                    navigator.push(ReadingLevelDetailsScreenFragment())
                }
                return
            }
            15 -> {
                navigatorFor(target as WireFragment).push(CreateLinkPostFragment.Companion.H(PromoPlacement.POST_READ_FEED_PROMO, (input as Article).url))
                return
            }
            17 -> {
                ComposeRuntime.launch(target as CoroutineScope, null, 0, ClearValueCoroutine(input as MutableState<*>, null), 3)
                return
            }
            19 -> {
                (target as StringCallback).onLinkClick((input as SectionFooterViewModel).moreLink)
                return
            }
            20 -> {
                (target as Function1<Any?, Any?>).invoke((input as TopicTrainerCardViewModel).section)
                return
            }
            21 -> {
                (target as LinkActions).openArticle((input as ArticleViewModel).articleId)
                return
            }
            22 -> {
                val sheet = (target as LocationPickerSheet)
                val userSession = UserSessionLookup.userSessionOf(sheet)
                val place = (input as Place)
                val builder = ApiClient.newRequest(userSession)
                builder.method(HttpMethod.POST)
                builder.path("/places/update_home_location")
                builder.body(mapOf(Pair("location", place)))
                builder.responseClass(UpdateHomeLocationResponse::class.java)
                val request = builder.build()
                // Two separate callbacks are registered, the session one first, then the sheet's
                // failure and success handlers.
                request.addCallbacks(onSuccess = SessionCallbackLambda(userSession, 12))
                request.addCallbacks(onFailure = LocationFailureLambda(sheet, 0), onSuccess = LocationUpdateLambda(sheet, 1))
                request.enqueue(null)
                return
            }
            23 -> {
                (target as LocationPickerSheet).selectedIds.remove(input as String)
                return
            }
            24 -> {
                val sheet = (target as ArticleSheet)
                val authorId = (input as Author).id
                navigatorFor(sheet).push(ProfileBottomSheet.newWriterInstance(authorId), BottomSheetArgs(true))
                navigatorFor(sheet).pop(0, null)
                return
            }
            25 -> {
                (target as PublisherFeedbackSheet).publisherState.value = input as PublisherFeedbackOption
                return
            }
            26 -> {
                val sheet = (target as UserReportSheet)
                val config = input as ReportReasonConfig
                // When the reason asks for freeform feedback, the freeform sheet opens and
                // reasonState stays unchanged. Only reasons without that prompt are recorded
                // directly.
                if (config.promptForFreeformFeedback != null) {
                    val navigator = navigatorFor(sheet)
                    val subjectId = sheet.subjectId
                    val subjectType = sheet.subjectType
                    val reason = config.reason
                    val freeformSheet: ExpandableHostFragment = FreeformUserReportSheet()
                    // Capacity 3 matches the three string arguments put below.
                    val bundle = Bundle(3)
                    bundle.putString("subject_id", subjectId)
                    bundle.putString("subject_type", subjectType.apiName())
                    bundle.putString("reason", reason.apiName())
                    freeformSheet.setArguments(bundle)
                    navigator.push(freeformSheet)
                } else {
                    sheet.reasonState.value = config
                }
                return
            }
            27 -> {
                val fragment = (target as PublisherSubscriptionFragment)
                val publisher = (input as Publisher)
                // Toggles the subscription: a publisher already subscribed is unsubscribed, and
                // one that is not gets subscribed.
                val subscribed = UserSessionLookup.userSessionOf(fragment).subscriptionStore.subscribedIds.contains(publisher.id)
                val publisherId = publisher.id
                if (subscribed) {
                    UserSessionLookup.userSessionOf(fragment).subscriptionStore.setSubscribed(publisherId, false)
                } else {
                    UserSessionLookup.userSessionOf(fragment).subscriptionStore.setSubscribed(publisherId, true)
                }
                return
            }
            28 -> {
                val fragment = (target as InvitesFragment)
                val user = (input as User)
                navigatorFor(fragment).push(ProfileBottomSheet.newUserInstance(user.id), BottomSheetArgs(true))
                return
            }
            else -> {
                // Kind 29 lands here, and so does any kind not matched above, so an unknown kind
                // fails at the InvitesFragment cast.
                val fragment = (target as InvitesFragment)
                val contactDisplay = input as ContactDisplay
                val userSession = UserSessionLookup.userSessionOf(fragment)
                val inviteLink = userSession.holder.inviteLink
                // An invite link is needed before a message can be sent. With none cached, one is
                // created first and the SMS step is handed to the callback with kind 29, the kind
                // that reaches this branch.
                if (inviteLink != null) {
                    val phoneNumber = contactDisplay.phoneNumber
                    // A known phone number gets a SENDTO addressed to it. Otherwise a VIEW on a
                    // bare "smsto:" opens the message with the link but no recipient.
                    val intent: Intent = if (phoneNumber != null) {
                        Intent("android.intent.action.SENDTO").apply {
                            setTypeAndNormalize("text/plain")
                            data = Uri.parse("smsto:" + phoneNumber)
                            putExtra("sms_body", inviteLink)
                        }
                    } else {
                        Intent("android.intent.action.VIEW").apply {
                            setTypeAndNormalize("text/plain")
                            data = Uri.parse("smsto:")
                            putExtra("sms_body", inviteLink)
                        }
                    }
                    InvitesFragment.launchShareIntent(fragment, intent)
                    // The message-contact action is logged only on this path, after the share
                    // intent has been launched.
                    InvitesFragment.logInviteAction(fragment, InviteAction.MESSAGE_CONTACT)
                } else {
                    val builder = ApiClient.newRequest(userSession)
                    builder.method(HttpMethod.POST)
                    builder.path("/invites/link/create")
                    builder.responseClass(InviteLinkCreateResponse::class.java)
                    val request = builder.build()
                    request.addCallbacks(onSuccess = SessionCallbackLambda(userSession, 8))
                    request.addCallbacks(onSuccess = InviteCallbackLambda(contactDisplay, 29, fragment))
                    request.enqueue(fragment)
                }
                return
            }
        }
    }
}
