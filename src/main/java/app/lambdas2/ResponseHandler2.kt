/*
 * Merges decoded API responses into the shared model store of a UserSession. ResponseHandler2 acts
 * as a one-argument callback: it receives an untyped response, casts it to the type its fixed
 * variant expects, and writes that response's parts into stateHolder.holder. Several pairs of
 * variants (2/3, 9/10, 12/13, 17/18, 20/21, 26/27) send their response through a shared apply
 * helper. The other variants write to the holder inline. A response of the wrong type makes the
 * cast throw before anything is stored, so each instance must only be given the response type its
 * variant expects.
 */
package app.lambdas2

import ai.zalvilix.wire.models.PublisherSettingsResponse
import ai.zalvilix.wire.models.UpdateHomeLocationResponse
import ai.zalvilix.wire.models.responses.ArticleHighlightsResponse
import ai.zalvilix.wire.models.responses.BlastResponse
import ai.zalvilix.wire.models.responses.ConfirmAuthResponse
import ai.zalvilix.wire.models.responses.CurrentInvitesResponse
import ai.zalvilix.wire.models.responses.IdeasResponse
import ai.zalvilix.wire.models.responses.InboxResponse
import ai.zalvilix.wire.models.responses.InviteLinkCreateResponse
import ai.zalvilix.wire.models.responses.MentionablesResponse
import ai.zalvilix.wire.models.responses.MessagesResponse
import ai.zalvilix.wire.models.responses.ProfileResponse
import ai.zalvilix.wire.models.responses.SaveProfileResponse
import ai.zalvilix.wire.models.responses.SavesResponse
import ai.zalvilix.wire.models.responses.SearchResponse
import ai.zalvilix.wire.models.responses.SelfResponse
import ai.zalvilix.wire.models.responses.StatsResponse
import ai.zalvilix.wire.models.responses.ThreadResponse
import ai.zalvilix.wire.models.responses.UserPostCreateResponse
import ai.zalvilix.wire.models.responses.UserPostFeedResponse
import ai.zalvilix.wire.models.responses.UserPostSearchResponse
import ai.zalvilix.wire.models.responses.UserResponse
import ai.zalvilix.wire.models.responses.UserSearchResponse
import app.feed.sections.toUser
import app.session2.UserSession

// Stores API responses in the session's model holder; the variant selects which response type is handled.
class ResponseHandler2(val stateHolder: UserSession, val variant: Int): Function1<Any?, Unit> {
    // helper functions

    fun applyUser(response: UserResponse)  = when (variant) {
        // Both branches run the same steps, so the result is the same for every variant: the main
        // user first, then any extra users, then the writers list.
        17 -> {
            with(stateHolder.holder) {
                users.apply(response.user)

                // Apply any extra users returned in response
                response.extraUsers?.let { users.applyAll(it) }

                writers.applyAll(response.writers)
            }
        }
        else -> {
            with(stateHolder.holder) {
                users.apply(response.user)

                // Apply any extra users returned in response
                response.extraUsers?.let { users.applyAll(it) }

                writers.applyAll(response.writers)
            }
        }
    }


    /**
     * Stores the newly created post in the userPosts store; the step is the same whichever variant
     * the instance was built with.
     */
    fun applyUserPostCreate(response: UserPostCreateResponse)  = when (variant) {
        26 -> {
            with(stateHolder.holder) {
                userPosts.apply(response.post)
            }
        }
        else -> {
            with(stateHolder.holder) {
                userPosts.apply(response.post)
            }
        }
    }



    /**
     * Used by variants 2 and 3; both branches store the members of each thread, then the threads,
     * their last sent articles and the unseen counts.
     */
    fun applyInbox(response: InboxResponse)  = when (variant) {
        2 -> {
            // store all users in messages list
            response.threads.forEach {
                // Each thread's otherMembers are written to the shared users store one thread at a
                // time, so members of every returned thread end up there.
                stateHolder.holder.users.applyAll(it.otherMembers)
            }
            with(stateHolder.holder) {
                threads.applyAll(response.threads)
                // mapNotNull skips threads with no lastSentArticle; for example, three threads
                // where one has none yield two stored articles.
                articles.applyAll(response.threads.mapNotNull { it.lastSentArticle })
                // Clearing before putAll replaces the map rather than merging it. Groups missing
                // from this response disappear, so a stored map of {a=2, b=1} followed by a
                // response with {a=3} leaves only {a=3}.
                unseenThreadCountGroups.clear()
                unseenThreadCountGroups.putAll(response.unseenThreadCountGroups)
            }
        }
        else -> {
            // store all users in messages list
            response.threads.forEach {
                stateHolder.holder.users.applyAll(it.otherMembers)
            }
            with(stateHolder.holder) {
                threads.applyAll(response.threads)
                articles.applyAll(response.threads.mapNotNull { it.lastSentArticle })
                unseenThreadCountGroups.clear()
                unseenThreadCountGroups.putAll(response.unseenThreadCountGroups)
            }
        }
    }

    fun applyAuthConfirm(response: ConfirmAuthResponse)  = when (variant) {
        // Every variant replaces currentUser and also refreshes the users map entry and
        // needsNuxSteps.
        9 -> {
            with(stateHolder.holder) {
                currentUser = response.user
                // currentUser takes the response's user as is, while the users store needs the
                // result of toUser(), so the same user is kept in two forms.
                users.apply(response.user.toUser())

                // Track whether user should go through NUX steps
                needsNuxSteps = response.nuxStepsNeeded
            }
        }
        else -> {
            with(stateHolder.holder) {
                currentUser = response.user
                users.apply(response.user.toUser())

                // Track whether user should go through NUX steps
                needsNuxSteps = response.nuxStepsNeeded
            }
        }
    }

    /**
     * Used by variants 12 and 13. A response without a weatherCard leaves the card already held
     * unchanged rather than clearing it.
     */
    fun applyWeatherCard(response: UpdateHomeLocationResponse)  = when (variant) {
        12 -> {
            with(stateHolder.holder) {
                response.weatherCard?.let { weatherCard = it }
            }
        }
        else -> {
            with(stateHolder.holder) {
                response.weatherCard?.let { weatherCard = it }
            }
        }
    }

    /**
     * Used by variants 20 and 21. It replaces currentUser and selfProfileCompletion from the saved
     * profile and refreshes that user's entry in the users store.
     */
    fun applySavedProfile(response: SaveProfileResponse)  = when (variant) {
        20 -> {
            with(stateHolder.holder) {
                currentUser = response.user
                selfProfileCompletion = response.profileCompletion

                // Add to users in case there's a change
                users.apply(response.user.toUser())
            }
        }
        else -> {
            with(stateHolder.holder) {
                currentUser = response.user
                selfProfileCompletion = response.profileCompletion
                // Add to users in case there's a change
                users.apply(response.user.toUser())
            }
        }
    }


    // handler

    override fun invoke(p1: Any?) {
        // The variant fixed at construction picks the branch; p1 is cast inside each branch, so a
        // mismatched response throws at the cast.
        when (variant) {
            0 -> {
                // Only the single thread carried by the response is applied; other stored threads
                // are left as they are.
                stateHolder.holder.threads.apply((p1 as ThreadResponse).thread)
            }
            1 -> {
                val response = p1 as ArticleHighlightsResponse
                stateHolder.holder.articles.applyAll(response.articles)
                stateHolder.holder.highlights.applyAll(response.highlights)
                // append the new highlight ids to each article's existing list
                val highlightIdsByArticleId = stateHolder.holder.highlightIdsByArticleId
                // Highlights are grouped by article, then each group's ids are appended after the
                // ids already stored. For example, with a stored A=[h1] and a response holding h2
                // and h3 on A and h4 on B, the result is A=[h1,h2,h3] and B=[h4]. Ids already
                // present are appended again.
                for ((articleId, articleHighlights) in response.highlights.groupBy { it.articleID }) {
                    val highlightIds = (highlightIdsByArticleId[articleId] ?: emptyList()).toMutableList()
                    for (highlight in articleHighlights) {
                        highlightIds.add(highlight.id)
                    }
                    // A fresh immutable list is written back, so the map holds a new list instead
                    // of the mutable copy built above.
                    highlightIdsByArticleId[articleId] = highlightIds.toList()
                }
            }
            2 -> {
                applyInbox(p1 as InboxResponse)
            }
            3 -> {
                applyInbox(p1 as InboxResponse)
            }
            // Variants 4 and 5 both pass the MessagesResponse and the session to
            // WireApi.storeMessages, which does the storing.
            4 -> {
                when (variant) {
                    4 -> WireApi.storeMessages(p1 as MessagesResponse, stateHolder)
                    else -> WireApi.storeMessages(p1 as MessagesResponse, stateHolder)
                }
            }
            5 -> {
                when (variant) {
                    4 -> WireApi.storeMessages(p1 as MessagesResponse, stateHolder)
                    else -> WireApi.storeMessages(p1 as MessagesResponse, stateHolder)
                }
            }
            6 -> {
                val response = p1 as BlastResponse
                stateHolder.holder.threads.applyAll(response.threads)
                // Messages arrive as a map of collections; only the values are stored, and the
                // keys are ignored here.
                response.messages.values.forEach {
                    stateHolder.holder.messages.applyAll(it)
                }
            }
            7 -> {
                val response = p1 as CurrentInvitesResponse
                // The whole invites response replaces the held one; variant 15 also overwrites
                // this field with counts built from the profile.
                stateHolder.holder.invites = response
            }
            8 -> {
                val response = p1 as InviteLinkCreateResponse
                // Only the link URL is kept, not the rest of the response.
                stateHolder.holder.inviteLink = response.linkURL
            }
            9 -> {
                applyAuthConfirm(p1 as ConfirmAuthResponse)
            }
            10 -> {
                applyAuthConfirm(p1 as ConfirmAuthResponse)
            }
            11 -> {
                val unmutedUsers = p1 as MentionablesResponse
                with (stateHolder.holder) {
                    mentionableUsers.clear()
                    // The list is rebuilt on every call from user ids ordered by fullName. Results
                    // for Zoe and Adam therefore give [Adam's id, Zoe's id].
                    mentionableUsers.addAll(unmutedUsers.results.sortedBy { it.fullName }.map { user -> user.id })
                    users.applyAll(unmutedUsers.results)
                    threads.applyAll(unmutedUsers.groupThreads)
                }
            }
            12 -> {
                applyWeatherCard(p1 as UpdateHomeLocationResponse)
            }
            13 -> {
                applyWeatherCard(p1 as UpdateHomeLocationResponse)
            }
            14 -> {
                val response = p1 as PublisherSettingsResponse
                // Publishers from the settings response are merged into the shared publishers
                // store.
                stateHolder.holder.publishers.applyAll(response.publishers)
            }
            15 -> {
                val response = p1 as ProfileResponse
                with(stateHolder.holder) {
                    currentUser = response.user
                    selfProfileCompletion = response.profileCompletion

                    //keep the users map updated
                    users.apply(response.user.toUser())

                    // extract totalInvites and invitesUsed from profile
                    invites = CurrentInvitesResponse(response.totalInvites, response.invitesUsed)

                    // When gameStats is absent, both game manager values keep their earlier
                    // contents. Otherwise reading goes to statsState and streak goes to
                    // bufferedStats.
                    response.gameStats?.let { gameStats ->
                        gameManager.statsState.value = gameStats.reading
                        gameManager.bufferedStats.value = gameStats.streak
                    }

                    // Each optional part of the profile is applied only when present, so a null
                    // field never clears stored data.
                    response.articles?.let { articles.applyAll(it) }
                    response.writer?.let { writers.apply(it) }
                    response.writerProfile?.let { currentWriter = it }
                }
            }
            16 -> {
                val response = p1 as SavesResponse
                // Saved articles go into the general articles store alongside articles from other
                // responses.
                stateHolder.holder.articles.applyAll(response.savedArticles)
            }
            17 -> {
                applyUser(p1 as UserResponse)
            }
            18 -> {
                applyUser(p1 as UserResponse)
            }
            19 -> {
                val response = p1 as SelfResponse
                // Same updates as applySavedProfile, but taken from a SelfResponse.
                with(stateHolder.holder) {
                    currentUser = response.user
                    selfProfileCompletion = response.profileCompletion

                    // Add to users in case there's a change
                    users.apply(response.user.toUser())
                }
            }
            20 -> {
                applySavedProfile(p1 as SaveProfileResponse)
            }
            21 -> {
                applySavedProfile(p1 as SaveProfileResponse)
            }
            22 -> {
                val response = p1 as SearchResponse
                // Each search result wraps an article; only the articles are stored, and the
                // wrapping results are dropped.
                stateHolder.holder.articles.applyAll(response.results.map { it.article })
                stateHolder.holder.publishers.applyAll(response.publishers)
            }
            23 -> {
                val response = p1 as UserPostSearchResponse
                // Both users and searchUsers are merged into the same users store.
                stateHolder.holder.users.applyAll(response.users)
                with(stateHolder.holder) {
                    users.applyAll(response.searchUsers)
                    userPosts.applyAll(response.posts)
                    articles.applyAll(response.articles)
                }
            }
            24 -> {
                val response = p1 as UserSearchResponse
                // Only the returned users are stored; no separate list of search results is kept.
                stateHolder.holder.users.applyAll(response.users)
            }
            25 -> {
                val stats = p1 as StatsResponse

                // A missing summaryStats skips every update below, so the three stats flows keep
                // their previous values.
                stats.summaryStats?.let { summaryStats ->
                    // store feed entries' publishers
                    stateHolder.holder.publishers.applyAll(summaryStats.publishers.map { it.publisher })

                    // Categories, publishers and topics fill the first, second and third flows in
                    // that order.
                    stateHolder.holder.stats.firstFlow.value = summaryStats.categories
                    stateHolder.holder.stats.secondFlow.value = summaryStats.publishers
                    stateHolder.holder.stats.thirdFlow.value = summaryStats.topics
                }
            }
            26 -> {
                applyUserPostCreate(p1 as UserPostCreateResponse)
            }
            27 -> {
                applyUserPostCreate(p1 as UserPostCreateResponse)
            }
            28 -> {
                val response = p1 as IdeasResponse
                // Users are stored before the ideas, which go into the postChallenges store.
                stateHolder.holder.users.applyAll(response.users)
                stateHolder.holder.postChallenges.applyAll(response.ideas)
            }
            else -> {
                // Every variant not matched above, including negatives and values above 28, is
                // treated as a user post feed response.
                val response = p1 as UserPostFeedResponse

                with(stateHolder.holder) {
                    articles.applyAll(response.articles)
                    articleComments.applyAll(response.comments)
                    users.applyAll(response.users)
                    userPosts.applyAll(response.posts)

                    // If either headerExtras or its ideasTray is null, the tray step is skipped.
                    response.headerExtras?.ideasTray?.let { challenges ->
                        postChallenges.applyAll(challenges)
                    }

                    // The active challenge is stored first and its id then recorded as active;
                    // without an active challenge, activePostChallengeId is not changed.
                    response.activeChallenge?.let { challenge ->
                        postChallenges.apply(challenge)
                        activePostChallengeId = challenge.id
                    }
                }
            }
        }
    }
}
