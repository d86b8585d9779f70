/*
 * Zero-argument function tied to the post-creation nux sheet, with two behaviours picked by index.
 * Index 0 navigates from the sheet and returns Unit. Any other index returns a new
 * IdeasViewModelFactory for the sheet's user session, so that variant supplies a factory instead
 * of performing an action.
 */
package app.ideas;

import ai.zalvilix.wire.usercontent.links.creation.nux.PostCreationNuxBottomSheet;

import app.callbacks3.FragmentNavigatorKt;
import app.session2.UserSessionLookup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NuxDismissAction extends Lambda implements Function0<Object> {

    public final int index;
    public final PostCreationNuxBottomSheet sheet;

    public NuxDismissAction(PostCreationNuxBottomSheet postCreationNuxBottomSheet, int i) {
        super(0);
        this.index = i;
        this.sheet = postCreationNuxBottomSheet;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                FragmentNavigatorKt.createNavigator(this.sheet).navigate(0, null);
                return Unit.INSTANCE;
            default:
                return new IdeasViewModelFactory(UserSessionLookup.requireUserSession(this.sheet));
        }
    }
}
