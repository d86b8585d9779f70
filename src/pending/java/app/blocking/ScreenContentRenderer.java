/*
 * One Function2 class that serves three composable calls, chosen by variant. Variant 0 renders a
 * publisher row, variant 1 a toggle item, and any other value a ComposableRenderer element. The
 * subject and callback are stored untyped and cast when content runs. Each call receives the
 * stored changed bits with bit 0 set.
 */
package app.blocking;

import ai.zalvilix.wire.models.Publisher;

import app.article2.AccountScreensKt;
import app.commenteditor.ComposeUtils;
import app.ui.input.ClickHandler;
import app.ui.render.ComposableRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import s5.q_2;

public final class ScreenContentRenderer extends dl.m_2 implements Function2 {
    public final int variant;
    public final Object subject;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final Object callback;
    public final int changed;

    /**
     * Here i holds the changed bits and i2 the variant. For variants 0 and 1, obj must be a
     * Publisher or a String, and obj2 must be a Function1 or a Function0 to match.
     */
    public ScreenContentRenderer(Object obj, boolean z, boolean z2, pk.b_2 obj2, int i, int i2) {
        super(2);
        this.variant = i2;
        this.subject = obj;
        this.primaryFlag = z;
        this.secondaryFlag = z2;
        this.callback = obj2;
        this.changed = i;
    }

    public final void content(h5.m_2 $composer, int $changed) {
        int variant = this.variant;
        int changed = this.changed;
        Object callback = this.callback;
        Object subject = this.subject;
        // A subject or callback of the wrong type for the variant fails with ClassCastException
        // here, not in the constructor.
        switch (variant) {
            case 0:
                AccountScreensKt.publisherRow((Publisher) subject, this.primaryFlag, this.secondaryFlag, (Function1) callback, $composer, ComposeUtils.updateChangedFlags(changed | 1));
                return;
            case 1:
                ComposeUtils.toggleItem((String) subject, this.primaryFlag, this.secondaryFlag, (Function0) callback, $composer, ComposeUtils.updateChangedFlags(changed | 1));
                return;
            default:
                // In the render call the callback comes before secondaryFlag, unlike the other two
                // calls.
                ComposableRenderer.render((q_2) subject, this.primaryFlag, (ClickHandler) callback, this.secondaryFlag, $composer, ComposeUtils.updateChangedFlags(changed | 1));
                return;
        }
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // Every branch calls content with the same arguments, so the result is Unit for any
        // variant.
        switch (this.variant) {
            case 0:
                content((h5.m_2) $composer, ((Number) $changed).intValue());
                return Unit.INSTANCE;
            case 1:
                content((h5.m_2) $composer, ((Number) $changed).intValue());
                return Unit.INSTANCE;
            default:
                content((h5.m_2) $composer, ((Number) $changed).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor fixes variant at 2, so content always goes to ComposableRenderer.render.
     */
    public ScreenContentRenderer(q_2 modifier, boolean z, ClickHandler clickHandler, boolean z2, int i) {
        super(2);
        this.variant = 2;
        this.subject = modifier;
        this.primaryFlag = z;
        this.callback = clickHandler;
        this.secondaryFlag = z2;
        this.changed = i;
    }
}
