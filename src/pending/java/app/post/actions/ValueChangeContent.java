/*
 * Restart lambda shared by two boolean controls: kind 0 re-invokes PostActionsKt.LikeButton and
 * any other kind re-invokes PostComponents.switchToggle. Each gets the captured enabled flag,
 * value-change callback and the changed flags with bit 0 set, taking the composer from the first
 * invocation argument. It carries no default-flags word, so both targets take only these four
 * arguments. The outer and inner switches on kind branch the same way, so the inner one alone
 * picks the component.
 */
package app.post.actions;

import app.gallery.PostComponents;

import app.reading.ui.LambdaBase;

import app.commenteditor.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.Composer;

public final class ValueChangeContent extends LambdaBase implements Function2 {

    public final boolean enabled;

    public final Function1 onValueChange;
    public final int changedFlags;
    /**
     * Chooses the target: 0 for LikeButton, any other value for switchToggle.
     */
    public final int kind;

    /**
     * kind is the last constructor parameter although it is assigned first and is not passed on.
     */
    public ValueChangeContent (boolean enabled, Function1 onValueChange, int changedFlags, int kind) {
        super(2);
        this.kind = kind;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Fields are copied into locals once, so every branch reads the same values.
        int changedFlags = this.changedFlags;
        boolean enabled = this.enabled;
        Function1 onValueChange = this.onValueChange;
        int kind = this.kind;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                switch (kind) {
                    case 0:
                        // Setting bit 0 before updateChangedFlags turns a stored 2 into 3 and
                        // leaves an odd value as it is.
                        PostActionsKt.LikeButton(enabled, onValueChange, composer, ComposeUtils.updateChangedFlags(changedFlags | 1));
                        break;
                    default:
                        PostComponents.switchToggle(enabled, onValueChange, composer, ComposeUtils.updateChangedFlags(changedFlags | 1));
                        break;
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                switch (kind) {
                    case 0:
                        PostActionsKt.LikeButton(enabled, onValueChange, composer, ComposeUtils.updateChangedFlags(changedFlags | 1));
                        break;
                    default:
                        PostComponents.switchToggle(enabled, onValueChange, composer, ComposeUtils.updateChangedFlags(changedFlags | 1));
                        break;
                }
                return Unit.INSTANCE;
            }
        }
    }

}
