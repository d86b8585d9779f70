/*
 * Wraps an action-button call as a two-argument composable lambda. The constructor captures the
 * title, enabled flag, click handler, modifier and two flag ints, and invoke casts its arguments
 * and hands them to drawActionButton. Mode 0 renders through ComposableRenderer.actionButton, mode
 * 1 through ComposeUtils.labeledButton, and any other mode through
 * ArticleComposablesKt.articleActionButton. All three calls take the same arguments in the same
 * order.
 */
package app.comments;

import app.commenteditor.ComposeUtils;
import app.modifiers.Modifier2;
import app.reading.ui.LambdaBase;
import app.ui.renderer.ComposableRenderer;
import app.ui2.ArticleComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonLambda extends LambdaBase implements Function2 {

    public final Function0 onClick;
    public final String title;
    public final boolean enabled;
    public final int changedFlags;
    public final int flags;
    public final Modifier2 modifier;
    public final int mode;

    /**
     * The int argument is not used. Only the captured changedFlags, with its low bit forced on,
     * goes through updateChangedFlags; for example, a captured 4 becomes 5 before conversion, and
     * flags is passed unchanged.
     */
    public final void drawActionButton(h5.m_2 composer, int i) {
        Modifier2 modifier = this.modifier;
        String title = this.title;
        boolean enabled = this.enabled;
        Function0 onClick = this.onClick;
        int changed = this.changedFlags | 1;
        int flags = this.flags;
        switch (this.mode) {
            case 0:
                ComposableRenderer.actionButton(ComposeUtils.updateChangedFlags(changed), flags, composer, modifier, title, onClick, enabled);
                return;
            case 1:
                ComposeUtils.labeledButton(ComposeUtils.updateChangedFlags(changed), flags, composer, modifier, title, onClick, enabled);
                return;
            default:
                ArticleComposablesKt.articleActionButton(ComposeUtils.updateChangedFlags(changed), flags, composer, modifier, title, onClick, enabled);
                return;
        }
    }

    /**
     * The caller chooses the mode with this constructor. The second constructor fixes mode at 2,
     * which falls to the default case and so always renders articleActionButton.
     */
    public ActionButtonLambda(String title, boolean enabled, Function0 onClick,
                              Modifier2 modifier, int changedFlags, int flags, int mode) {
        super(2);
        this.mode = mode;
        this.title = title;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    public ActionButtonLambda(String title, Function0 onClick, boolean enabled,
                              Modifier2 modifier, int changedFlags, int flags) {
        super(2);
        this.mode = 2;
        this.title = title;
        this.onClick = onClick;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h5.m_2 composer = (h5.m_2) obj;
        int intValue = ((Number) obj2).intValue();
        // Every case makes the same call, because the choice by mode is made inside
        // drawActionButton.
        switch (this.mode) {
            case 0:
                drawActionButton(composer, intValue);
                return Unit.INSTANCE;
            case 1:
                drawActionButton(composer, intValue);
                return Unit.INSTANCE;
            default:
                drawActionButton(composer, intValue);
                return Unit.INSTANCE;
        }
    }
}
