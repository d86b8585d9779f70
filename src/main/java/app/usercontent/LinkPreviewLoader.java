/*
 * Pushes one screen onto a navigator when the coroutine runs. A url opens the prompt screen, and a
 * null url opens the place picker only when the fragment's open-place-picker flag is true. The
 * constructor captures the url, navigator and fragment, and create copies them into a new instance
 * for each continuation. invoke then runs that copy at once, and the body finishes without
 * suspending.
 */
package app.usercontent;

import ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment;
import app.diffusion.PromptScreen;
import app.placepicker.PlacePickerScreen;
import cafe.adriel.voyager.navigator.Navigator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LinkPreviewLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $url;
    public final Navigator $composer;
    public final CreateLinkPostFragment $fragment;

    public LinkPreviewLoader(String url, Navigator composer, CreateLinkPostFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.$url = url;
        this.$composer = composer;
        this.$fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Navigator composer = this.$composer;
        CreateLinkPostFragment fragment = this.$fragment;
        return new LinkPreviewLoader(this.$url, composer, fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast here; the new instance from create carries the same
        // three captured values.
        return ((LinkPreviewLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before any navigation happens.
        ResultKt.throwOnFailure(obj);
        Navigator composer = this.$composer;
        CreateLinkPostFragment fragment = this.$fragment;
        String url = this.$url;
        // With a url the prompt screen opens; otherwise the place picker may be requested.
        if (url != null) {
            // The handler is built on the same navigator and fragment, so it can work with the
            // screen being pushed.
            composer.push(new PromptScreen(url, new GeneratedImageHandler(composer, fragment, 0)));
        } else if ((Boolean) fragment.getOpenPlacePicker().getValue()) {
            // Reached only when url is null; a false flag leaves the navigator unchanged.
            composer.push(new PlacePickerScreen(new CreateLinkPostCallback(composer, fragment, 2)));
        }
        return Unit.INSTANCE;
    }
}
