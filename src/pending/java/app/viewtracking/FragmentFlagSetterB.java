/*
 * Suspending two-argument lambda over a Boolean that sets the wrapped fragment's navigation
 * visibility to the opposite of that Boolean. j copies the Boolean and continuation into a fresh
 * instance through b and then runs that instance's body t with Unit.
 */
package app.viewtracking;

import ai.zalvilix.wire.common.fragment.WireFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FragmentFlagSetterB extends vk.i_2 implements Function2 {
    public final WireFragment fragment;
    public boolean flag;

    public FragmentFlagSetterB(WireFragment wireFragment, tk.a_2 continuation) {
        super(2, continuation);
        this.fragment = wireFragment;
    }

    @Override
    public final tk.a_2 b(Object obj, tk.a_2 continuation) {
        FragmentFlagSetterB fragmentFlagSetterB = new FragmentFlagSetterB(this.fragment, continuation);
        fragmentFlagSetterB.flag = ((Boolean) obj).booleanValue();
        return fragmentFlagSetterB;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        tk.a_2 continuation = (tk.a_2) obj2;
        // The work runs on a new instance, so this instance's flag is left unchanged.
        return ((FragmentFlagSetterB) b(booleanValue, continuation)).t(Unit.INSTANCE);
    }

    @Override
    public final Object t(Object obj) {
        uk.a_2 coroutineSingletons = uk.a_2.COROUTINE_SUSPENDED;
        pk.m_2.b(obj);
        // A true flag hides navigation and a false flag shows it.
        boolean z = !this.flag;
        this.fragment.setNavigationVisible(z);
        return Unit.INSTANCE;
    }
}
