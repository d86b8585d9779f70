/*
 * Compose content lambda that replays one composable call, chosen by variant, from two captured
 * objects, an enabled flag and a changed mask. Variants 0 to 10 each have their own branch, and
 * every other value takes the last one. The types the two object slots must hold depend on the
 * variant and are checked only when render casts them, so a mismatch surfaces as
 * ClassCastException during composition rather than at construction. Four constructors store the
 * same fields in different parameter orders; the last one fixes variant 7.
 */
package app.feed3;

import ai.zalvilix.wire.models.ReadingLevel;
import ai.zalvilix.wire.models.StreakStats;
import app.executor.ApiClient;
import app.post.actions.PostActionsKt;
import app.selection.SelectionState;
import app.share.ProgressSource;
import app.ui2.ArticleComposablesKt;
import app.article2.AccountScreensKt;
import app.ui3.CommentComposables;
import app.lambdas.EffectHandler;
import app.ui.content.EffectState;
import app.chart.ChartData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiScreenLambda extends dl.m_2 implements Function2 {
    // Selects which composable this lambda renders.
    public final int variant;
    /**
     * Its type depends on variant: StreakStats for 0, ReadingLevel for 1, a Function1 for 2, 6 and
     * 7, a String for 3 and 5, a List for 8, and ChartData for the default branch.
     */
    public final Object streakOrLevel;
    /**
     * Also typed by variant: a Function0 for 0, 4, 5 and 7, an Integer for 1, a Function1 for 3
     * and 8, a SelectionState for 9 and an EffectState for 10.
     */
    public final Object extra;
    public final boolean enabled;
    /**
     * Forwarded as changed | 1 through t1.f_2.S2, so 4 becomes 5; variant 10 alone receives
     * changed | 1 directly.
     */
    public final int changed;

    /**
     * Object, object, flag order; the caller supplies the variant and must match the slot types
     * render expects for it.
     */
    public MultiScreenLambda(Object first, Object second, boolean enabled, int changed, int variant) {
        super(2);
        this.variant = variant;
        this.streakOrLevel = first;
        this.extra = second;
        this.enabled = enabled;
        this.changed = changed;
    }

    /**
     * The flags argument is not read. Each branch unpacks the fields in its target's order: the
     * flag leads for variants 2, 6, 7 and 9, sits third for 3 and 10, and is second elsewhere.
     */
    public final void render(h5.m_2 composer, int flags) {
        int variant = this.variant;
        boolean enabled = this.enabled;
        int changed = this.changed;
        Object extra = this.extra;
        Object streakOrLevel = this.streakOrLevel;
        switch (variant) {
            case 0:
                ArticleComposablesKt.StreakBanner((StreakStats) streakOrLevel, enabled, (Function0) extra, composer, t1.f_2.S2(changed | 1));
                return;
            case 1:
                AccountScreensKt.ReadingLevelLabel((ReadingLevel) streakOrLevel, enabled, (Integer) extra, composer, t1.f_2.S2(changed | 1));
                return;
            case 2:
                ApiClient.renderColorToggle(enabled, (Function1) streakOrLevel, (v5.l_2) extra, composer, t1.f_2.S2(changed | 1));
                return;
            case 3:
                AccountScreensKt.DisplayNameField((String) streakOrLevel, (Function1) extra, enabled, composer, t1.f_2.S2(changed | 1));
                return;
            case 4:
                ArticleComposablesKt.selectableRow((ProgressSource) streakOrLevel, enabled, (Function0) extra, composer, t1.f_2.S2(changed | 1));
                return;
            case 5:
                CommentComposables.drawCard((String) streakOrLevel, enabled, (Function0) extra, composer, t1.f_2.S2(changed | 1));
                return;
            case 6:
                PostActionsKt.LabeledToggle(enabled, (Function1) streakOrLevel, (cl.l_2) extra, composer, t1.f_2.S2(changed | 1));
                return;
            case 7:
                // Variant 7 passes extra before streakOrLevel, matching the dedicated
                // constructor's slot assignment.
                io.ktor.utils.io.o_2.y(enabled, (Function0) extra, (Function1) streakOrLevel, composer, t1.f_2.S2(changed | 1));
                return;
            case 8:
                CommentComposables.SendEmailVerificationStep((List) streakOrLevel, enabled, (Function1) extra, composer, t1.f_2.S2(changed | 1));
                return;
            case 9:
                kh.b_2.T(enabled, (f7.k_2) streakOrLevel, (SelectionState) extra, composer, t1.f_2.S2(changed | 1));
                return;
            case 10:
                androidx.lifecycle.u1_2.g((EffectHandler) streakOrLevel, (EffectState) extra, enabled, composer, changed | 1);
                return;
            default:
                // Default branch: any variant outside 0 to 10 casts its slots to ChartData and
                // cl.m_2.
                kh.b_2.k((ChartData) streakOrLevel, enabled, (cl.m_2) extra, composer, t1.f_2.S2(changed | 1));
                return;
        }
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.variant) {
            case 0:
                render((h5.m_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 1:
                render((h5.m_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 2:
                render((h5.m_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 3:
                render((h5.m_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 4:
                render((h5.m_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 5:
                render((h5.m_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 6:
                render((h5.m_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 7:
                render((h5.m_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 8:
                render((h5.m_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 9:
                render((h5.m_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 10:
                render((h5.m_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            default:
                render((h5.m_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Object, flag, object order; for the same arguments it fills the fields exactly as the other
     * constructors do.
     */
    public MultiScreenLambda(Object first, boolean enabled, Object second, int changed, int variant) {
        super(2);
        this.variant = variant;
        this.streakOrLevel = first;
        this.enabled = enabled;
        this.extra = second;
        this.changed = changed;
    }

    /**
     * Flag, object, object order, suiting the variants whose targets take the flag first.
     */
    public MultiScreenLambda(boolean enabled, Object first, Object second, int changed, int variant) {
        super(2);
        this.variant = variant;
        this.enabled = enabled;
        this.streakOrLevel = first;
        this.extra = second;
        this.changed = changed;
    }

    /**
     * Fixes variant 7 and swaps the slots: onClick goes to extra and onChange to streakOrLevel,
     * the way the variant 7 branch reads them.
     */
    public MultiScreenLambda(boolean enabled, Function0 onClick, Function1 onChange, int changed) {
        super(2);
        this.variant = 7;
        this.enabled = enabled;
        this.extra = onClick;
        this.streakOrLevel = onChange;
        this.changed = changed;
    }
}
