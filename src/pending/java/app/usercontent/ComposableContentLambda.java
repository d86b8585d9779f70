/*
 * Composable two-argument lambda, taking a composer and a changed mask, whose kind fixed at
 * construction chooses what to emit for target. Most kinds either call a Content method on target
 * or pass target to a static render function, forwarding flags with bit 1 set as the changed mask.
 * Kinds 16 to 19 instead treat flags as a global item index. They find the interval of a lazy
 * list, grid, staggered grid or pager that holds that index and invoke that item's composable with
 * the index local to the interval. invoke unboxes its arguments and always routes to
 * renderContent.
 */
package app.usercontent;

import ai.zalvilix.wire.usercontent.links.creation.nux.PostCreationNuxBottomSheet;
import ai.zalvilix.wire.usercontent.links.creation.posttypepicker.PostTypePickerBottomSheet;
import ai.zalvilix.wire.usercontent.links.detail.AiImageDetailBottomSheet;
import ai.zalvilix.wire.usercontent.links.detail.UserLinkPostDetailFragment;
import ai.zalvilix.wire.usercontent.links.feed.LinksFeedFragment;
import ai.zalvilix.wire.usercontent.links.feed.LinksHomeFragment;
import ai.zalvilix.wire.usercontent.links.place.PlaceDetailsFragment;
import ai.zalvilix.wire.usercontent.search.PostSearchFragment;
import ai.zalvilix.wire.writer.claim.ClaimWriterPromoFragment;
import ai.zalvilix.wire.writer.claim.WriterEmailConfirmationFragment;
import ai.zalvilix.wire.writer.profile.EditWriterProfileFragment;

import androidx.compose.ui.platform.ComposeView;

import app.carousel.layout.LazyItemFactory;
import app.carousel.layout.ListItemContent;
import app.chart.ChartContent;
import app.commenteditor.ComposeUtils;
import app.feed4.FeedRefreshChecker;
import app.grid.GridItemFactory;
import app.grid.GridItemScope;
import app.grid.ItemLayout;
import app.lambdas.ActionSheetContent;
import app.placepicker.PlacePickerScreen;
import app.reading.ui.LambdaBase;
import compose.ComposeDefaults;
import compose.Composer;
import compose.ComposerImpl;
import compose.CompositionLocalKey;
import creation.CreationContent;
import dialogs.DialogHost;
import functions.ComposableLambda4;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layout.PageContent;
import layout.PageItemFactory;
import layout.PageScope;
import lazy.Interval;
import runtime.ComposeRuntime;
import selection.SelectionState;
import staggered.StaggeredItemContent;
import staggered.StaggeredItemFactory;
import staggered.StaggeredItemScope;
import views.ComposableView;
import widgets.ContentHost;

public final class ComposableContentLambda extends LambdaBase implements Function2 {
    public final int kind;
    public final Object target;
    public final int flags;

    /**
     * target is cast according to kind, so it must have the type that kind expects, otherwise
     * renderContent throws ClassCastException. flags is a changed mask for most kinds but an item
     * index for kinds 16 to 19.
     */
    public ComposableContentLambda(Object target, int flags, int kind) {
        // Arity 2 matches the composer and changed-mask pair that invoke receives.
        super(2);
        this.kind = kind;
        this.target = target;
        this.flags = flags;
    }

    /**
     * changed is read only by kinds 16 to 19, for their skip check. Every other kind forwards the
     * stored flags instead of the changed argument.
     */
    public final void renderContent(Composer composer, int changed) {
        // Kinds 17 and 18 pass 6 as the item's changed value, and kinds 16 and 19 pass 0.
        Integer changedDefault = 6;
        Integer changedNone = 0;
        int flags = this.flags;
        Object target = this.target;
        switch (this.kind) {
            // flags | 1 sets the lowest bit before the mask goes through
            // ComposeUtils.updateChangedFlags; for example flags 0 becomes 1 and flags 6 becomes
            // 7. Kinds 0 to 8 and 10 to 15 repeat this with a different target type.
            case 0:
                ((CreatePostScreen) target).Content(composer, ComposeUtils.updateChangedFlags(flags | 1));
                return;
            case 1:
                ((CreationContent) target).Content(composer, ComposeUtils.updateChangedFlags(flags | 1));
                return;
            case 2:
                ((PostCreationNuxBottomSheet) target).Content(composer, ComposeUtils.updateChangedFlags(flags | 1));
                return;
            case 3:
                ((PlacePickerScreen) target).Content(composer, ComposeUtils.updateChangedFlags(flags | 1));
                return;
            case 4:
                ((PostTypePickerBottomSheet) target).Content(composer, ComposeUtils.updateChangedFlags(flags | 1));
                return;
            case 5:
                ((AiImageDetailBottomSheet) target).Content(composer, ComposeUtils.updateChangedFlags(flags | 1));
                return;
            case 6:
                ((UserLinkPostDetailFragment) target).Content(composer, ComposeUtils.updateChangedFlags(flags | 1));
                return;
            case 7:
                ((LinksFeedFragment) target).Content(composer, ComposeUtils.updateChangedFlags(flags | 1));
                return;
            case 8:
                ((LinksHomeFragment) target).Content(composer, ComposeUtils.updateChangedFlags(flags | 1));
                return;
            case 9:
                // Kind 9 passes the FeedRefreshChecker to a static function rather than calling a
                // method on it, with the same mask handling as the Content kinds.
                io.ktor.utils.io.o_2.M((FeedRefreshChecker) target, composer, ComposeUtils.updateChangedFlags(flags | 1));
                return;
            case 10:
                ((PlaceDetailsFragment) target).Content(composer, ComposeUtils.updateChangedFlags(flags | 1));
                return;
            case 11:
                ((PostSearchFragment) target).Content(composer, ComposeUtils.updateChangedFlags(flags | 1));
                return;
            case 12:
                ((ClaimWriterPromoFragment) target).Content(composer, ComposeUtils.updateChangedFlags(flags | 1));
                return;
            case 13:
                ((WriterEmailConfirmationFragment) target).Content(composer, ComposeUtils.updateChangedFlags(flags | 1));
                return;
            case 14:
                ((EditWriterProfileFragment) target).Content(composer, ComposeUtils.updateChangedFlags(flags | 1));
                return;
            case 15:
                ((ContentHost) target).Content(composer, ComposeUtils.updateChangedFlags(flags | 1));
                return;
            // Kinds 16 to 19 take an item index in flags rather than a mask, so flags is never
            // OR-ed with 1 on this path.
            case 16: {
                // (changed & 11) == 2 holds when bit 1 is set and bits 0 and 3 are clear. For
                // example changed 2 or 6 matches (6 & 11 = 2), but 3 or 10 does not. Only when it
                // matches and the composer reports skipping is the group skipped and no item
                // emitted.
                if ((changed & 11) == 2) {
                    // The skip check casts composer to ComposerImpl, so a different Composer
                    // implementation throws here whenever the mask matches.
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        // Returns without invoking the item content for this pass.
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                CompositionLocalKey localContext = ComposeDefaults.localContext;
                ListItemContent scope = (ListItemContent) target;
                // The interval looked up for the global index flags supplies a startIndex, and
                // subtracting it gives the local index. For example, flags 12 in an interval
                // starting at 10 gives local index 2.
                Interval intervalContent = scope.provider.intervals.get(flags);
                int index = flags - intervalContent.startIndex;
                // The item factory stored in the interval's value must be a LazyItemFactory, or
                // the cast throws.
                ComposableLambda4 itemContent = ((LazyItemFactory) intervalContent.value).itemData;
                Integer boxedIndex = index;
                // The item is invoked with the list's own scope, taken from target, plus the boxed
                // local index, the composer and changed 0.
                itemContent.invoke(scope.scope, boxedIndex, composer, changedNone);
                return;
            }
            case 17: {
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                CompositionLocalKey localContext = ComposeDefaults.localContext;
                // Grid items use the same lookup through ItemLayout's provider. They receive the
                // shared GridItemScope instance and changed 6 rather than a per-list scope.
                Interval intervalContent = ((ItemLayout) target).provider.intervals.get(flags);
                int index = flags - intervalContent.startIndex;
                ((GridItemFactory) intervalContent.value).itemData.invoke(GridItemScope.INSTANCE, index, composer, changedDefault);
                return;
            }
            case 18: {
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                CompositionLocalKey localContext = ComposeDefaults.localContext;
                // Staggered-grid items follow the same lookup and are invoked with
                // StaggeredItemScope.INSTANCE and changed 6.
                Interval intervalContent = ((StaggeredItemContent) target).provider.intervals.get(flags);
                int index = flags - intervalContent.startIndex;
                ((StaggeredItemFactory) intervalContent.value).itemData.invoke(StaggeredItemScope.INSTANCE, index, composer, changedDefault);
                return;
            }
            case 19: {
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                CompositionLocalKey localContext = ComposeDefaults.localContext;
                // Pager items read their intervals through getIntervals and are invoked with
                // PageScope.INSTANCE and changed 0.
                Interval intervalContent = ((PageContent) target).provider.getIntervals().get(flags);
                int index = flags - intervalContent.startIndex;
                ((PageItemFactory) intervalContent.value).itemData.invoke(PageScope.INSTANCE, index, composer, changedNone);
                return;
            }
            case 20:
                // Kind 20 hands the SelectionState to ComposeRuntime.renderSelection rather than
                // calling a method on it.
                ComposeRuntime.renderSelection((SelectionState) target, composer, ComposeUtils.updateChangedFlags(flags | 1));
                return;
            case 21:
                ((ComposeView) target).Content(composer, ComposeUtils.updateChangedFlags(flags | 1));
                return;
            case 22:
                ((ComposableView) target).Content(composer, ComposeUtils.updateChangedFlags(flags | 1));
                return;
            case 23:
                // Kinds 23 and 24 pass flags | 1 directly, without
                // ComposeUtils.updateChangedFlags; for flags 4 the callee receives 5.
                DialogHost.render((DialogHost) target, composer, flags | 1);
                return;
            case 24:
                ((ActionSheetContent) target).Content(composer, flags | 1);
                return;
            default:
                // Every kind not listed above ends here and casts target to ChartContent.
                io.ktor.utils.io.o_2.p((ChartContent) target, composer, ComposeUtils.updateChangedFlags(flags | 1));
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Each branch casts p1 to Composer and unboxes p2 as a Number. A wrong type for either
        // argument throws before any content is emitted, and a successful call always returns
        // Unit.
        switch (this.kind) {
            case 0:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 1:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 2:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 3:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 4:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 5:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 6:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 7:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 8:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 9:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 10:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 11:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 12:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 13:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 14:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 15:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 16:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 17:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 18:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 19:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 20:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 21:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 22:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 23:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 24:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            default:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
        }
    }
}
