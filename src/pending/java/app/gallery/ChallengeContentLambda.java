/*
 * Two-argument callback that stores every argument of a challenge card and renders it when invoked
 * with a composer and an int. Mode 0 routes to ComposeUtils.renderChallengeCard, and any other
 * mode routes to ComposableRenderer.renderChallengeCompact. Both receive the same challenge, three
 * callbacks, modifier and flag values. invoke casts its first argument to h5.m_2 and its second to
 * Number before calling RenderContent.
 */
package app.gallery;

import ai.zalvilix.wire.models.PostChallenge;

import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;
import app.ui.modifiers.Modifier2;
import app.ui.render.ComposableRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChallengeContentLambda extends LambdaBase implements Function2 {
    public final int mode;
    public final PostChallenge challenge;
    public final Function0 onDismiss;
    public final Function1 onAnswer;
    public final Function0 onSkip;
    public final Modifier2 modifier;
    public final int flags;
    public final int extraFlags;

    public ChallengeContentLambda(PostChallenge challenge, Function0 onDismiss, Function1 onAnswer, Function0 onSkip, Modifier2 modifier, int flags, int extraFlags, int mode) {
        super(2);
        this.mode = mode;
        this.challenge = challenge;
        this.onDismiss = onDismiss;
        this.onAnswer = onAnswer;
        this.onSkip = onSkip;
        this.modifier = modifier;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    public final void RenderContent(h5.m_2 composer, int changed) {
        int mode = this.mode;
        int flags = this.flags;
        switch (mode) {
            case 0:
                // The flags passed on come from the stored field, not from the changed argument,
                // with bit 0 forced on before updateChangedFlags. A stored 6 becomes 7, and a
                // stored 7 stays 7.
                ComposeUtils.renderChallengeCard(challenge, onDismiss, onAnswer, onSkip, modifier, composer, ComposeUtils.updateChangedFlags(flags | 1), extraFlags);
                return;
            default:
                ComposableRenderer.renderChallengeCompact(challenge, onDismiss, onAnswer, onSkip, modifier, composer, ComposeUtils.updateChangedFlags(flags | 1), extraFlags);
                return;
        }
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (mode) {
            case 0:
                // A second argument that is not a Number throws ClassCastException here, before
                // anything is rendered.
                RenderContent((h5.m_2) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            default:
                RenderContent((h5.m_2) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
        }
    }
}
