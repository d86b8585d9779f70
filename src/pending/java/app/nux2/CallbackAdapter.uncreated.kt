// Branches of CallbackAdapter that no code creates yet; they wait here until their classes exist.
// From app.nux2.CallbackAdapter (src/main/java), unchanged. They used the imports:
// ai.zalvilix.wire.search.PublishersFragment; ai.zalvilix.wire.threads.groups.CreateGroupFragment; app.sources.SourceFactory;
// CrawlRepository and SourceFactory exist nowhere; PublishersFragment and CreateGroupFragment are built, but no code creates kind 17 or this text kind.

// invoke kind 0:
            0 -> {
                val focusState = arg as FocusState
                // Only gaining focus starts a launch, and every regain starts another.
                if (focusState.isFocused) {
                    (owner as CoroutineScope).launch(block = CrawlRepository(captured as SourceFactory, null))
                }
            }

// invoke kind 17:
            17 -> {
                val navigator = createNavigator(owner as PublishersFragment)
                val publisher = captured as SearchPublisher
                val filter = PublisherFilter(publisher.publisherId)
                val destination = newFeedFragment(filter, FeedRefreshMode.FORCE_REFRESH)
                navigator.navigate(destination)
            }

// onText else (the branch every kind not listed in onText takes):
            else -> {
                val queryState = captured as MutableState<String>
                queryState.value = text
                // Same two-character threshold as kind 21, but scoped to the group-creation
                // fragment.
                if (text.length >= 2) {
                    val session = UserSessionLookup.requireUserSession(owner as CreateGroupFragment)
                    WireApi.searchUsers(session, text)?.enqueue(null)
                }
            }
