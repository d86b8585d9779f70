/*
 * Suspending two-argument lambda over a Boolean that sets the wrapped fragment's navigation
 * visibility to the opposite of that Boolean. j binds the Boolean and continuation into a fresh
 * instance through b, then runs that instance's body t with Unit.
 */
package app.viewtracking;

import ai.zalvilix.wire.common.fragment.WireFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FragmentFlagSetter extends vk.i_2 implements Function2 {
    public final WireFragment fragment;
    public boolean flag;

    public FragmentFlagSetter(WireFragment wireFragment, tk.a_2 continuation) {
        super(2, continuation);
        this.fragment = wireFragment;
    }

    @Override
    public final tk.a_2 b(Object obj, tk.a_2 continuation) {
        FragmentFlagSetter fragmentFlagSetter = new FragmentFlagSetter(this.fragment, continuation);
        fragmentFlagSetter.flag = ((Boolean) obj).booleanValue();
        return fragmentFlagSetter;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        tk.a_2 continuation = (tk.a_2) obj2;
        // Each call runs on a new instance, so the flag stored in this instance is never
        // overwritten.
        return ((FragmentFlagSetter) b(booleanValue, continuation)).t(Unit.INSTANCE);
    }

    @Override
    public final Object t(Object obj) {
        uk.a_2 coroutineSingletons = uk.a_2.COROUTINE_SUSPENDED;
        pk.m_2.b(obj);
        // Inverted on purpose: a true flag hides navigation and false shows it.
        boolean z = !this.flag;
        this.fragment.setNavigationVisible(z);
        return Unit.INSTANCE;
    }
}
