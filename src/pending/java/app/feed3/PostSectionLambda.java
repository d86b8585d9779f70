/*
 * Compose content lambda that replays one composable call, chosen by variant, from a fixed set of
 * untyped fields: a primary value, four callback-named slots and a modifier. Variants 0 to 7 have
 * their own branches, and any other value takes the default. The slot names fit only some
 * variants; what each slot holds, and where it sits in the target's argument list, depends on the
 * variant and is checked only by the casts in render. Two general constructors take the variant
 * from the caller in two parameter orders, and four dedicated ones fix variants 1, 2, 5 and 7.
 */
package app.feed3;

import ai.zalvilix.wire.models.UserContentImage;
import ai.zalvilix.wire.models.UserContentPost;
import app.executor.ApiClient;
import app.ui2.ArticleComposablesKt;
import app.ui3.CommentComposables;
import app.ui.content.ContentScreensKt;
import app.ui.content.ContentUiState;

import java.util.Set;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PostSectionLambda extends dl.m_2 implements Function2 {
    // Selects which composable this lambda renders.
    public final int variant;
    /**
     * Typed by variant: a UserContentImage for 0, a String for 1, a Function0 for 2, a
     * UserContentPost for 5, and a ContentUiState for any variant outside 0 to 7.
     */
    public final Object primary;
    /**
     * Holds a callback in variants 0 to 7 but a Set in the default branch.
     */
    public final Object onClick;
    /**
     * A String in variants 1 and 4, a Function1 in 5 and 6, and a Function0 in 2.
     */
    public final Object onLongClick;
    /**
     * Not always a callback: a Function2 in variant 0, a String in 1, an l4.i2_2 in 2, and a
     * cl.l_2 in 4, 7 and the default.
     */
    public final Object onShare;
    /**
     * A String in variant 4; a Function0 in 0, 2 and 5, and a Function1 in 1, 3 and the default.
     */
    public final Object onDismiss;
    public final s5.q_2 modifierState;
    /**
     * Forwarded as changed | 1 through t1.f_2.S2, so 8 becomes 9, while changedFlags passes
     * unchanged.
     */
    public final int changed;
    public final int changedFlags;

    /**
     * General constructor with the modifier fourth, matching render's slot order for variants 0, 3
     * and 4; the caller must pass a variant whose branch expects these types.
     */
    public PostSectionLambda(Object primary, Function onClick, Object onDismiss, s5.q_2 modifier, Object onLongClick, Object onShare, int changed, int changedFlags, int variant) {
        super(2);
        this.variant = variant;
        this.primary = primary;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.modifierState = modifier;
        this.onLongClick = onLongClick;
        this.onShare = onShare;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * flags is not read. Argument order varies by branch: variant 6 and the default put the
     * modifier second, variant 7 puts it third, variant 2 puts primary third, and variant 5 passes
     * onLongClick and onShare before onDismiss.
     */
    public final void render(h5.m_2 composer, int flags) {
        int variant = this.variant;
        s5.q_2 modifier = this.modifierState;
        Object onClick = this.onClick;
        int changed = this.changed;
        Object onShare = this.onShare;
        Object onLongClick = this.onLongClick;
        Object onDismiss = this.onDismiss;
        Object primary = this.primary;
        switch (variant) {
            case 0:
                FeedComposablesKt.showImage((UserContentImage) primary, (Function0) onClick, (Function0) onDismiss, modifier, (x5.p0_2) onLongClick, (Function2) onShare, composer, t1.f_2.S2(changed | 1), this.changedFlags);
                return;
            case 1:
                // Variant 1 reads onLongClick and onShare as Strings because its dedicated
                // constructor stores the two labels there.
                ApiClient.renderLinkRow((String) primary, (Function1) onClick, (Function1) onDismiss, (String) onLongClick, (String) onShare, modifier, composer, t1.f_2.S2(changed | 1), this.changedFlags);
                return;
            case 2:
                ArticleComposablesKt.ManagePreferences((Function0) onClick, (Function0) onDismiss, (Function0) primary, (Function0) onLongClick, modifier, (l4.i2_2) onShare, composer, t1.f_2.S2(changed | 1), this.changedFlags);
                return;
            case 3:
                ArticleComposablesKt.ArticleFeedList((f1.o0_2) primary, (Function1) onClick, (Function1) onDismiss, modifier, (q4.a0_2) onLongClick, (p4.t0_2) onShare, composer, t1.f_2.S2(changed | 1), this.changedFlags);
                return;
            case 4:
                CommentComposables.NuxTopicsScreen((y1.t_2) primary, (Function0) onClick, (String) onDismiss, modifier, (String) onLongClick, (cl.l_2) onShare, composer, t1.f_2.S2(changed | 1), this.changedFlags);
                return;
            case 5:
                // onDismiss goes fifth here, after onLongClick and onShare, the same order the
                // dedicated variant 5 constructor takes.
                CommentComposables.postRow((UserContentPost) primary, (Function0) onClick, (Function1) onLongClick, (Function1) onShare, (Function0) onDismiss, modifier, composer, t1.f_2.S2(changed | 1), this.changedFlags);
                return;
            case 6:
                pd.c_2.c((k4.l1_2) primary, modifier, (Function1) onClick, (s5.d_2) onDismiss, (Function1) onLongClick, (cl.m_2) onShare, composer, t1.f_2.S2(changed | 1), this.changedFlags);
                return;
            case 7:
                t1.f_2.g((k4.l1_2) primary, (Function1) onClick, modifier, (j4.e0_2) onDismiss, (j4.f0_2) onLongClick, (cl.l_2) onShare, composer, t1.f_2.S2(changed | 1), this.changedFlags);
                return;
            default:
                // Default branch: any variant outside 0 to 7, with onClick cast to Set.
                ContentScreensKt.ContentScreen((ContentUiState) primary, modifier, (Set) onClick, (Function1) onDismiss, (cl.l_2) onLongClick, (cl.l_2) onShare, composer, t1.f_2.S2(changed | 1), this.changedFlags);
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
            default:
                render((h5.m_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes variant 7; first and second go into onDismiss and onLongClick, which render passes
     * fourth and fifth.
     */
    public PostSectionLambda(k4.l1_2 state, Function1 onClick, s5.q_2 modifier, j4.e0_2 first, j4.f0_2 second, cl.l_2 content, int changed, int changedFlags) {
        super(2);
        this.variant = 7;
        this.primary = state;
        this.onClick = onClick;
        this.modifierState = modifier;
        this.onDismiss = first;
        this.onLongClick = second;
        this.onShare = content;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * General constructor with the modifier second, matching the argument order of variant 6 and
     * the default branch.
     */
    public PostSectionLambda(Object primary, s5.q_2 modifier, Object onClick, Object onDismiss, Function onLongClick, Function onShare, int changed, int changedFlags, int variant) {
        super(2);
        this.variant = variant;
        this.primary = primary;
        this.modifierState = modifier;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.onLongClick = onLongClick;
        this.onShare = onShare;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes variant 1 and stores both labels in the callback-named slots onLongClick and onShare.
     */
    public PostSectionLambda(String text, Function1 onClick, Function1 onDismiss, String firstLabel, String secondLabel, s5.q_2 modifier, int changed, int changedFlags) {
        super(2);
        this.variant = 1;
        this.primary = text;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.onLongClick = firstLabel;
        this.onShare = secondLabel;
        this.modifierState = modifier;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes variant 5; onDismiss is taken after the other callbacks, as in the target call.
     */
    public PostSectionLambda(UserContentPost userContentPost, Function0 onClick, Function1 onLongClick, Function1 onShare, Function0 onDismiss, s5.q_2 modifier, int changed, int changedFlags) {
        super(2);
        this.variant = 5;
        this.primary = userContentPost;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onShare = onShare;
        this.onDismiss = onDismiss;
        this.modifierState = modifier;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes variant 2; primary holds a third Function0 and onShare holds the state.
     */
    public PostSectionLambda(Function0 onClick, Function0 onDismiss, Function0 primary, Function0 onLongClick, s5.q_2 modifier, l4.i2_2 state, int changed, int changedFlags) {
        super(2);
        this.variant = 2;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.primary = primary;
        this.onLongClick = onLongClick;
        this.modifierState = modifier;
        this.onShare = state;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }
}
