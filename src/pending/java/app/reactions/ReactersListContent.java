/*
 * Composable bridge that composes either the reacters-list fragment's main content (kind 0) or its
 * reaction tabs (any other kind).
 */
package app.reactions;

import ai.zalvilix.wire.social.ReactersListFragment;

import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;

import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReactersListContent extends LambdaBase implements Function2 {
    public final int kind;
    public final ReactersListFragment fragment;
    public final int changedFlags;

    public ReactersListContent(ReactersListFragment fragment, int changedFlags, int kind) {
        super(2);
        this.kind = kind;
        this.fragment = fragment;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        // These fields are copied into locals before branching; the changed argument is unboxed
        // but its value is not used.
        int flags = this.changedFlags;
        ReactersListFragment fragment = this.fragment;
        int kind = this.kind;

        switch (kind) {
            case 0: {
                Composer composer = (Composer) value;
                ((Number) changed).intValue();
                // The outer and inner switches test the same kind, so kind 0 always reaches
                // Content and every other kind reaches ReactionTabsContent. Both calls pass the
                // captured flags with the lowest bit set through updateChangedFlags.
                switch (kind) {
                    case 0:
                        fragment.Content(composer, ComposeUtils.updateChangedFlags(flags | 1));
                        break;
                    default:
                        fragment.ReactionTabsContent(composer, ComposeUtils.updateChangedFlags(flags | 1));
                        break;
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) value;
                ((Number) changed).intValue();
                switch (kind) {
                    case 0:
                        fragment.Content(composer, ComposeUtils.updateChangedFlags(flags | 1));
                        break;
                    default:
                        fragment.ReactionTabsContent(composer, ComposeUtils.updateChangedFlags(flags | 1));
                        break;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
