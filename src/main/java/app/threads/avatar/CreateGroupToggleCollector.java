/*
 * Copies each boolean it receives into the trailing-enabled state of the bottom sheet host found
 * for a create-group fragment. Each call to invoke builds a fresh instance through create, which
 * stores the boolean in enabled, and then runs invokeSuspend on that instance. invokeSuspend never
 * suspends and returns Unit directly. The fragment is the only state shared across runs, and the
 * host is looked up again on every value.
 */
package app.threads.avatar;

import ai.zalvilix.wire.threads.groups.CreateGroupFragment;

import ai.zalvilix.wire.common.navigation.BottomSheetHostState;

import ai.zalvilix.wire.common.navigation.BottomSheetHostStateKt;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CreateGroupToggleCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean enabled;
    public final CreateGroupFragment fragment;

    public CreateGroupToggleCollector(CreateGroupFragment createGroupFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = createGroupFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CreateGroupToggleCollector createGroupToggleCollector = new CreateGroupToggleCollector(this.fragment, continuation);
        // The unboxed value lives only on this new instance, so separate calls never overwrite
        // each other's enabled.
        createGroupToggleCollector.enabled = ((Boolean) obj).booleanValue();
        return createGroupToggleCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CreateGroupToggleCollector) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        boolean z = this.enabled;
        BottomSheetHostState findBottomSheetHostState = BottomSheetHostStateKt.findBottomSheetHostStateOf(this.fragment);
        // The lookup returns null when the fragment has no bottom sheet host; the value is then
        // dropped and the body still completes with Unit.
        if (findBottomSheetHostState != null) {
            findBottomSheetHostState.getTrailingEnabled().setValue(z);
        }
        return Unit.INSTANCE;
    }
}
