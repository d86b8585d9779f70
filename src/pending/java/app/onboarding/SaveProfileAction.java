/*
 * Callback with no arguments that launches a profile sync coroutine in the stored scope, handing
 * it the profile, session, three mutable states, fragment and completion callback it was built
 * with. It returns Unit at once; the saving itself runs in the launched coroutine.
 */
package app.onboarding;

import ai.zalvilix.wire.common.fragment.WireFragment;
import ai.zalvilix.wire.models.SelfProfile;

import builders.ComposeRuntime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.reading.ui.LambdaBase;

import runtime.MutableState;

import app.article2.CoroutineScope;

import app.session2.UserSession;

public final class SaveProfileAction extends LambdaBase implements Function0 {
    public final SelfProfile profile;
    public final UserSession session;
    /**
     * The three states reach the coroutine in the order name, username, saving, the same order the
     * constructor takes them.
     */
    public final MutableState nameState;
    public final MutableState usernameState;
    public final MutableState savingState;
    public final WireFragment fragment;
    public final Function0 onDone;
    public final CoroutineScope scope;

    public SaveProfileAction(CoroutineScope coroutineScope, SelfProfile selfProfile, UserSession userSession, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, WireFragment wireFragment, Function0 function0) {
        this.scope = coroutineScope;
        this.profile = selfProfile;
        this.session = userSession;
        this.nameState = mutableState;
        this.usernameState = mutableState2;
        this.savingState = mutableState3;
        this.fragment = wireFragment;
        this.onDone = function0;
        super(0);
    }

    @Override
    public final Object invoke() {
        // A new ProfileSyncContinuation is built on every call, so calling twice launches two
        // separate coroutines.
        ComposeRuntime.launch(this.scope, null, 0, new ProfileSyncContinuation(this.profile, this.session, this.nameState, this.usernameState, this.savingState, this.fragment, this.onDone, null), 3);
        return Unit.INSTANCE;
    }
}
