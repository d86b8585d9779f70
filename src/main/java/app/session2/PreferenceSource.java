/*
 * A no-argument Kotlin function object whose result depends on kind. When invoked, kind 1 builds a
 * JsonStore for the app context and the profile's id, and every other kind calls openPreferences.
 * openPreferences opens private-mode SharedPreferences named "user_draft_" plus the id for kind 0
 * and "user_pref_" plus the id otherwise.
 */
package app.session2;

import ai.zalvilix.wire.models.SelfProfile;

import android.content.SharedPreferences;

import app.support.AppGlobals;
import app.support.JsonStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreferenceSource extends Lambda implements Function0 {
    public final int kind;
    public final SelfProfile profile;

    public PreferenceSource(SelfProfile profile, int i) {
        super(0);
        this.kind = i;
        this.profile = profile;
    }

    /**
     * For profile id 42, kind 0 opens "user_draft_42" and kind 2 opens "user_pref_42". invoke
     * never routes kind 1 here, but a direct call with kind 1 gets "user_pref_42".
     */
    public final SharedPreferences openPreferences() {
        SelfProfile selfProfile = this.profile;
        int i = this.kind;
        switch (i) {
            case 0:
                return AppGlobals.INSTANCE.getAppContext().getSharedPreferences("user_draft_" + selfProfile.getId(), 0);
            default:
                return AppGlobals.INSTANCE.getAppContext().getSharedPreferences("user_pref_" + selfProfile.getId(), 0);
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SelfProfile selfProfile = this.profile;
        int i = this.kind;
        switch (i) {
            case 0:
                return openPreferences();
            case 1:
                return new JsonStore(AppGlobals.INSTANCE.getAppContext(), selfProfile.getId());
            default:
                return openPreferences();
        }
    }
}
