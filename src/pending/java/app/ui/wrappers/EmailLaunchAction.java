/*
 * Action with two unrelated jobs, chosen by constructor. The first constructor (variant 0) reads
 * the current String from state and hands a new ConfirmExistingUserCodeCoroutine to pd.c_2.f2 with
 * the captured scope. The second (variant 1) updates a magnifier from several state holders and
 * reports size changes to an optional listener, keeping the last size in a shared LongRef. Fields
 * are reused between the two forms, so the constructor decides what each one holds.
 */
package app.ui.wrappers;

import app.session2.DeviceSession;
import app.session2.UserSession;

import h5.k1_2;
import h5.q3_2;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import l4.a2_2;
import l4.y1_2;

import app.article2.d0_2;

public final class EmailLaunchAction extends Lambda implements Function0 {
    public final int variant;
    public final k1_2 state;
    public final Object scope;
    public final Object session;
    public final Object userSession;
    public final Object text;
    public final Object callback;
    public final Serializable extra;
    public final Object firstState;
    public final Object secondState;

    public EmailLaunchAction(k1_2 state, d0_2 scope, DeviceSession deviceSession, UserSession userSession,
            String text, Function0 callback, String text2, k1_2 firstState, k1_2 secondState) {
        super(0);
        this.variant = 0;
        this.state = state;
        this.scope = scope;
        this.session = deviceSession;
        this.userSession = userSession;
        this.text = text;
        this.callback = callback;
        this.extra = text2;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    public final void perform() {
        int variant = this.variant;
        Object callback = this.callback;
        Serializable extra = this.extra;
        Object text = this.text;
        q3_2 state = this.state;
        Object secondState = this.secondState;
        Object userSession = this.userSession;
        Object session = this.session;
        Object firstState = this.firstState;
        Object scope = this.scope;
        switch (variant) {
            case 0:
                {
                    d0_2 coroutineScope = (d0_2) scope;
                    DeviceSession deviceSession = (DeviceSession) session;
                    UserSession user = (UserSession) userSession;
                    String s = (String) text;
                    Function0 function = (Function0) callback;
                    String s1 = (String) extra;
                    k1_2 stateHolder = (k1_2) firstState;
                    k1_2 stateHolder1 = (k1_2) secondState;
                    // state is read each time perform runs, so the coroutine receives the value
                    // current at that moment rather than at construction.
                    String value = (String) state.getValue();
                    // The coroutine takes deviceSession, the user session, text, the state value,
                    // callback, text2 and the two remaining state holders, in that order.
                    pd.c_2.f2(coroutineScope, null, 0, new ConfirmExistingUserCodeCoroutine(deviceSession, user, s,
                            value, function, s1, stateHolder, stateHolder1, null), 3);
                    return;
                }
            default:
                // scope holds enabledState in this form; when its Boolean is false, only the
                // magnifier's b() is called.
                if ((Boolean) ((q3_2) scope).getValue()) {
                    y1_2 magnifier = (y1_2) firstState;
                    long sourceCenter = ((w5.c_2) ((q3_2) session).getValue()).a;
                    Function1 value = (Function1) ((q3_2) userSession).getValue();
                    g7.b_2 density = (g7.b_2) secondState;
                    long offset = ((w5.c_2) value.invoke(density)).a;
                    // target falls back to w5.c_2.e when pd.c_2.b2 rejects the offset; otherwise
                    // it combines state's value with the offset through w5.c_2.h.
                    long target = pd.c_2.b2(offset) ? w5.c_2.h(((w5.c_2) state.getValue()).a, offset) : w5.c_2.e;
                    magnifier.a(((Number) ((q3_2) text).getValue()).floatValue(), sourceCenter, target);
                    long size = ((a2_2) magnifier).c();
                    Ref.LongRef lastSize = (Ref.LongRef) extra;
                    q3_2 sizeListener = (q3_2) callback;
                    // Notifies the listener only when the size changed
                    if (!g7.j_2.a(size, lastSize.element)) {
                        // The LongRef is owned outside this object and updated in place; if two
                        // runs in a row see the same size, only the first can notify.
                        lastSize.element = size;
                        Function1 value1 = (Function1) sizeListener.getValue();
                        // With a null listener lastSize still advances, so that change is not
                        // reported later once a listener appears.
                        if (value1 != null) {
                            // The size goes through h6.v_2.F0 and then density.z before being
                            // wrapped in g7.f_2 for the listener.
                            long converted = density.z(h6.v_2.F0(size));
                            value1.invoke(new g7.f_2(converted));
                        }
                    }
                } else {
                    ((a2_2) (y1_2) firstState).b();
                }
                return;
        }
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                perform();
                return Unit.INSTANCE;
            default:
                perform();
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant 1 layout: magnifier in firstState, density in secondState, enabledState in scope,
     * sourceState in session, offsetState in userSession, zoomState in text, lastSize in extra and
     * sizeListener in callback.
     */
    public EmailLaunchAction(a2_2 magnifier, g7.b_2 density, q3_2 enabledState, q3_2 sourceState,
            q3_2 offsetState, k1_2 state, q3_2 zoomState, Ref.LongRef lastSize, q3_2 sizeListener) {
        super(0);
        this.variant = 1;
        this.firstState = magnifier;
        this.secondState = density;
        this.scope = enabledState;
        this.session = sourceState;
        this.userSession = offsetState;
        this.state = state;
        this.text = zoomState;
        this.extra = lastSize;
        this.callback = sizeListener;
    }
}
