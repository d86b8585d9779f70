package app.usercontent;

import ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment;
import app.diffusion.PromptScreen;
import app.placepicker.PlacePickerScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that pushes one screen onto composer, or none.
 */
public final class LinkPreviewLoader extends vk.i_2 implements Function2 {
    public final String $url;
    public final bc.c_2 $composer;
    public final CreateLinkPostFragment $fragment;

    public LinkPreviewLoader(String url, bc.c_2 composer, CreateLinkPostFragment fragment, tk.a_2 continuation) {
        super(2, continuation);
        this.$url = url;
        this.$composer = composer;
        this.$fragment = fragment;
    }

    @Override
    public final tk.a_2 b(Object obj, tk.a_2 continuation) {
        bc.c_2 composer = this.$composer;
        CreateLinkPostFragment fragment = this.$fragment;
        return new LinkPreviewLoader(this.$url, composer, fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the given continuation and runs it at once.
        return ((LinkPreviewLoader) b((sn.d0_2) obj, (tk.a_2) obj2)).t(Unit.a);
    }

    @Override
    public final Object t(Object obj) {
        uk.a_2 coroutineSingletons = uk.a_2.COROUTINE_SUSPENDED;
        pk.m_2.b(obj);
        bc.c_2 composer = this.$composer;
        CreateLinkPostFragment fragment = this.$fragment;
        String url = this.$url;
        // With a url the prompt screen opens; otherwise the place picker may be requested.
        if (url != null) {
            composer.c(new PromptScreen(url, new CreateLinkMediaHandler(composer, fragment, 0)));
        } else if ((Boolean) fragment.openPlacePicker.getValue()) {
            composer.c(new PlacePickerScreen(new CreateLinkPostCallback(composer, fragment, 2)));
        }
        return Unit.a;
    }
}
