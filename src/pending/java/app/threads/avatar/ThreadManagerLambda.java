/*
 * Draws one section of a thread management screen for a captured fragment and thread. kind,
 * supplied by the caller, picks the section: 0 the avatar, 1 the name field, 2 the push
 * notification settings, and any other value the member count. invoke casts the composer and the
 * changed flags and delegates to render. render then passes the fragment and thread to the
 * matching static render method on ThreadManagerFragment.
 */
package app.threads.avatar;

import ai.zalvilix.wire.models.Thread;
import ai.zalvilix.wire.threads.groups.ThreadManagerFragment;

import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;

import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThreadManagerLambda extends LambdaBase implements Function2 {
    public final int kind;
    public final ThreadManagerFragment fragment;
    public final Thread thread;
    public final int changedBits;

    /**
     * The third parameter is the changed bits and the fourth is kind, so swapping them would pick
     * the wrong section.
     */
    public ThreadManagerLambda(ThreadManagerFragment threadManagerFragment, Thread thread, int i, int i2) {
        super(2);
        this.kind = i2;
        this.fragment = threadManagerFragment;
        this.thread = thread;
        this.changedBits = i;
    }

    /**
     * The int argument is never read; each call receives updateChangedFlags(changedBits | 1), so
     * for example changedBits 6 is passed in as 7.
     */
    public final void render(Composer composer, int i) {
        int i2 = this.kind;
        Thread thread = this.thread;
        ThreadManagerFragment threadManagerFragment = this.fragment;
        int i3 = this.changedBits;
        switch (i2) {
            case 0:
                ThreadManagerFragment.renderAvatarSection(threadManagerFragment, thread, composer, ComposeUtils.updateChangedFlags(i3 | 1));
                return;
            case 1:
                ThreadManagerFragment.renderNameField(threadManagerFragment, thread, composer, ComposeUtils.updateChangedFlags(i3 | 1));
                return;
            case 2:
                ThreadManagerFragment.renderPushNotificationsSection(threadManagerFragment, thread, composer, ComposeUtils.updateChangedFlags(i3 | 1));
                return;
            // Every kind outside 0 to 2, including negative values, falls here and draws the
            // member count.
            default:
                ThreadManagerFragment.renderMemberCount(threadManagerFragment, thread, composer, ComposeUtils.updateChangedFlags(i3 | 1));
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 2:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
