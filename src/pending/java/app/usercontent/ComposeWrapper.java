/*
 * Captures every argument of CommentComposables.PostToolbar so the call can be run later as a
 * composable lambda taking a composer and a changed value. invoke ignores the changed value it
 * receives and rebuilds the call from the stored fields and the supplied composer. The three masks
 * passed to the constructor keep their meaning on every replay.
 */
package app.usercontent;

import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;
import app.ui3.CommentComposables;
import compose.Composer;
import foundation.BadgeBoxScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ui.Modifier2;

public final class ComposeWrapper extends LambdaBase implements Function2 {
    public final boolean showBadge;
    public final int badgeCount;
    public final Function0 onClickBadge;
    public final boolean showDot;
    public final boolean showCount;
    public final Function0 onClickMenu;
    public final boolean showAlert;
    public final Function0 onClickShare;
    public final Function0 onClickReport;
    public final boolean isLoading;
    public final Function0 onClickRetry;
    public final Modifier2 modifier;
    public final BadgeBoxScope badgeScope;
    public final int changedFlags;
    public final int changed2;
    public final int defaultFlags;

    /**
     * Parameter names differ from field names: componentChanged is stored as changedFlags,
     * changed1 as changed2, and changed2 as defaultFlags. That is also the order in which they
     * reach PostToolbar.
     */
    public ComposeWrapper(boolean showBadge, int badgeCount, Function0 function0, boolean showDot, boolean showCount, Function0 function02, boolean showAlert, Function0 function03, Function0 function04, boolean isLoading, Function0 function05, Modifier2 modifier, BadgeBoxScope badgeBoxScope, int componentChanged, int changed1, int changed2) {
        super(2);
        this.showBadge = showBadge;
        this.badgeCount = badgeCount;
        this.onClickBadge = function0;
        this.showDot = showDot;
        this.showCount = showCount;
        this.onClickMenu = function02;
        this.showAlert = showAlert;
        this.onClickShare = function03;
        this.onClickReport = function04;
        this.isLoading = isLoading;
        this.onClickRetry = function05;
        this.modifier = modifier;
        this.badgeScope = badgeBoxScope;
        this.changedFlags = componentChanged;
        this.changed2 = changed1;
        this.defaultFlags = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // p2 is still unboxed as a Number on the next line, so a non-Number second argument throws
        // ClassCastException even though its value is not used.
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The first mask gets bit 1 set before updateChangedFlags, the second goes through
        // updateChangedFlags unchanged, and defaultFlags is passed as it is. For example,
        // changedFlags 0 is sent as updateChangedFlags(1).
        CommentComposables.PostToolbar(this.showBadge, this.badgeCount, this.onClickBadge, this.showDot, this.showCount, this.onClickMenu, this.showAlert, this.onClickShare, this.onClickReport, this.isLoading, this.onClickRetry, this.modifier, this.badgeScope, composer, ComposeUtils.updateChangedFlags(this.changedFlags | 1), ComposeUtils.updateChangedFlags(this.changed2), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
