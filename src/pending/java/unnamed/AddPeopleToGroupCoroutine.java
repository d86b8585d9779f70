/*
 * Runs one step when invoked with two arguments: it builds a fresh copy bound to the passed
 * continuation, then calls finish() on the object that UserSessionLookup.requireUserSession
 * returns for the held fragment, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.session2.UserSessionLookup;

import app.article2.d0_2;

public final class AddPeopleToGroupCoroutine extends vk.i_2 implements Function2 {
    public final AddPeopleToGroupFragment fragment;

    public AddPeopleToGroupCoroutine(AddPeopleToGroupFragment fragment, tk.a_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final tk.a_2 b(Object obj, tk.a_2 continuation) {
        return new AddPeopleToGroupCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is only cast to d0_2, so a value of another type throws
        // ClassCastException; b ignores it and the new copy then runs t with Unit.
        return ((AddPeopleToGroupCoroutine) b((d0_2) obj, (tk.a_2) obj2)).t(Unit.INSTANCE);
    }

    @Override
    public final Object t(Object result) {
        uk.a_2 suspended = uk.a_2.COROUTINE_SUSPENDED;
        pk.m_2.b(result);
        int companion = AddPeopleToGroupFragment.Companion;
        AddPeopleToGroupFragment fragment = this.fragment;
        UserSessionLookup.requireUserSession(fragment).finish();

        return Unit.INSTANCE;
    }
}
