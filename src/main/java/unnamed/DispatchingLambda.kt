package unnamed

import ai.zalvilix.wire.R
import ai.zalvilix.wire.articlegroup.ArticleGroupFragment
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.feed.HeadlineFragment
import ai.zalvilix.wire.feed.setttings.LocationPickerSheet
import ai.zalvilix.wire.feed.setttings.TabSettingsFragment
import ai.zalvilix.wire.feed.sheet.ArticleContextSheetWithReaction
import ai.zalvilix.wire.highlights.RateHighlightBottomSheet
import ai.zalvilix.wire.invites.InvitesFragment
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.ArticleImpressionPayload
import ai.zalvilix.wire.models.Highlight
import ai.zalvilix.wire.models.Impression
import ai.zalvilix.wire.models.ImpressionPayload
import ai.zalvilix.wire.models.NamedInviteContact
import ai.zalvilix.wire.models.NuxTopic
import ai.zalvilix.wire.models.PlaceSearchResponse
import ai.zalvilix.wire.models.ReadingLevel
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.models.UserContentPost
import ai.zalvilix.wire.models.WeatherCard
import ai.zalvilix.wire.models.responses.FindFriendsResponse
import ai.zalvilix.wire.models.responses.InviteContact
import ai.zalvilix.wire.models.responses.InviteLinkCreateResponse
import ai.zalvilix.wire.models.responses.SelfResponse

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.net.Uri

import app.network.ApiError
import app.network.ApiRequest
import ai.zalvilix.wire.models.SelfProfileJsonAdapter

import app.article.ArticleOpener

import app.links.BrowserLauncher

import app.card.render.FilamentSupport

import client.EngineConfigLambda

import collections.IterableHelpers
import collections.ListHelpers
import collections.MapHelpers

import app.lambdas2.ArticleListMapper
import common.SearchRequests

import app.commenteditor.ComposeUtils

import contacts.ContactEntry
import contacts.ContactHolder
import contacts.ContactState
import contacts.ContactsRequestLambda
import contacts.ContactsStartLambda

import coroutines.TaskLauncher

import app.enums.FeedType
import app.enums.PostKind
import app.enums.TempUnit

import app.feed3.ActionListener
import app.feed3.ContentListener
import app.feed3.DisposableCleanupTask
import app.feed3.FeedSurveyViewModel
import feedcards.PostsYouMightLikeSection
import feedcards.StaggeredPostsSection
import feedcards.VoteType
import app.feed3.WriterPublisher

import feedcore.HeadlineItemContent
import feedcore.HeadlineKeySelector

import grouping.ArticleGroupLambda

import helpers.UiHelpers

import highlightapi.HighlightRequests

import highlightui.HighlightKeySelector

import http.ClientConfig

import app.invites.ContactDisplay
import invites.InviteAction
import invites.InviteFragmentCallback
import app.invites.InviteFragmentLambda
import invites.InviteMode

import json.JsonConfig

import app.reading.ui.LambdaBase

import lazylist.ListScope
import lazylist.ListScopeImpl
import lazylist.ListState

import app.feed5.IndexedItemMapper
import app.feed5.ListItemContent

import loaders.PendingLoader

import app.feed.menu.ArticleContextSheetLambda

import network.EngineSettings

import app.feed4.PostActionHandler

import reporting.ErrorReporter

import ui.scroll.ScrollEscapeView

import app.session2.UserSession
import app.session2.UserSessionLookup

import snapshot.ChainedBlock
import snapshot.StateList

import state.MutableValue
import state.ObservableValue

import tabmodels.TabDescriptor

import feed.locationpicker.TabTitleExtractor

import users.UserLists

import util.WireUtils

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.text.Regex
import kotlin.text.RegexOption

// Shared one-argument callback; [selector] picks which body runs.
class DispatchingLambda(
    val owner: Any?,
    val selector: Int,
    val argument: Any?
) : LambdaBase(1), Function1<Any?, Any?> {

    /**
     * Runs one body chosen by selector. Most selectors return Unit; only 20 and 24 return a value.
     */
    override fun invoke(p: Any?): Any? {
        when (selector) {
            // Several selectors share a parameter type, so they go through a helper that switches
            // on selector again.
            0, 8, 13, 14, 23 -> onInput(p as String)
            1 -> {
                val builder = p as ClientConfig
                val block = owner as Function1<Any?, Any?>
                block.invoke(builder)
                // previous is read only after the owner block has run, so a config block that the
                // block installed is kept and chained with the engine settings rather than
                // replaced.
                val engineBlock = EngineConfigLambda(0, argument as EngineSettings)
                val previous = builder.configBlock
                builder.configBlock = ChainedBlock(previous, engineBlock, 4)
            }
            2, 3, 4, 5, 17, 18 -> onResult(p as ApiError)
            6 -> {
                val request1 = p as SelfResponse
                val cntx = owner as Context
                val self = request1.profile
                // The new profile goes to the global user and the error reporter before it is
                // saved, so both reflect it at once.
                WireUtils.currentUser = self
                ErrorReporter.setUser(self)
                // Mode 0 is Context.MODE_PRIVATE.
                val sharedPrefs: SharedPreferences = cntx.getSharedPreferences(cntx.getString(R.string.auth_preferences_file_key), 0)
                val editor = sharedPrefs.edit()
                editor.putString(cntx.getString(R.string.auth_preferences_current_user_id_key), self.id)
                val adapter = SelfProfileJsonAdapter(JsonConfig.moshi)
                editor.putString(cntx.getString(R.string.auth_preferences_current_user_key), adapter.toJson(self))
                // apply() writes in the background. The in-memory session below is updated without
                // waiting for the write.
                editor.apply()
                val holder = argument as UserSession
                val modelHolder = holder.holder
                val localSelf = request1.profile
                modelHolder.currentUser = localSelf
                val profileCompletion = request1.profileCompletion
                modelHolder.selfProfileCompletion = profileCompletion
                val users = modelHolder.users
                // The self profile is also pushed into the users list, so cached entries for this
                // user match the response.
                users.update(UserLists.of(localSelf))
            }
            7 -> {
                val fragHandler = owner as ArticleOpener
                val article = p as Article
                val frag = argument as ArticleGroupFragment
                val type = SourceMapping(FeedType.ARTICLE_GROUP)
                val lambda = ArticleGroupLambda(frag, article, type, 2)
                fragHandler.openArticle(article.articleId, type, false, lambda)
            }
            9, 10, 28 -> onContactsLoaded(p as Map<*, *>)
            11, 22, 26 -> populateList(p as ListScope)
            12, 15, 25 -> onHighlightToggled(p as Boolean)
            16 -> {
                val handler = owner as PostActionHandler
                val userContentPost = p as UserContentPost
                handler.openLink(userContentPost, argument as SourceMapping)
            }
            19 -> {
                val topic = argument as NuxTopic
                // The owner callback takes the topic id first and the vote second.
                val vote = p as VoteType
                (owner as Function2<Any?, Any?, Any?>).invoke(topic.topicId, vote)
            }
            20 -> {
                val view = owner as ScrollEscapeView
                view.listState = argument as ListState
                // Selector 20 returns the cleanup task that owns the view's list-state binding
                // instead of Unit.
                return DisposableCleanupTask(1, view)
            }
            21 -> {
                val response = p as PlaceSearchResponse
                val test = owner as String
                val fragment = argument as LocationPickerSheet
                // Results are applied only while the sheet's query still equals the query this
                // request was made for. A response to an older query is dropped.
                if (test == fragment.query.value as String?) {
                    val res = fragment.results
                    // The results list is replaced, not merged.
                    res.clear()
                    res.addAll(response.places)
                }
            }
            24 -> {
                var data = p as String
                // The placeholder name is swapped for the reading level's asset, giving
                // "image-front-" + assetName + ".png". Any other name is loaded as given.
                if (data == "image-front-level.png") {
                    val readingLevel = owner as ReadingLevel
                    data = "image-front-" + readingLevel.assetName + ".png"
                }
                return FilamentSupport.readAssetBuffer(argument as AssetManager, "filament/card/" + data)
            }
            27 -> {
                val fragPojo = p as FindFriendsResponse
                val fragment = owner as InvitesFragment
                fragment.isLoading.value = true
                val counts = fragPojo.friendContactCounts as Iterable<InviteContact>
                // The map capacity is never below 16, even for an empty or unsized iterable.
                var capacity = MapHelpers.capacityFor(IterableHelpers.sizeOrDefault(counts))
                if (capacity < 16) {
                    capacity = 16
                }
                val countsById = LinkedHashMap<Any?, InviteContact>(capacity)
                for (contact in counts) {
                    // If contactId values repeat, the last entry wins.
                    countsById[contact.contactId] = contact
                }
                val contactList = argument as Map<*, *>
                val resultList = ArrayList<Any?>()
                for (entry in contactList.entries) {
                    val key = entry.key as String
                    val value = entry.value as ContactEntry
                    // A contact without a phone number gets no display and is left out of the
                    // result.
                    val phone = ListHelpers.firstOrNull(value.details.phoneNumbers) as String?
                    val display: ContactDisplay?
                    if (phone == null) {
                        display = null
                    } else {
                        val details = value.details
                        // Server counts are matched by the contact map's key. A contact with no
                        // count entry shows 0 friends.
                        val contact = countsById[key]
                        val friendCount = if (contact != null) contact.friendCount.toInt() else 0
                        display = ContactDisplay(key, value.displayName, details.givenName, details.familyName, value.thumbnailUri, friendCount, phone)
                    }
                    if (display != null) {
                        resultList.add(display)
                    }
                }
                fragment.showErrorState.value = resultList
                val resultPojo2 = fragPojo.canFollow as Iterable<User>
                // Only the user ids of canFollow are kept.
                val resultList2 = ArrayList<Any?>(IterableHelpers.sizeOrDefault(resultPojo2))
                for (user in resultPojo2) {
                    val id = user.userId
                    resultList2.add(id)
                }
                fragment.showEmptyState.value = resultList2
            }
            else -> {
                val response = p as InviteLinkCreateResponse
                val linkUrl = response.linkUrl
                // A response without a link URL sends nothing and logs nothing.
                if (linkUrl != null) {
                    val phone = (owner as ContactDisplay).phoneNumber
                    val intent: Intent
                    // With a phone number the SMS is addressed to it. Without one, the smsto: URI
                    // carries no recipient, and the link still goes in sms_body.
                    if (phone != null) {
                        intent = Intent("android.intent.action.SENDTO")
                        intent.setTypeAndNormalize("text/plain")
                        intent.data = Uri.parse("smsto:" + phone)
                        intent.putExtra("sms_body", linkUrl)
                    } else {
                        intent = Intent("android.intent.action.VIEW")
                        intent.setTypeAndNormalize("text/plain")
                        intent.data = Uri.parse("smsto:")
                        intent.putExtra("sms_body", linkUrl)
                    }
                    val fragment = argument as InvitesFragment
                    InvitesFragment.startIntent(fragment, intent)
                    // The message action is logged only after the intent has been started.
                    InvitesFragment.logAction(fragment, InviteAction.MESSAGE_CONTACT)
                }
            }
        }
        return Unit
    }

    /**
     * Error handler. Selectors 2–5 change local session state using the request's argument; 17 and
     * the rest report the error and show a toast.
     */
    fun onResult(result: ApiError) {
        when (selector) {
            2 -> {
                val session = owner as UserSession
                val contact = argument as NamedInviteContact
                // The contact is removed from excludedContacts when the request fails.
                session.holder.excludedContacts.remove(contact)
            }
            3 -> {
                val session = owner as UserSession
                val payload = argument as ImpressionPayload
                // The failed payload is added back to the session's impression cache.
                session.impressionCache.addPayload(payload)
            }
            4 -> {
                val session = owner as UserSession
                val payload = argument as ArticleImpressionPayload
                val cache = session.impressionCache
                for (impression in payload.data.impressions) {
                    val map = cache.impressions
                    val articleId = impression.articleID
                    // Every impression from this payload is stored with kind ARTICLE.
                    val kind = PostKind.ARTICLE

                    val newImpression = Impression(
                        kind,
                        articleId,
                        impression.dwellTime,
                        impression.sessionTime,
                        impression.createdAt,
                        impression.lastUpdatedAt,
                        impression.source,
                        impression.impressionExtra,
                        impression.sourceExtra
                    )
                    // Entries are keyed by article id. An existing impression for the same article
                    // is overwritten.
                    map[articleId] = newImpression
                }
            }
            5 -> {
                val session = owner as UserSession
                val value = argument as TempUnit
                val holder = session.holder
                val card = holder.weatherCard
                // A missing weather card stays null. Otherwise it is copied with the chosen unit.
                holder.weatherCard = if (card != null) WeatherCard.withUnit(card, value) else null
            }
            17 -> {
                ErrorReporter.reportError(result, (owner as PostsYouMightLikeSection).session, "posts_you_might_like.api_error")
                WireUtils.showErrorToast(argument as WireFragment, null, 3)
            }
            else -> {
                // Same handling as 17, with the staggered section's session and error key.
                ErrorReporter.reportError(result, (owner as StaggeredPostsSection).session, "posts_you_might_like_staggered.api_error")
                WireUtils.showErrorToast(argument as WireFragment, null, 3)
            }
        }
    }

    fun onInput(str: String) {
        when (selector) {
            0 -> {
                // The filter regex is updated on every input, including empty and one-character
                // text.
                val state = argument as MutableValue<Regex>
                val regex = UiHelpers.toSearchRegex(str, RegexOption.IGNORE_CASE)
                state.value = regex
                // The server search runs only from two characters on.
                if (str.length >= 2) {
                    val addPeople = owner as AddPeopleToGroupFragment
                    val req = SearchRequests.searchUsers(UserSessionLookup.requireUserSession(addPeople), str)
                    // If no request is built, nothing is sent.
                    req?.enqueue(null)
                }
            }
            8 -> {
                val urlStr = str
                val cntx = owner as Context
                val session = UserSessionLookup.requireUserSession(argument as ArticleGroupFragment)
                // The toolbar color comes from the session's browser settings.
                val color = WireUtils.browserSettings(session).toolbarColor
                BrowserLauncher.openUrl(cntx, urlStr, color)
            }
            13 -> {
                val cb = owner as ContentListener
                val str1 = argument as String
                // The fixed argument is passed first and the typed text second.
                cb.onRename(str1, str)
            }
            14 -> {
                val cb = owner as ActionListener
                val feedSurvey = argument as FeedSurveyViewModel
                // The input is appended to the survey's selected options, and a copied view model
                // is sent to the listener.
                val selectedOptions = ListHelpers.appendTo(str, feedSurvey.selectedOptions)
                val updatedSurvey = FeedSurveyViewModel.copyWith(feedSurvey, null, selectedOptions, 7)
                cb.onAction(updatedSurvey)
            }
            else -> {
                val obj = owner as ArticleContextSheetWithReaction
                val article = obj.article
                val source = obj.source
                val metricsLambda = ArticleContextSheetLambda(obj, 0)
                val session = argument as UserSession
                UiHelpers.handleArticleReaction(session, article, source, obj, "article_menu", metricsLambda)
            }
        }
    }

    /**
     * All three variants reduce each ContactEntry to its details, keeping the original keys in
     * order, before calling findFriends.
     */
    fun onContactsLoaded(contactsById: Map<*, *>) {
        when (selector) {
            9 -> {
                val contactState = owner as ContactState
                // The searching flag and the loader are cleared before the request is sent, not
                // when it finishes.
                contactState.isSearching.value = false
                val clearable = argument as PendingLoader
                clearable.reset()
                val phoneMap = LinkedHashMap<Any?, Any?>(MapHelpers.capacityFor(contactsById.size))
                for (entry in contactsById.entries) {
                    val k = entry.key
                    val v = entry.value as ContactEntry
                    val v2 = v.details
                    phoneMap[k] = v2
                }

                val session = UserSessionLookup.requireUserSession(contactState.fragment)
                val request = WireUtils.findFriends(session, phoneMap, contactState.source, true)

                val firstCallback = ContactsRequestLambda(session, contactState, 0)
                val secondCallback = ContactsRequestLambda(session, contactState, 1)

                ApiRequest.setCallbacksDefault(request, null, ContactsStartLambda.INSTANCE, firstCallback, secondCallback, 1)
                request.enqueue(null)
                // onDone runs right after enqueue, before any response arrives.
                contactState.onDone.invoke()
            }
            10 -> {
                val loader = owner as PendingLoader
                loader.reset()
                val phoneMap = LinkedHashMap<Any?, Any?>(MapHelpers.capacityFor(contactsById.size))
                for (entry in contactsById.entries) {
                    val k = entry.key
                    val v = entry.value as ContactEntry
                    val v2 = v.details
                    phoneMap[k] = v2
                }

                val holder = argument as ContactHolder
                val session = UserSessionLookup.requireUserSession(holder.fragment)
                val request = WireUtils.findFriends(session, phoneMap, "feed_contacts_button", false)
                request.enqueue(null)
            }
            else -> {
                val loader = owner as PendingLoader
                loader.reset()
                val phoneMap = LinkedHashMap<Any?, Any?>(MapHelpers.capacityFor(contactsById.size))
                for (entry in contactsById.entries) {
                    val k = entry.key
                    val v = entry.value as ContactEntry
                    val v2 = v.details
                    phoneMap[k] = v2
                }

                val fragment = argument as InvitesFragment
                val session = UserSessionLookup.requireUserSession(fragment)
                // The last flag is true only in FIND_FRIENDS mode.
                val request = WireUtils.findFriends(session, phoneMap, "invite_fragment",
                    fragment.inviteArgs().mode == InviteMode.FIND_FRIENDS)
                val firstLambda = InviteFragmentLambda(fragment, 6)
                val secondLambda = InviteFragmentLambda(fragment, 7)
                // The success callback gets the full contactsById so that selector 27 can build
                // displays from names, thumbnails and phone numbers the request did not carry.
                request.setCallbacks(InviteFragmentCallback(fragment, 4), DispatchingLambda(fragment, 27, contactsById), firstLambda, secondLambda)
                request.enqueue(fragment)
            }
        }
    }

    /**
     * Each variant adds one block of list items: a count, a key mapper, a type mapper and the item
     * content, all over the same list.
     */
    fun populateList(scope: ListScope) {
        when (selector) {
            11 -> {
                val coll2 = owner as StateList<*>
                val mapper = HeadlineKeySelector.INSTANCE
                val p = argument as HeadlineFragment
                // The item count is read when the block is built.
                val size = coll2.size
                val id = IndexedItemMapper(1, coll2, mapper)
                val type = ArticleListMapper(3, coll2)
                val composer = ComposeUtils.wrapContent(HeadlineItemContent(coll2, 0, p), true, -1091073711)
                (scope as ListScopeImpl).addItems(size, id, type, composer)
            }
            22 -> {
                val fragment = owner as TabSettingsFragment
                val selectedItems = fragment.selectedItems
                val mapper = TabTitleExtractor.INSTANCE
                val p = argument as TabDescriptor
                val size = selectedItems.size
                val id = IndexedItemMapper(6, selectedItems, mapper)
                val type = ArticleListMapper(8, selectedItems)
                val composer = ComposeUtils.wrapContent(ListItemContent(selectedItems, p, fragment, 4), true, -1091073711)
                (scope as ListScopeImpl).addItems(size, id, type, composer)
            }
            else -> {
                val coll2 = owner as ObservableValue<*>
                // The highlights list is read from the observable once, when this block is built.
                val value = coll2.value as List<*>
                val mapper = HighlightKeySelector.INSTANCE
                val p = argument as RateHighlightBottomSheet
                val size = value.size
                val id = IndexedItemMapper(7, value, mapper)
                val type = ArticleListMapper(9, value)
                val composer = ComposeUtils.wrapContent(ListItemContent(value, p, coll2, 5), true, -1091073711)
                (scope as ListScopeImpl).addItems(size, id, type, composer)
            }
        }
    }

    /**
     * lift is sent as the vote or follow state. Selector 12 takes the session from owner; the last
     * branch looks it up from the sheet.
     */
    fun onHighlightToggled(lift: Boolean) {
        when (selector) {
            12 -> {
                val item = argument as Highlight
                val session = owner as UserSession
                val id = item.id
                val req = HighlightRequests.postHighlightVote(session, id, lift)
                req.enqueue(null)
            }
            15 -> {
                val composer = owner as TextComposer
                val writer = (argument as WriterPublisher).writer
                val task = FollowWriterTask(composer, writer, lift, null)
                // The follow task runs in the composer's coroutine scope.
                TaskLauncher.start(composer.scope, null, 0, task, 3)
            }
            else -> {
                val sheet = owner as RateHighlightBottomSheet
                val highlightId = (argument as Highlight).id
                val session = UserSessionLookup.requireUserSession(sheet)
                val req = HighlightRequests.postHighlightVote(session, highlightId, lift)
                req.enqueue(null)
            }
        }
    }
}
