/*
 * Runs a coroutine body that calls a() on a captured l_2 once and completes with Unit without
 * suspending. invoke calls b to make a new instance with the given continuation and runs its t.
 */
package selreto;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import pk.m_2;

import app.article2.d0_2;

import v5.l_2;

import vk.i_2;

public final class SelreToCoroutine extends i_2 implements Function2 {
    public final l_2 controller;

    public SelreToCoroutine(l_2 controller, tk.a_2 continuation) {
        super(2, continuation);
        this.controller = controller;
    }

    @Override
    public final tk.a_2 b(Object obj, tk.a_2 continuation) {
        // The new instance shares the same controller, so every run acts on one object.
        return new SelreToCoroutine(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelreToCoroutine) b((d0_2) obj, (tk.a_2) obj2)).t(Unit.INSTANCE);
    }

    @Override
    public final Object t(Object obj) {
        uk.a_2 coroutineSingletons = uk.a_2.COROUTINE_SUSPENDED;
        m_2.b(obj);
        this.controller.a();
        return Unit.INSTANCE;
    }
}
