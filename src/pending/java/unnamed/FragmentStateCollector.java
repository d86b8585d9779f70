/*
 * Forwards a boolean to the bottom sheet host of the held fragment. invoke makes a copy with the
 * boolean stored in enabled, and t passes that value to setEnabled on the BottomSheetHostState
 * found for the fragment, doing nothing when none is found.
 */
package unnamed;

import articles.ArticleComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sheet.BottomSheetHostState;

public final class FragmentStateCollector extends vk.i_2 implements Function2 {
    public boolean enabled;
    public final AddPeopleToGroupFragment fragment;

    public FragmentStateCollector(AddPeopleToGroupFragment fragment, tk.a_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final tk.a_2 b(Object obj, tk.a_2 continuation) {
        FragmentStateCollector collector = new FragmentStateCollector(fragment, continuation);
        // Each copy holds its own value; the instance created here is the one whose t runs, so the
        // instance b was called on keeps its enabled unchanged.
        collector.enabled = (Boolean) obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FragmentStateCollector) b(((Boolean) obj).booleanValue(), (tk.a_2) obj2)).t(Unit.INSTANCE);
    }

    @Override
    public final Object t(Object result) {
        uk.a_2 suspended = uk.a_2.COROUTINE_SUSPENDED;
        pk.m_2.b(result);

        boolean activated = enabled;
        AddPeopleToGroupFragment fragment = this.fragment;

        BottomSheetHostState sheetHost = ArticleComposablesKt.findBottomSheetHostState(fragment);
        if (sheetHost != null) {
            sheetHost.setEnabled(activated);
        }

        return Unit.INSTANCE;
    }
}
