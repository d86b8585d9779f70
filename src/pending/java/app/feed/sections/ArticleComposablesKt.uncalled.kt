// Members of app.feed.sections.ArticleComposablesKt that no code in src/main/java calls yet; they wait here
// until their classes exist (AddSectionRequest nowhere; vh.b_2.z / a0.z1_2 unmapped; app.feed3.ReadingStatsContent
// pending; showContentSection is called only from pending app/feed3/ContentLambda.kt and unnamed/ComposeRenderLambda.java).
// Unchanged; the import they used: app.feed3.ReadingStatsContent.

@JvmField
val defaultEmpty = AddSectionRequest()

fun showPublisherFollow(publisher: Publisher, onAction: Function0<Unit>, composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1536538879)
    // Bits 1-3 of changed belong to publisher; when all are zero the composer is asked, giving 4
    // if publisher changed and 2 if not.
    var dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.changed(publisher)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onAction)) 32 else 16)
    }
    // Skipping needs bits 1 and 4 set and bits 0, 3 and 6 clear. For example, publisher changed
    // gives dirty 4 or 16 = 20, which masks to 16, so the body runs.
    if ((dirty and 0x5b) == 18 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // Only publisher's bits are passed on, with 0x180 added for the third argument's slot.
        vh.b_2.z(
            publisher,
            t1.f_2.h1(composerImpl, 1038530376, a0.z1_2(onAction, 1)),
            composerImpl,
            (dirty and 0xe) or 0x180
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // On recomposition the function reruns with changed or 1, passed through
        // updateChangedFlags.
        scope.updateScope { c, _ -> showPublisherFollow(publisher, onAction, c, updateChangedFlags(changed or 1)) }
    }
}

fun showContentSection(
    trendingViewModel: TrendingViewModel,
    viewModel: ArticleViewModel,
    onSearchAction: Function0<Unit>,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(2013241871)
    var dirty: Int
    // defaults bits 1, 2, 4 and 8 mark trendingViewModel, viewModel, onSearchAction and modifier
    // as defaulted. A defaulted parameter gets its slot filled (6, 0x30, 0x180, 0xc00) without
    // asking the composer.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.changed(trendingViewModel)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(viewModel)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onSearchAction)) 256 else 128)
    }
    val modifierDefault = defaults and 8
    var contentModifier: Modifier?
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
        contentModifier = modifier
    } else if ((changed and 0x1c00) == 0) {
        contentModifier = modifier
        dirty = dirty or (if (composerImpl.changed(modifier)) 2048 else 1024)
    } else {
        contentModifier = modifier
    }
    // 1170 is 2 + 16 + 128 + 1024, so skipping needs bit 0 clear and every parameter unchanged or
    // defaulted. A defaulted slot such as 0xc00 still sets the masked bit 10.
    if ((dirty and 0x16db) == 1170 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // A defaulted modifier becomes the empty Modifier only when the body runs, and updateScope
        // captures this value.
        if (modifierDefault != 0) {
            contentModifier = Modifier
        }
        composerImpl.consume(LocalAppTypography)
        // The content lambda falls back to Modifier if contentModifier is null, and it is drawn
        // under the captionRegular text style.
        val content = composableLambda(composerImpl, 1610995456, true, ReadingStatsContent(trendingViewModel, contentModifier ?: Modifier, viewModel, onSearchAction, 1))
        composerImpl.composeIn {
            ProvideTextStyle(AppTextStyles.captionRegular) { content(currentComposer, 0) }
        }
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> showContentSection(trendingViewModel, viewModel, onSearchAction, contentModifier, c, updateChangedFlags(changed or 1), defaults) }
    }
}
