/*
 * Flow collector that writes each emitted value into a MutableValue and returns Unit without
 * suspending; kind 0 stores a TldrState, and any other kind stores an unboxed Boolean.
 */
package app.article;

import coroutine.SuspendContinuation;

import flow.ValueCollector;

import kotlin.Unit;

import runtime.MutableValue;

public final class StateSetterCollector implements ValueCollector {
    public final MutableValue state;
    public final int kind;

    public StateSetterCollector(MutableValue mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object emit(Object obj, SuspendContinuation continuation) {
        switch (this.kind) {
            case 0:
                this.state.setValue((TldrState) obj);
                return Unit.INSTANCE;
            default:
                // A null emission here throws NullPointerException when it is unboxed.
                this.state.setValue(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
        }
    }
}
