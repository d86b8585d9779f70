/*
 * Navigates from a user's data to another screen through a FragmentNavigator when invoked as a
 * zero-argument callback. The kind chosen at construction selects the destination: 0 builds
 * ProfileActions.followAction for the user id, and any other value builds
 * ProfileActions.profileAction for the same id.
 */
package app.devsettings.ui;

import app.callbacks3.FragmentNavigator;
import kotlin.jvm.internal.Lambda;
import app.usercontent.ProfileActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenUserListAction extends Lambda implements Function0 {
    public final int kind;
    public final UserData args;
    public final FragmentNavigator navigator;

    public OpenUserListAction(FragmentNavigator fragmentNavigator, UserData userData, int i) {
        super(0);
        this.kind = i;
        this.navigator = fragmentNavigator;
        this.args = userData;
    }

    /**
     * Both branches read the id from args when the action runs, so args must be non-null by then.
     */
    public final void open() {
        FragmentNavigator fragmentNavigator = this.navigator;
        switch (this.kind) {
            case 0:
                FragmentNavigator.navigate(fragmentNavigator, ProfileActions.INSTANCE.followAction(this.args.getUserId()), null, 6);
                break;
            default:
                FragmentNavigator.navigate(fragmentNavigator, ProfileActions.INSTANCE.profileAction(this.args.getUserId()), null, 6);
                break;
        }
    }

    /**
     * Every kind runs the navigation through open and returns Unit.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                open();
                return Unit.INSTANCE;
            default:
                open();
                return Unit.INSTANCE;
        }
    }
}
