/*
 * Composable lambda that repeats a call to MenuComposables.publisherSettings with a publisher, a
 * bottom-spacer flag and eight action callbacks captured at construction. It has no skip check of
 * its own, so every invoke makes the full call again.
 */
package app.feed.menu;

import ai.zalvilix.wire.models.Publisher;

import app.feed.menu.compose.MenuComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PublisherSettingsComposable extends Lambda implements Function2 {
    public final int $$changed;
    public final Function0<Unit> $onBlock;
    public final Function0<Unit> $onDismiss;
    public final Function0<Unit> $onFollow;
    public final Function0<Unit> $onMute;
    public final Function0<Unit> $onReport;
    public final Function0<Unit> $onSave;
    public final Function0<Unit> $onShare;
    public final Function0<Unit> $onUnfollow;
    public final Publisher $publisher;
    public final boolean $showBottomSpacer;

    /**
     * Callbacks must be passed in the order follow, unfollow, mute, block, report, share, save,
     * dismiss, followed by the changed mask; they are forwarded in that same order.
     */
    public PublisherSettingsComposable(boolean z1, Publisher publisher, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function0 function08, int i) {
        super(2);
        this.$showBottomSpacer = z1;
        this.$publisher = publisher;
        this.$onFollow = function0;
        this.$onUnfollow = function02;
        this.$onMute = function03;
        this.$onBlock = function04;
        this.$onReport = function05;
        this.$onShare = function06;
        this.$onSave = function07;
        this.$onDismiss = function08;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h5.m_2 composer = (h5.m_2) obj;
        ((Number) obj2).intValue();
        // The int unboxed above is unused, but a non-Number argument still fails that cast; the
        // stored mask, ORed with 1 and passed through t1.f_2.S2, is used instead.
        MenuComposables.publisherSettings(this.$showBottomSpacer, this.$publisher, this.$onFollow, this.$onUnfollow, this.$onMute, this.$onBlock, this.$onReport, this.$onShare, this.$onSave, this.$onDismiss, composer, t1.f_2.S2(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
