/*
 * Report actions for an article opened from the feedback sheet. Variant 0 files a clickbait report
 * directly and pops the sheet. Any other variant pushes a report sheet for the article instead and
 * does not pop the current one. invoke runs perform for every variant.
 */
package app.feed.menu;

import ai.zalvilix.wire.MainActivity;
import ai.zalvilix.wire.feed.sheet.ArticleFeedbackSheet;
import ai.zalvilix.wire.feed.sheet.UserReportSheet;
import ai.zalvilix.wire.models.Article;

import app.enums.EntityType;
import app.enums.ReportReason;
import app.callbacks3.FragmentNavigator;
import app.navigation.NavigatorProvider;
import app.reports.ReportActions;
import app.session.Sessions;
import app.session2.UserSession;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArticleReportLambda extends Lambda implements Function0 {
    public final int variant;
    public final ArticleFeedbackSheet sheet;
    public final Article article;

    public ArticleReportLambda(ArticleFeedbackSheet sheet, Article article, int i) {
        super(0);
        variant = i;
        this.sheet = sheet;
        this.article = article;
    }

    public final void perform() {
        int variant = this.variant;
        Article article = this.article;
        ArticleFeedbackSheet sheet = this.sheet;
        switch (variant) {
            case 0:
                {
                    int stable = UserReportSheet.stable;
                    // The result of the sheet's t0() is cast to MainActivity, so this branch needs
                    // that host; any other type throws ClassCastException.
                    MainActivity activity = (MainActivity) sheet.t0();
                    UserSession session = Sessions.of(sheet);
                    String articleId = article.id;
                    EntityType entityType = EntityType.ARTICLE;
                    // Reports the article with the clickbait reason
                    for (ReportReasonOption option : (List<ReportReasonOption>) ReportReasonOptions.ALL) {
                        // Only the first option whose reason is CLICKBAIT is used. E.g. with ALL
                        // holding another reason, then CLICKBAIT, then CLICKBAIT again, exactly
                        // one report goes out with the second entry, and then the sheet is popped.
                        if (option.reason == ReportReason.CLICKBAIT) {
                            ReportActions.submitReport(activity, session, articleId, entityType, option, null, null,
                                    null, 192);
                            NavigatorProvider.forFragment(sheet).pop(0, null);
                            return;
                        }
                    }
                    // Reached only when no option carries CLICKBAIT, including when ALL is empty;
                    // no report is sent and the sheet is not popped.
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
            default:
                {
                    FragmentNavigator navigator = NavigatorProvider.forFragment(sheet);
                    int stable = UserReportSheet.stable;
                    // The report sheet is built from the article id, the ARTICLE type and the
                    // sheet's source, and is pushed with null in place of an animation.
                    FragmentNavigator.navigate(navigator,
                            ReportActions.newReportSheet(article.id, EntityType.ARTICLE, sheet.source), null, 6);
                    return;
                }
        }
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                perform();
                return Unit.INSTANCE;
            default:
                perform();
                return Unit.INSTANCE;
        }
    }
}
