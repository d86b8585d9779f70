/*
 * Captures a Painter, a long color, a label, a line count, two paddings and two flag words, and
 * replays them positionally into PostActionsKt.IconAction. The constructor, the fields and the
 * call all use the same parameter order, so a change to IconAction's signature must be mirrored in
 * all three places.
 */
package app.post.actions;

import app.reading.ui.LambdaBase;

import app.commenteditor.ComposeUtils;

import graphics.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;

/**
 * Restart lambda that calls IconAction again with the captured arguments and the composer passed
 * in obj
 */
public final class TextFieldContent extends LambdaBase implements Function2 {

    public final Painter modifier;
    public final long color;
    public final String label;
    public final int maxLines;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final int changedFlags;
    /**
     * Handed to IconAction as stored, unlike changedFlags, which is passed through
     * updateChangedFlags.
     */
    public final int defaultFlags;

    public TextFieldContent(Painter modifier, long color, String label, int maxLines, float horizontalPadding, float verticalPadding, int changedFlags, int defaultFlags) {
        super(2);
        this.modifier = modifier;
        this.color = color;
        this.label = label;
        this.maxLines = maxLines;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        TextFieldContent textFieldContent = this;
        // Bit 0 is set on the stored changedFlags before updateChangedFlags, so 6 becomes 7;
        // defaultFlags pass through untouched.
        PostActionsKt.IconAction(textFieldContent.modifier, textFieldContent.color, textFieldContent.label, textFieldContent.maxLines, textFieldContent.horizontalPadding, textFieldContent.verticalPadding, (Composer) obj, ComposeUtils.updateChangedFlags(textFieldContent.changedFlags | 1), textFieldContent.defaultFlags);
        return Unit.INSTANCE;
    }

}
