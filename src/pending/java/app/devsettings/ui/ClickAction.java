/*
 * A zero-argument click callback that combines a Boolean MutableState with an optional action,
 * with the kind choosing how the two interact. Kind 0 runs the action when one is given and
 * otherwise flips the state. Every other kind first sets the state to false and then runs the
 * action, so the action sees the state already cleared. invoke delegates to perform for every kind
 * and returns Unit.
 */
package app.devsettings.ui;

import app.comments.CommentComposables;
import app.reading.ui.LambdaBase;

import h5.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickAction extends LambdaBase implements Function0 {
    public final int kind;
    public final Function0 onClick;
    public final MutableState state;

    public ClickAction(Function0 function0, MutableState mutableState, int i) {
        super(0);
        this.kind = i;
        this.onClick = function0;
        this.state = mutableState;
    }

    public final void perform() {
        Function0 function0 = this.onClick;
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                // Without a click handler the state is toggled instead
                if (function0 != null) {
                    function0.invoke();
                    break;
                } else {
                    // The state must hold a Boolean; for example true becomes false and false
                    // becomes true.
                    mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                    break;
                }
            case 1:
                // Kinds 1 to 4 clear the state through CommentComposables.setBooleanState and the
                // default kind writes Boolean.FALSE directly; in all of them onClick must be
                // non-null, or invoke throws a NullPointerException.
                CommentComposables.setBooleanState(mutableState, false);
                function0.invoke();
                break;
            case 2:
                CommentComposables.setBooleanState(mutableState, false);
                function0.invoke();
                break;
            case 3:
                CommentComposables.setBooleanState(mutableState, false);
                function0.invoke();
                break;
            case 4:
                CommentComposables.setBooleanState(mutableState, false);
                function0.invoke();
                break;
            default:
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                break;
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                perform();
                return Unit.INSTANCE;
            case 1:
                perform();
                return Unit.INSTANCE;
            case 2:
                perform();
                return Unit.INSTANCE;
            case 3:
                perform();
                return Unit.INSTANCE;
            case 4:
                perform();
                return Unit.INSTANCE;
            default:
                perform();
                return Unit.INSTANCE;
        }
    }
}
