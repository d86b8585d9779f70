package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import pk.k_2;
import pk.m_2;

import uk.d_2;

public abstract class CoroutineRunner {
    public static void launchCoroutine(Function2 block, sn.a_2 receiver, sn.a_2 completion) {
        try {
            tk.a_2 intercepted = d_2.b(d_2.a(receiver, completion, block));
            k_2.a_2 resultCompanion = k_2.w;
            xn.a_2.b(intercepted, Unit.a, null);
        } catch (Throwable e) {
            k_2.a_2 resultCompanion = k_2.w;
            completion.k(m_2.a(e));
            throw e;
        }
    }

    /**
     * Like launchCoroutine, but block is already built, so only interception and start happen
     * here.
     */
    public static final void runSuspend(tk.a_2 block, tk.a_2 completion) {
        try {
            tk.a_2 intercepted = d_2.b(block);
            k_2.a_2 resultCompanion = k_2.w;
            xn.a_2.b(intercepted, Unit.a, null);
        } catch (Throwable e) {
            k_2.a_2 resultCompanion = k_2.w;
            completion.k(m_2.a(e));
            throw e;
        }
    }
}
