/*
 * Click handler that, when it is enabled and the observed PhoneState is non-null, starts a
 * RequestExistingUserCodeCoroutine in the captured scope through ComposeRuntime.f2. It hands the
 * coroutine the repository, the session, the result callback and three k1_2 holders. It returns
 * Unit whether or not anything was launched.
 */
package app.ui.wrappers;

import app.session2.UserSession;

import common.ComposeRuntime;

import h5.k1_2;
import h5.q3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import phone.PhoneRepository;
import phone.PhoneState;

import app.article2.d0_2;

/**
 * Click action that launches RequestExistingUserCodeCoroutine in the captured scope when it is
 * enabled and the observed state currently holds a value.
 */
public final class ConditionalLaunchAction extends dl.m_2 implements Function0 {
    public final boolean enabled;
    public final d0_2 scope;
    public final q3_2 stateHolder;
    public final PhoneRepository repository;
    public final UserSession listener;
    public final Function1 onResult;
    public final k1_2 onSuccess;
    public final k1_2 onFailure;
    public final k1_2 onCancel;

    public ConditionalLaunchAction(boolean z, d0_2 coroutineScope, q3_2 observableFlow, PhoneRepository phoneRepository, UserSession userSession, Function1 function1, k1_2 mutableState, k1_2 mutableState2, k1_2 mutableState3) {
        super(0);
        this.enabled = z;
        this.scope = coroutineScope;
        this.stateHolder = observableFlow;
        this.repository = phoneRepository;
        this.listener = userSession;
        this.onResult = function1;
        this.onSuccess = mutableState;
        this.onFailure = mutableState2;
        this.onCancel = mutableState3;
    }

    @Override
    public final Object invoke() {
        // The state is read on every click, so the check uses the value current at click time, not
        // at construction.
        PhoneState phoneState = (PhoneState) this.stateHolder.getValue();
        // Both checks must pass; when the action is disabled or the state is null, the click does
        // nothing.
        if (this.enabled && phoneState != null) {
            // A new coroutine object is built for each launch and is given a null continuation.
            ComposeRuntime.f2(this.scope, null, 0, new RequestExistingUserCodeCoroutine(this.repository, phoneState, this.listener, this.onResult, this.onSuccess, this.onFailure, this.onCancel, null), 3);
        }
        return Unit.INSTANCE;
    }
}
