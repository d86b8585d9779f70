// Branches of ScreenRenderer that no code creates yet; they wait here until their classes exist.
// Screen 2 (FeedFragment), 14 (NuxVelreRaFragment), 18 (AddBlockedPhraseFragment), 19 (BlockPhrasesFragment),
// 21 (CommentRowItem), 22 (Author), 26 (RageShakeActivity) and 27 (ShareArticleImageFragment) of
// app.main.ScreenRenderer: its render() dispatch lines, its renderFeed/renderNuxVelreRa members and its
// `when` branches, unchanged. Imports they used that ScreenRenderer no longer needs:
// ai.zalvilix.wire.preferences.content.AddBlockedPhraseFragment, ai.zalvilix.wire.preferences.content.BlockPhrasesFragment,
// ai.zalvilix.wire.sharing.image.ShareArticleImageFragment, handlers.FragmentCallback, inputs.PhraseChange,
// training.TopicTrainingComposables, rageshake.RageShakeContent, layout.ProfileRepository, comments.CommentComposables.
// app.nux2.NuxVelreRaFetcher as NuxTopicsEffect (moved back to src/pending with this piece), app.article2.AccountScreens.

// screen 9 (WeatherSectionViewModel), with imports app.feed3.WeatherCard and app.feed3.WeatherSectionViewModel;
// app/feed3/WeatherCardKt.kt went back to src/pending with it:
            9 -> {
                // The body is skipped only when the flags masked with 11 equal exactly 2 and the
                // composer reports skipping. 11 keeps bits 1, 2 and 8, so this needs bit 2 set
                // with bits 1 and 8 clear. Example: changed = 2 can skip, while changed = 3 or 10
                // always runs the body. Every branch here that tests 11 follows the same rule.
                if ((changed and 11) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The target is cast to WeatherSectionViewModel on every pass, so a target of any
                // other type throws ClassCastException here.
                composer.composeIn { WeatherCard(target as WeatherSectionViewModel) }
            }

// dispatch line of render():
            2 -> renderFeed(composer, changed)

// dispatch line of render():
            14 -> renderNuxVelreRa(composer, changed)

    /**
     * Screen 2. After the usual skip test, it hands SelectableChip the fragment's
     * hasPendingResponse value and a FragmentCallback bound to the same fragment.
     */
    private fun renderFeed(composer: Composer, changed: Int) {
        if ((changed and 11) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        val fragment = target as FeedFragment
        // hasPendingResponse.value is cast to a non-null Boolean, so a null value throws here and
        // never reaches the chip.
        AccountScreens.SelectableChip(fragment.hasPendingResponse.value as Boolean, FragmentCallback(4, fragment), composer, 0)
    }

    /**
     * Screen 14. It caches and starts the topic-loading effect, then builds a column with a title,
     * a description and at most one state-dependent body.
     */
    private fun renderNuxVelreRa(composer: Composer, changed: Int) {
        if ((changed and 11) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        val impl = composer as ComposerImpl
        // This group holds only the cached effect lambda. It is closed before LaunchedEffect is
        // called, so the effect call sits outside it.
        impl.startReplaceableGroup(1009570465)
        val fragment = target as NuxVelreRaFragment
        val fragmentChanged = impl.changed(fragment)
        var loadEffect = impl.rememberedValue()
        // Composer.Empty marks a slot that has never been written. Each cached value below is
        // compared against it with === to tell an empty slot from a stored one.
        val empty = Composer.Empty
        // The effect lambda is cached per fragment. LaunchedEffect is keyed on Unit, so it starts
        // once when this screen enters composition and is not restarted by recomposition.
        if (fragmentChanged || loadEffect === empty) {
            loadEffect = NuxTopicsEffect(fragment)
            impl.updateRememberedValue(loadEffect)
        }
        impl.endReplaceableGroup()
        impl.composeIn { LaunchedEffect(Unit, loadEffect as suspend CoroutineScope.() -> Unit) }
        val alignment = Alignment.CenterHorizontally
        val modifier = Modifier
        val noPadding = 0f
        // screenPadding is given a vertical value of 0. The same noPadding later sets the training
        // view's horizontal padding to 0.
        val columnModifier = modifier.screenPadding(vertical = noPadding.dp)
        // Opens the column's group. The groups opened from here on are not closed by
        // endReplaceableGroup in this method before the final endLayout call, so a return placed
        // between them would leave them open.
        impl.startReplaceableGroup(-483455358)
        // The column's children are stacked from the top and centered horizontally.
        val measurePolicy = impl.composeValue { columnMeasurePolicy(Arrangements.Top, alignment) }
        impl.startReplaceableGroup(-1323940314)
        val keyHash = impl.compoundKeyHash
        val localMap = impl.currentCompositionLocalMap
        val nodeFactory = NodeSetters.Constructor
        val materializer = GroupHelpers.materializerOf(columnModifier)
        if (impl.applier !is Applier<*>) {
            invalidApplier()
        }
        impl.startReusableNode()
        // While inserting, a new layout node is created from nodeFactory. On later passes the
        // existing node is reused, so the setters below update it in place.
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        Updater<ComposeUiNode>(impl).set(measurePolicy, NodeSetters.SetMeasurePolicy)
        Updater<ComposeUiNode>(impl).set(localMap, NodeSetters.SetResolvedCompositionLocals)
        val setKeyHash = NodeSetters.SetCompositeKeyHash
        // The composite key hash is written only when the node is being inserted or the value read
        // from the slot differs from keyHash, so an unchanged hash is not written again.
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            GroupHelpers.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        // This runs after the node's setters, so the column modifier is materialized onto the node
        // that was just created or reused. The title and description that follow are emitted
        // inside it.
        GroupHelpers.materializeAndStartGroup(0, materializer, GroupHelpers.skippableUpdater(impl, "composer", impl), impl, 2058660585)
        impl.composeIn { Text(stringResource(R.string.nux_topic_training_title),
                style = DesignTokens.titleStyle()) }
        // Only the description gets 8 horizontal padding and centered text. The title uses the
        // design token style with no extra modifier.
        impl.composeIn { Text(stringResource(R.string.nux_topic_training_description),
                modifier.padding(horizontal = 8f.dp),
                textAlign = TextAlign.Center) }
        // Only one of these four branches renders, checked in this order. When several flags are
        // true at once, topicsLoaded wins over showError, and showError wins over showRetry.
        if (fragment.topicsLoaded.value as Boolean) {
            // Each branch opens a group with its own key, so switching branches replaces the
            // previous branch's content instead of reusing its slots.
            impl.startReplaceableGroup(-1123444517)
            impl.composeIn { ContentBox { DrawRedDot() } }
            impl.endReplaceableGroup()
        } else if (fragment.showError.value as Boolean) {
            impl.startReplaceableGroup(-1123444381)
            // The retry builds a new NuxTopicsEffect and runs it in the fragment's lifecycleScope
            // rather than through the cached loadEffect, so the retry is not tied to this
            // composition's LaunchedEffect.
            impl.composeIn { ContentBox { TrainingErrorRetry { fragment.lifecycleScope.launch { NuxTopicsEffect(fragment).invoke(this) } } } }
            impl.endReplaceableGroup()
        } else if (fragment.showRetry.value as Boolean) {
            impl.startReplaceableGroup(-1123444217)
            val topicsState = fragment.selectedTopics
            val selected = topicsState.value as List<*>
            val offsetState = fragment.scrollOffset
            val offset = offsetState.longValue
            // This group is nested inside the branch group. It caches the VelreRaState, keyed on
            // both the selected list and the offset.
            impl.startReplaceableGroup(-1123444177)
            // Uses a non-short-circuit `or` so both changed() calls run on every pass and the
            // composer sees the same sequence of checks each time. With `||`, the offset check
            // would be skipped whenever the list changed.
            val inputsChanged = impl.changed(selected) or impl.changed(offset)
            var trainingState = impl.rememberedValue()
            if (inputsChanged || trainingState === empty) {
                // Reads both states again instead of reusing `selected` and `offset`, so the
                // cached VelreRaState is built from the values current at this point.
                val currentSelected = topicsState.value as List<*>
                val currentOffset = offsetState.longValue
                // The same literal "nux" is also passed to showVelreRa below.
                trainingState = VelreRaState("nux", currentOffset, currentSelected)
                impl.updateRememberedValue(trainingState)
            }
            impl.endReplaceableGroup()
            impl.startReplaceableGroup(-1123443765)
            val submitChanged = impl.changed(fragment)
            var onSubmit = impl.rememberedValue()
            // The submit callback is rebuilt only when the fragment changes or the slot is empty.
            // Passes that change only the topics or the offset keep the same callback instance.
            if (submitChanged || onSubmit === empty) {
                onSubmit = FragmentCallback(12, fragment)
                impl.updateRememberedValue(onSubmit)
            }
            impl.endReplaceableGroup()
            TopicTrainingComposables.showVelreRa(trainingState as VelreRaState, onSubmit as Function0<*>, "nux",
                    modifier.padding(horizontal = noPadding.dp, vertical = Dimens.screenPadding), null, null, impl, 392, 48)
            // Closes this branch's outer group, after both nested groups have already been closed.
            impl.endReplaceableGroup()
        } else {
            // Opens and closes an empty group even though nothing is drawn. Every branch then
            // still leaves one group at this position, so the composer can tell the branches apart
            // when the flags change.
            impl.startReplaceableGroup(-1123443583)
            impl.endReplaceableGroup()
        }
        // Ends the column layout started above. It runs after whichever of the four branches was
        // taken.
        GroupHelpers.endLayout(impl, false, true, false, false)
    }


            18 -> {
                if ((changed and 11) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val impl = composer as ComposerImpl
                // This group holds only the focus requester lookup, so the requester is read from
                // the same slot position on every pass.
                impl.startReplaceableGroup(-991480935)
                val rememberedFocus = impl.rememberedValue()
                // The focus requester is remembered, so the text field and the focus effect below
                // share one instance across recompositions.
                val focusRequester = (if (rememberedFocus === empty) GroupHelpers.rememberFocusRequester(impl) else rememberedFocus) as FocusRequester
                impl.endReplaceableGroup()
                val fragment = target as AddBlockedPhraseFragment
                // Phrase, enabled and error are read from the fragment's states on every pass.
                // error may be null, and it is passed to BlockPhraseInput as is.
                val phrase = fragment.phraseState.value as String
                val enabled = fragment.enabledState.value as Boolean
                val error = fragment.errorState.value as String?
                impl.startReplaceableGroup(-991480661)
                val addChanged = impl.changed(fragment)
                var onAdd = impl.rememberedValue()
                if (addChanged || onAdd === empty) {
                    // PhraseAction(6, fragment) is this screen's add callback, while screen 19
                    // builds PhraseAction(7, fragment) as its remove callback. Both are cached per
                    // fragment.
                    onAdd = PhraseAction(6, fragment)
                    impl.updateRememberedValue(onAdd)
                }
                impl.endReplaceableGroup()
                val inputModifier = modifier.fillMaxSize(1.0f).screenPadding(vertical = 0f.dp)
                // The add callback's group and the change callback's group are opened in a fixed
                // order with different keys, so each remembered slot lines up with the same value
                // on every pass.
                impl.startReplaceableGroup(-991480795)
                val changeChanged = impl.changed(fragment)
                var onPhraseChange = impl.rememberedValue()
                if (changeChanged || onPhraseChange === empty) {
                    onPhraseChange = PhraseChange(19, fragment)
                    impl.updateRememberedValue(onPhraseChange)
                }
                impl.endReplaceableGroup()
                // The input receives the same focusRequester that the focus effect below captures,
                // so the effect acts on the requester held by this field.
                AccountScreens.BlockPhraseInput(phrase, onPhraseChange as Function1<*, *>, enabled, error, onAdd as Function1<*, *>,
                        inputModifier, focusRequester, impl, 1572864, 0)
                impl.startReplaceableGroup(-991480427)
                var focusEffect = impl.rememberedValue()
                // Created once with no key, because the focus requester it captures is itself
                // remembered and never replaced.
                if (focusEffect === empty) {
                    focusEffect = RequestFocusEffect(focusRequester, null)
                    impl.updateRememberedValue(focusEffect)
                }
                impl.endReplaceableGroup()
                // Runs once when the screen enters composition, so focus is requested on entry and
                // not on every recomposition.
                impl.composeIn { LaunchedEffect(Unit, focusEffect as suspend CoroutineScope.() -> Unit) }
            }

            19 -> {
                if ((changed and 11) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val fragment = target as BlockPhrasesFragment
                // The list state is remembered, so the scroll position survives recomposition. It
                // is handed to BlockedPhrasesSection below.
                val listState = composer.composeValue { rememberLazyListState() }
                val refreshingState = fragment.enabledState
                // refreshing is read once here to build the refresh state. The indicator reads
                // refreshingState again when it is drawn.
                val refreshing = refreshingState.value as Boolean
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(590011202)
                val refreshChanged = impl.changed(fragment)
                var onRefresh = impl.rememberedValue()
                if (refreshChanged || onRefresh === empty) {
                    onRefresh = FragmentCallback(20, fragment)
                    impl.updateRememberedValue(onRefresh)
                }
                impl.endReplaceableGroup()
                // Pull to refresh follows enabledState. The refresh callback is cached per
                // fragment.
                val refreshState = impl.composeValue { rememberPullRefreshState(refreshing, onRefresh as () -> Unit) }
                // pullRefresh is applied with its enabled argument set to true, so the gesture is
                // never turned off by this screen.
                val boxModifier = modifier.fillMaxSize(1.0f).pullRefresh(refreshState, true)
                // Opens the box's group. Like the column on screen 14, it is ended by endLayout
                // only after the list and the indicator are emitted.
                impl.startReplaceableGroup(733328855)
                // Content is aligned to the top start, and minimum constraints are not propagated
                // to children.
                val measurePolicy = impl.composeValue { rememberBoxMeasurePolicy(Alignment.TopStart, false) }
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val nodeFactory = NodeSetters.Constructor
                val materializer = GroupHelpers.materializerOf(boxModifier)
                if (impl.applier !is Applier<*>) {
                    invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(impl).set(measurePolicy, NodeSetters.SetMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(localMap, NodeSetters.SetResolvedCompositionLocals)
                val setKeyHash = NodeSetters.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    GroupHelpers.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                // Applies the box modifier to the node before any child is emitted, passing no
                // change flags.
                materializer.invoke(GroupHelpers.skippableUpdater(impl, "composer", impl), impl, noChanges)
                impl.startReplaceableGroup(2058660585)
                // BoxScopeInstance is kept so the indicator below can use the box scope's align.
                val boxScope = BoxScopeInstance
                // The phrase list is read from the user session on every pass rather than cached
                // here.
                val phrases = UserSessionLookup.requireUserSession(fragment).appState.blockedPhrases
                impl.startReplaceableGroup(-74260312)
                val removeChanged = impl.changed(fragment)
                var onRemove = impl.rememberedValue()
                if (removeChanged || onRemove === empty) {
                    onRemove = PhraseAction(7, fragment)
                    impl.updateRememberedValue(onRemove)
                }
                impl.endReplaceableGroup()
                val listModifier = modifier.fillMaxSize(1.0f)
                val onRemovePhrase = onRemove as Function1<*, *>
                impl.startReplaceableGroup(-74260255)
                val addChanged = impl.changed(fragment)
                var onAddPhrase = impl.rememberedValue()
                if (addChanged || onAddPhrase === empty) {
                    onAddPhrase = FragmentAction(19, fragment)
                    impl.updateRememberedValue(onAddPhrase)
                }
                impl.endReplaceableGroup()
                // The list is emitted before the indicator, so the indicator is drawn above it at
                // the box's top center.
                BlockedPhrasesSection(phrases, onRemovePhrase as (String) -> Unit, onAddPhrase as () -> Unit, listModifier, listState, impl, 3072, 0)
                impl.composeIn { PullRefreshIndicator(refreshingState.value as Boolean, refreshState, with(boxScope) { modifier.align(Alignment.TopCenter) }) }
                GroupHelpers.endLayout(impl, false, true, false, false)
            }

            21 -> {
                if ((changed and 11) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The row is unwrapped to its item before CommentItem draws it. Nothing is read
                // from state or cached here.
                CommentComposables.CommentItem((target as CommentRowItem).item, composer, 0)
            }

            22 -> {
                if ((changed and 11) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val author = target as Author
                // The avatar image and the description both come from the same author. The other
                // arguments are fixed values.
                ViewComposables.PublisherAvatar(SharedComposables.authorAvatar(author), author.description, 0.0f, 2, 0, 0L, null, 0, composer, 3072, 244)
            }

            26 -> {
                if ((changed and 11) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val impl = composer as ComposerImpl
                // The close callback is cached per activity. It is rebuilt only when the activity
                // changes or the slot is empty.
                impl.startReplaceableGroup(1721803703)
                val activity = target as RageShakeActivity
                val activityChanged = impl.changed(activity)
                var onClose = impl.rememberedValue()
                if (activityChanged || onClose === empty) {
                    onClose = FragmentAction(25, activity)
                    impl.updateRememberedValue(onClose)
                }
                impl.endReplaceableGroup()
                // IconButton receives the cached callback, so recompositions with the same
                // activity pass the same instance.
                impl.composeIn { IconButton(onClose as () -> Unit, content = RageShakeContent.closeButtonContent) }
            }

            27 -> {
                if ((changed and 11) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val fragment = target as ShareArticleImageFragment
                // shareImageData may be null. While it is, nothing is emitted for this screen, and
                // renderShare is called only with a non-null value.
                val shareData = fragment.shareImageData.value as ProfileRepository?
                if (shareData != null) {
                    ShareArticleImageFragment.renderShare(fragment, shareData, composer, 64)
                }
            }
