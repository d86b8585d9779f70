/*
 * A coroutine body, run with a CoroutineScope, that registers a FocusFieldListener on the view's
 * ViewTreeObserver so the fragment's focusField argument is applied when window focus changes.
 * create copies the captured view, fragment and two focus values into a new instance bound to the
 * given continuation, invoke builds that instance and runs it, and invokeSuspend does the
 * registration once and finishes without suspending.
 */
package app.devsettings.ui;

import ai.zalvilix.wire.profile.self.EditProfileFragment;

import android.view.View;

import app.article2.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import pk.ResultHolder;

import tk.Continuation;

import uk.CoroutineSingletons;

import v5.ColorSpec;

import vk.SuspendLambda;

public final class FocusListenerEffect extends SuspendLambda implements Function2 {

    public final View view;

    public final EditProfileFragment fragment;

    public final ColorSpec nameFocus;

    public final ColorSpec bioFocus;

    public FocusListenerEffect(View view, EditProfileFragment editProfileFragment, ColorSpec colorSpec, ColorSpec colorSpec2, Continuation continuation) {
        super(2, continuation);
        this.view = view;
        this.fragment = editProfileFragment;
        this.nameFocus = colorSpec;
        this.bioFocus = colorSpec2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FocusListenerEffect(this.view, this.fragment, this.nameFocus, this.bioFocus, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((FocusListenerEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before the listener is registered, so nothing is
        // added on failure.
        ResultHolder.throwOnFailure(obj);
        this.view.getViewTreeObserver().addOnWindowFocusChangeListener(new FocusFieldListener(this.fragment, this.nameFocus, this.bioFocus));
        return Unit.INSTANCE;
    }
}
