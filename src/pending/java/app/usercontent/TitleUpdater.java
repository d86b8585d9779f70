/*
 * Writes the captured $title string into the linkUrl value of the fragment's view model. b copies
 * the fragment and string into a new instance, and invoke runs that copy at once. t does the
 * single write and never suspends.
 */
package app.usercontent;

import ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleUpdater extends vk.i_2 implements Function2 {
    public final CreateLinkPostFragment $fragment;
    public final String $title;

    public TitleUpdater(CreateLinkPostFragment fragment, String title, tk.a_2 continuation) {
        super(2, continuation);
        this.$fragment = fragment;
        this.$title = title;
    }

    @Override
    public final tk.a_2 b(Object obj, tk.a_2 continuation) {
        return new TitleUpdater(this.$fragment, this.$title, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TitleUpdater) b((sn.d0_2) obj, (tk.a_2) obj2)).t(Unit.INSTANCE);
    }

    @Override
    public final Object t(Object obj) {
        uk.a_2 coroutineSingletons = uk.a_2.COROUTINE_SUSPENDED;
        pk.m_2.b(obj);
        // The view model is fetched from the fragment on each run, and each run replaces whatever
        // linkUrl held.
        this.$fragment.getViewModel().linkUrl.setValue(this.$title);
        return Unit.INSTANCE;
    }
}
