package app.threads.avatar;

import ai.zalvilix.wire.threads.groups.CreateGroupFragment;

import app.callbacks3.BottomSheetHostState;

import app.ui2.ArticleComposablesKt;

import coroutine.ContinuationHandle;
import coroutine.impl.SuspendLambda;
import coroutine.state.SuspendState;

import core.ResultHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CreateGroupToggleCollector extends SuspendLambda implements Function2 {
    public boolean enabled;
    public final CreateGroupFragment fragment;

    public CreateGroupToggleCollector(CreateGroupFragment createGroupFragment, ContinuationHandle continuation) {
        super(2, continuation);
        this.fragment = createGroupFragment;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        // Each emitted value gets its own instance that carries that value in enabled.
        CreateGroupToggleCollector createGroupToggleCollector = new CreateGroupToggleCollector(this.fragment, continuation);
        createGroupToggleCollector.enabled = ((Boolean) obj).booleanValue();
        return createGroupToggleCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Boolean is unboxed and boxed again, so a non-Boolean argument fails with a
        // ClassCastException.
        return ((CreateGroupToggleCollector) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (ContinuationHandle) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
        ResultHolder.throwOnFailure(obj);
        boolean z = this.enabled;
        BottomSheetHostState findBottomSheetHostState = ArticleComposablesKt.findBottomSheetHostState(this.fragment);
        // When no bottom-sheet host is found, the value is dropped and nothing is retried.
        if (findBottomSheetHostState != null) {
            findBottomSheetHostState.setEnabled(z);
        }
        return Unit.INSTANCE;
    }
}
