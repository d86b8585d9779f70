/*
 * Holds one target object, a change mask and a case index so that one render call for that target
 * can be run later through the two-argument invoke. In every branch except case 7, the target is
 * cast to the type that branch expects and is either called directly or passed to a static helper,
 * along with the composer and changed | 1 run through ComposeUtils.updateChangedFlags. Case 7
 * alone reads the incoming flags, may skip drawing, and passes a Highlight's text with the raw
 * mask to w7_2.b.
 */
package unnamed;

import app.article2.AccountScreensKt;

import ai.zalvilix.wire.MainActivity;
import ai.zalvilix.wire.articlegroup.ArticleGroupFragment;
import ai.zalvilix.wire.common.navigation.BottomSheetHostFragment;
import ai.zalvilix.wire.feed.HeadlineFragment;
import ai.zalvilix.wire.feed.popup.ContactsPopupSheet;
import ai.zalvilix.wire.feed.popup.SuggestedCategoriesPopupSheet;
import ai.zalvilix.wire.feed.setttings.LocationPickerSheet;
import ai.zalvilix.wire.feed.setttings.TabSettingsFragment;
import ai.zalvilix.wire.feed.sheet.ArticleContextSheetWithReaction;
import ai.zalvilix.wire.feed.sheet.ArticleFeedbackSheet;
import ai.zalvilix.wire.feed.sheet.ArticleSheet;
import ai.zalvilix.wire.feed.sheet.FreeformUserReportSheet;
import ai.zalvilix.wire.feed.sheet.PublisherFeedbackSheet;
import ai.zalvilix.wire.feed.sheet.PublisherMenuSheet;
import ai.zalvilix.wire.feed.sheet.UserReportSheet;
import ai.zalvilix.wire.feed.subscription.PublisherSubscriptionFragment;
import ai.zalvilix.wire.gamestats.ReadingLevelDetailsScreenFragment;
import ai.zalvilix.wire.gamestats.ReadingLevelProgressSheet;
import ai.zalvilix.wire.models.Highlight;

import app.ui.content.w7_2;

import app.commenteditor.ComposeUtils;

import app.executor.ApiClient;

import app.feed3.ArticleViewModel;
import app.feed3.ComposeHostView;
import app.feed3.ContentMarker;
import app.feed3.PriceTickerViewModel;
import app.feed3.SectionHeaderModel;
import app.feed3.SportsTickerModel;
import app.feed3.TopicCarouselTrainerViewModel;
import app.feed3.VoidCallback;
import app.feed3.WeatherCardKt;
import app.feed3.WeatherSectionViewModel;

import h5.m1_2;
import h5.y_2;
import h5.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.scroll.ScrollEscapeView;

import sections.ArticleComposablesKt;

public final class ScreenContentLambda extends dl.m_2 implements Function2 {
    /**
     * Chooses the branch in render; any value outside 0 to 28, including a negative one, reaches
     * the default, which casts target to ReadingLevelProgressSheet.
     */
    public final int index;
    /**
     * Untyped; its runtime type must match the cast made for the chosen index, or render throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * Change mask captured at construction; most branches forward it with bit 0 set, e.g. 2
     * becomes 3, while case 7 forwards it unchanged.
     */
    public final int changed;

    public ScreenContentLambda(Object target, int changed, int index) {
        super(2);
        this.index = index;
        this.target = target;
        this.changed = changed;
    }

    /**
     * flags comes from invoke's second argument, and only case 7 reads it; every other branch
     * depends only on the stored fields and the composer.
     */
    public final void render(h5.m_2 composer, int flags) {
        int index = this.index;
        int changed = this.changed;
        Object target = this.target;
        switch (index) {
            // Instance branches such as this one call a method directly on the cast target, while
            // static branches such as case 1 pass the target as the first argument; both hand on
            // changed | 1 through ComposeUtils.updateChangedFlags.
            case 0:
                ((AddPeopleToGroupFragment) target).Content(composer, ComposeUtils.updateChangedFlags(changed | 1));
                return;
            case 1:
                MainActivity.renderTabBar((MainActivity) target, composer, ComposeUtils.updateChangedFlags(changed | 1));
                return;
            case 2:
                ((ArticleGroupFragment) target).Content(composer, ComposeUtils.updateChangedFlags(changed | 1));
                return;
            case 3:
                BottomSheetHostFragment.renderSheet((BottomSheetHostFragment) target, composer, ComposeUtils.updateChangedFlags(changed | 1));
                return;
            case 4:
                ((HeadlineFragment) target).Content(composer, ComposeUtils.updateChangedFlags(changed | 1));
                return;
            case 5:
                ((ContactsPopupSheet) target).Content(composer, ComposeUtils.updateChangedFlags(changed | 1));
                return;
            case 6:
                ((SuggestedCategoriesPopupSheet) target).Content(composer, ComposeUtils.updateChangedFlags(changed | 1));
                return;
            case 7:
                // 0xb keeps bits 0, 1 and 3 of flags. Flags 2 or 6 give 2 and reach the B() check
                // below, while flags 3 gives 3 and flags 10 gives 10, so those go straight to
                // drawing.
                if ((flags & 0xb) == 2) {
                    // On this path the composer must be a y_2 for the cast to succeed; when B()
                    // returns true, U() is called and the branch returns without drawing the text.
                    y_2 composerImpl = (y_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.U();
                        return;
                    }
                }
                m1_2 defaultKey = z_2.a;
                // Passes the Highlight's text as the first argument and the stored changed mask as
                // it is, not through ComposeUtils.updateChangedFlags as the other branches do; the
                // remaining literal arguments are the same on every call.
                w7_2.b(((Highlight) target).text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, changed, 0, null, null, composer, 0, 48, 120830);
                return;
            case 8:
                AccountScreensKt.CategoryItemRow((ContentMarker) target, composer, ComposeUtils.updateChangedFlags(changed | 1));
                return;
            case 9:
                articles.ArticleComposablesKt.PriceSymbolList((PriceTickerViewModel) target, composer, ComposeUtils.updateChangedFlags(changed | 1));
                return;
            case 10:
                ArticleComposablesKt.TitleText((SectionHeaderModel) target, composer, ComposeUtils.updateChangedFlags(changed | 1));
                return;
            case 11:
                articles.ArticleComposablesKt.SportsScores((SportsTickerModel) target, composer, ComposeUtils.updateChangedFlags(changed | 1));
                return;
            case 12:
                AccountScreensKt.topicTrainerScreen((TopicCarouselTrainerViewModel) target, composer, ComposeUtils.updateChangedFlags(changed | 1));
                return;
            case 13:
                ArticleComposablesKt.ReadCount((ArticleViewModel) target, composer, ComposeUtils.updateChangedFlags(changed | 1));
                return;
            case 14:
                ApiClient.CallbackRow((VoidCallback) target, composer, ComposeUtils.updateChangedFlags(changed | 1));
                return;
            case 15:
                ((ComposeHostView) target).render(composer, ComposeUtils.updateChangedFlags(changed | 1));
                return;
            case 16:
                WeatherCardKt.WeatherCard((WeatherSectionViewModel) target, composer, ComposeUtils.updateChangedFlags(changed | 1));
                return;
            case 17:
                ((ScrollEscapeView) target).renderContent(composer, ComposeUtils.updateChangedFlags(changed | 1));
                return;
            case 18:
                ((LocationPickerSheet) target).Content(composer, ComposeUtils.updateChangedFlags(changed | 1));
                return;
            case 19:
                TabSettingsFragment.renderScreen((TabSettingsFragment) target, composer, ComposeUtils.updateChangedFlags(changed | 1));
                return;
            case 20:
                ((ArticleContextSheetWithReaction) target).Content(composer, ComposeUtils.updateChangedFlags(changed | 1));
                return;
            case 21:
                ((ArticleFeedbackSheet) target).Content(composer, ComposeUtils.updateChangedFlags(changed | 1));
                return;
            case 22:
                ((ArticleSheet) target).Content(composer, ComposeUtils.updateChangedFlags(changed | 1));
                return;
            case 23:
                ((FreeformUserReportSheet) target).Content(composer, ComposeUtils.updateChangedFlags(changed | 1));
                return;
            case 24:
                ((PublisherFeedbackSheet) target).Content(composer, ComposeUtils.updateChangedFlags(changed | 1));
                return;
            case 25:
                ((PublisherMenuSheet) target).Content(composer, ComposeUtils.updateChangedFlags(changed | 1));
                return;
            case 26:
                ((UserReportSheet) target).Content(composer, ComposeUtils.updateChangedFlags(changed | 1));
                return;
            case 27:
                PublisherSubscriptionFragment.renderSheetContent((PublisherSubscriptionFragment) target, composer, ComposeUtils.updateChangedFlags(changed | 1));
                return;
            case 28:
                ((ReadingLevelDetailsScreenFragment) target).Content(composer, ComposeUtils.updateChangedFlags(changed | 1));
                return;
            // Handles every index not listed above, so an unexpected index renders normally only
            // when the target is a ReadingLevelProgressSheet and otherwise fails at the cast.
            default:
                ((ReadingLevelProgressSheet) target).Content(composer, ComposeUtils.updateChangedFlags(changed | 1));
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a Number and is unboxed to become render's flags; a null
        // composer passes the cast without error and is handed on.
        render((h5.m_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
