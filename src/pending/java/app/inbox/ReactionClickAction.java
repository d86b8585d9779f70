/*
 * Function0 that hands one Reaction's reaction value to a callback held in an EmojiRowCallbacks,
 * chosen by mode, and returns Unit.
 */
package app.inbox;

import ai.zalvilix.wire.models.Reaction;
import app.reading.ui.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/*
 * Passes the reaction to the long-press (mode 0) or click callback of the emoji row.
 */
public final class ReactionClickAction extends Lambda implements Function0 {
    public final int mode;
    public final EmojiRowCallbacks fragment;
    /**
     * Supplies the value passed to the callback; each emoji needs its own instance, because the
     * value is read from this object.
     */
    public final Reaction reaction;

    public ReactionClickAction(EmojiRowCallbacks fragment, Reaction reaction, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = fragment;
        this.reaction = reaction;
    }

    @Override
    public final Object invoke() {
        // The outer and inner switches test the same mode, so only the inner choice matters: 0
        // reaches longPressEmoji, and every other value reaches emojiClicked.
        switch (mode) {
            case 0: {
                switch (mode) {
                    case 0: {
                        // The callback is read from the EmojiRowCallbacks field at invoke time, so
                        // a replacement assigned to that field is what an existing instance calls.
                        fragment.longPressEmoji.invoke(reaction.reaction);
                        break;
                    }
                    default: {
                        fragment.emojiClicked.invoke(reaction.reaction);
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                switch (mode) {
                    case 0: {
                        fragment.longPressEmoji.invoke(reaction.reaction);
                        break;
                    }
                    default: {
                        fragment.emojiClicked.invoke(reaction.reaction);
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
