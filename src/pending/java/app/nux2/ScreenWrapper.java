/*
 * Composable lambda that forwards stored arguments to one composable chosen by variant. Variant 0
 * calls ArticleComposablesKt.ResourceVideoPlayer, 1 calls CommentComposables.renderBackground, and
 * any other value calls CommentComposables.ResourceIcon. Every branch passes primaryId, the
 * Modifier2, the composer, getComposeView of the stored flags with bit 0 set, and secondaryId. The
 * int passed to invoke is ignored.
 */
package app.nux2;

import app.ui2.ArticleComposablesKt;

import compose.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.reading.ui.LambdaBase;

import modifiers.Modifier2;

import app.commenteditor.ComposeUtils;

import app.ui3.CommentComposables;

/**
 * Lambda that calls one of three composables, chosen by variant, with the stored arguments.
 */
public final class ScreenWrapper extends LambdaBase implements Function2 {
    public final int variant;
    public final Modifier2 content;
    public final int primaryId;
    public final int changedFlags;
    public final int secondaryId;

    /**
     * Constructor arguments map, in order, to primaryId, changedFlags, secondaryId, variant and
     * then the modifier, which differs from the field order.
     */
    public ScreenWrapper(int i, int i2, int i3, int i4, Modifier2 modifier2) {
        super(2);
        this.variant = i4;
        this.primaryId = i;
        this.content = modifier2;
        this.changedFlags = i2;
        this.secondaryId = i3;
    }

    public final void renderContent(Composer composer, int i) {
        switch (this.variant) {
            case 0:
                // OR with 1 sets the low bit before getComposeView, so stored flags 6 become 7 and
                // 7 stays 7.
                int cvimCompositeValue = ComposeUtils.getComposeView(this.changedFlags | 1);
                ArticleComposablesKt.ResourceVideoPlayer(
                    this.primaryId, this.content, composer, cvimCompositeValue, this.secondaryId);
                break;
            case 1:
                int cvimCompositeValue1 = ComposeUtils.getComposeView(this.changedFlags | 1);
                CommentComposables.renderBackground(
                    this.primaryId, this.content, composer, cvimCompositeValue1, this.secondaryId);
                break;
            default:
                int cvimCompositeValue2 = ComposeUtils.getComposeView(this.changedFlags | 1);
                CommentComposables.ResourceIcon(
                    this.primaryId, this.content, composer, cvimCompositeValue2, this.secondaryId);
                break;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        renderContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
