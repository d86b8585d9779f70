/*
 * Composable bridge that forwards a target, a weight, an argument and two flag values to one of
 * four composable functions, chosen by kind. Both target and arg are held as Object and cast only
 * at render time, so each kind requires matching types.
 */
package app.reactions;

import ai.zalvilix.wire.social.EmojiPickerFragment;

import app.commenteditor.ComposeUtils;
import inbox.ArticleComposablesKt;
import app.inbox.MessageRowModel;
import app.reading.ui.LambdaBase;

import runtime.Composer;

import renderers.ComposableRenderer;

import slots.ComposeSlot;
import core.ArgsHolder;
import modifiers.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReactionContentWrapper extends LambdaBase implements Function2 {
    public final int kind;
    /**
     * For kind 0 this is an EmojiPickerFragment, for kind 1 a MessageRowModel, and for every other
     * kind a Modifier2.
     */
    public final Object target;
    public final Object arg;
    public final float weight;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * This constructor always sets kind to 0, so it produces only the section-title variant with a
     * String argument.
     */
    public ReactionContentWrapper(EmojiPickerFragment fragment, String arg, float weight, int changedFlags, int defaultFlags) {
        super(2);
        this.kind = 0;
        this.target = fragment;
        this.arg = arg;
        this.weight = weight;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The caller must pass an arg whose runtime type suits kind: a Function2 for kinds 1 and 3 and
     * up, and a ComposeSlot for kind 2. A mismatch fails with a ClassCastException in
     * renderContent.
     */
    public ReactionContentWrapper(Object target, float weight, ArgsHolder arg, int changedFlags, int defaultFlags, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
        this.weight = weight;
        this.arg = arg;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public final void renderContent(Composer composer, int changed) {
        int kind = this.kind;
        int changedFlags = this.changedFlags;
        Object arg = this.arg;
        Object target = this.target;

        // The changed argument is not used. Every branch passes changedFlags with the lowest bit
        // set through updateChangedFlags, and defaultFlags unchanged.
        switch (kind) {
            case 0:
                ((EmojiPickerFragment) target).sectionTitle((String) arg, weight, composer, ComposeUtils.updateChangedFlags(changedFlags | 1), defaultFlags);
                break;
            case 1:
                ArticleComposablesKt.ActionBarLayout((MessageRowModel) target, weight, (Function2) arg, composer, ComposeUtils.updateChangedFlags(changedFlags | 1), defaultFlags);
                break;
            case 2:
                ComposableRenderer.renderSlot((Modifier2) target, weight, (ComposeSlot) arg, composer, ComposeUtils.updateChangedFlags(changedFlags | 1), defaultFlags);
                break;
            default:
                // Any kind other than 0, 1 or 2 ends up here.
                ComposeUtils.weightedContent((Modifier2) target, weight, (Function2) arg, composer, ComposeUtils.updateChangedFlags(changedFlags | 1), defaultFlags);
                break;
        }
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        switch (kind) {
            case 0:
                renderContent((Composer) value, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 1:
                renderContent((Composer) value, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 2:
                renderContent((Composer) value, ((Number) changed).intValue());
                return Unit.INSTANCE;
            default:
                renderContent((Composer) value, ((Number) changed).intValue());
                return Unit.INSTANCE;
        }
    }
}
