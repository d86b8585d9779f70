/*
 * Routes the bottom-sheet dialog's back button through the host fragment's child back stack before
 * the dialog handles it. While that stack has entries, a press logs a navigation analytics event
 * naming the screen in the tab host container. It then pops one entry, unless that screen is a
 * BackInterceptor that consumes the press. Only when the stack is empty does the press reach the
 * base dialog's own back handling.
 */
package app.callbacks3;

import ai.zalvilix.wire.R;
import ai.zalvilix.wire.common.navigation.BottomSheetHostFragment;

import analytics.AnalyticsLogger;

import android.content.Context;

import app.reading.ui.ArticleComposablesKt;
import app.session2.UserSession;
import app.session2.UserSessionLookup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.Pair;

public final class BottomSheetDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {
    public final BottomSheetHostFragment host;

    public BottomSheetDialog(BottomSheetHostFragment bottomSheetHostFragment, Context context) {
        // Applies the sheet theme overlay and keeps the host so back presses can reach its child
        // fragment manager.
        super(context, R.style.ThemeOverlay_Wire_BottomSheetDialog);
        this.host = bottomSheetHostFragment;
    }

    @Override
    public final void onBackPressed() {
        BottomSheetHostFragment expandableHostFragment = this.host;
        FragmentManager followRollbackHandler = expandableHostFragment.getChildFragmentManager();
        if (followRollbackHandler.getBackStackEntryCount() > 0) {
            Fragment fragment = expandableHostFragment.getChildFragmentManager().findFragmentById(R.id.tab_host_container);
            if (fragment != null) {
                UserSession userSession = UserSessionLookup.findUserSession(fragment);
                // Without a session no event is sent, but the pop decision below still runs.
                if (userSession != null) {
                    AnalyticsLogger logger = ArticleComposablesKt.obtainStateHolder(userSession);
                    Pair[] pairArr = new Pair[2];
                    pairArr[0] = new Pair<>("action", "back button pressed");
                    Fragment current = expandableHostFragment.getChildFragmentManager().findFragmentById(R.id.tab_host_container);
                    String screenName;
                    if (current != null) {
                        screenName = FragmentNavigatorKt.getScreenName(current);
                    } else {
                        screenName = "Unknown Fragment";
                    }
                    pairArr[1] = new Pair<>("from", screenName);
                    logger.sendEvent(kotlin.collections.MapsKt.mapOf(pairArr), "navigation");
                }
            }
            // consumeBackPress is called only on a BackInterceptor, so a null fragment, a fragment
            // that is not one, or one returning false all lead to a pop of one entry.
            if (!(fragment instanceof BackInterceptor) || !((BackInterceptor) fragment).consumeBackPress()) {
                FragmentManager backStackManager = expandableHostFragment.getChildFragmentManager();
                // Pops the top entry of the sheet's own back stack.
                backStackManager.popBackStack();
            }
        } else {
            // With an empty child stack, the press goes to the base dialog class.
            super.onBackPressed();
        }
    }
}
