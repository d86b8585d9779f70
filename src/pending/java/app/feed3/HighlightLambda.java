/*
 * Composable body shared by five renderers, chosen by $id: a highlight footer built inline, a
 * highlight item, a notification tab, a developer toggle row, and an action row. Four constructors
 * fill the same generic fields, so $target, $extra and $callback hold different types per variant,
 * and the typed invoke casts them back by $id. Only the inline variant reads the int passed to
 * invoke; the others use the stored $count to build their flags.
 */
package app.feed3;

import ai.zalvilix.wire.models.Highlight;
import ai.zalvilix.wire.models.User;
import ai.zalvilix.wire.profile.self.DeveloperSettingsFragment;
import app.article2.AccountScreensKt;
import app.commenteditor.ComposeUtils;
import app.notifications2.TabItem;
import app.reading.ui.LambdaBase;
import app.ui.content.AppText;
import article.ArticleComposablesKt;
import h5.m_2;
import h5.y_2;
import highlights.HighlightsAddedByCardKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import layout.ArrangementDefaults;
import layout.LazyScopeItem;
import modifier.ModifierCompanion;
import modifiers.ModifierExtensions;
import render.ComposableRenderer;
import resources.ResourceResolver;
import runtime.ComposeDefaults;
import runtime.CompositionLocalKey;

public final class HighlightLambda extends LambdaBase implements Function2 {
    public final int $id;
    public final Object $target;
    public final boolean $enabled;
    public final Object $extra;
    public final int $count;
    public final Function $callback;

    /**
     * Fixes $id to 0 and puts ArrangementDefaults.INSTANCE into $extra, which case 0 later reads
     * as the scope for the attribution row's modifier.
     */
    public HighlightLambda(Highlight highlight, boolean z5, int i6, Function1 function1) {
        super(2);
        ArrangementDefaults defaults = ArrangementDefaults.INSTANCE;
        this.$id = 0;
        this.$target = highlight;
        this.$enabled = z5;
        this.$extra = defaults;
        this.$count = i6;
        this.$callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 2:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 3:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void invoke(m_2 composer, int i6) {
        switch (this.$id) {
            case 0: {
                // Nothing changed and the composer may skip this group
                if ((i6 & 11) == 2) {
                    // Reached only when bits 0, 1 and 3 of i6 leave just bit 1 set: an i6 of 2 or
                    // 6 gets here, while 3 or 10 does not.
                    y_2 composerImpl = (y_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.U();
                        return;
                    }
                }
                CompositionLocalKey compositionLocalKey = ComposeDefaults.DEFAULT_KEY;
                Highlight highlight = (Highlight) this.$target;
                // The highlight's user goes to the attribution row; its viewerVotedHelpful flag is
                // read later, only on the vote-button path.
                User user = highlight.user;
                LazyScopeItem scope = (LazyScopeItem) this.$extra;
                ModifierCompanion companion = ModifierCompanion.INSTANCE;
                HighlightsAddedByCardKt.HighlightAddedBy(user, this.$enabled, ModifierExtensions.inScope(scope, companion), composer, 0, 0);
                androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.s(companion, 12), composer, 6);
                // With a $count of 3 the footer shows the plural view-more text built with 3; with
                // 1, 0 or a negative count it shows the vote buttons wired to $callback instead.
                if (this.$count > 1) {
                    y_2 composerImpl = (y_2) composer;
                    composerImpl.a0(1992405026);
                    // The count serves twice, once to pick the plural form and once as the format
                    // argument.
                    AppText.render(ResourceResolver.pluralString(ai.zalvilix.wire.R.plurals.highlights_article_highlight_view_more, this.$count,
                            new Object[]{this.$count}, composerImpl), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composerImpl, 0, 0, 131070);
                    composerImpl.t(false);
                } else {
                    y_2 composerImpl = (y_2) composer;
                    composerImpl.a0(1992405404);
                    AccountScreensKt.VoteButtons(highlight.viewerVotedHelpful, (Function1) this.$callback, 0L, null, composerImpl, 0, 12);
                    composerImpl.t(false);
                }
                return;
            }
            case 1:
                // These branches ignore i6 and pass $count ORed with 1 through updateChangedFlags,
                // for example 4 becomes 5.
                HighlightsAddedByCardKt.HighlightItem((Highlight) this.$target, this.$enabled, (Boolean) this.$extra, (Function1) this.$callback, composer, ComposeUtils.updateChangedFlags(this.$count | 1));
                return;
            case 2:
                ArticleComposablesKt.NotificationCenterTab((TabItem) this.$target, (TabItem) this.$extra, (Function0) this.$callback, this.$enabled, composer, ComposeUtils.updateChangedFlags(this.$count | 1));
                return;
            case 3:
                DeveloperSettingsFragment.renderToggleRow((DeveloperSettingsFragment) this.$target, (String) this.$extra, (Function1) this.$callback, this.$enabled, composer,
                        ComposeUtils.updateChangedFlags(this.$count | 1));
                return;
            default:
                ComposableRenderer.renderActions(this.$enabled, (Function0) this.$target, (Function0) this.$extra, (Function0) this.$callback, composer, ComposeUtils.updateChangedFlags(this.$count | 1));
                return;
        }
    }

    /**
     * Fixes $id to 1 and stores the Boolean in $extra for HighlightItem.
     */
    public HighlightLambda(Highlight highlight, boolean z5, Boolean bool, Function1 function1, int i6) {
        super(2);
        this.$id = 1;
        this.$target = highlight;
        this.$enabled = z5;
        this.$extra = bool;
        this.$callback = function1;
        this.$count = i6;
    }

    /**
     * Takes $id from the caller, so the argument types must match the casts of the chosen case: a
     * TabItem pair and a Function0 for 2, or a DeveloperSettingsFragment, a String and a Function1
     * for 3.
     */
    public HighlightLambda(Object obj, Object obj2, Function function, boolean z5, int i6, int i7) {
        super(2);
        this.$id = i7;
        this.$target = obj;
        this.$extra = obj2;
        this.$callback = function;
        this.$enabled = z5;
        this.$count = i6;
    }

    /**
     * Fixes $id to 4, so invoke takes the default branch and reads all three stored Function0
     * values as callbacks.
     */
    public HighlightLambda(boolean z5, Function0 function0, Function0 function02, Function0 function03, int i6) {
        super(2);
        this.$id = 4;
        this.$enabled = z5;
        this.$target = function0;
        this.$extra = function02;
        this.$callback = function03;
        this.$count = i6;
    }
}
