/*
 * Moves keyboard focus to one of two form fields when the window focus changes, based on a
 * "focusField" string in the fragment's arguments. A value of "bio" focuses bioFocus and "name"
 * focuses nameFocus; any other value, a missing value or missing arguments does nothing.
 */
package app.devsettings.ui;

import ai.zalvilix.wire.profile.self.EditProfileFragment;

import android.os.BaseBundle;
import android.view.ViewTreeObserver;

import androidx.compose.ui.focus.FocusRequester;

public final class FocusFieldListener implements ViewTreeObserver.OnWindowFocusChangeListener {

    public final EditProfileFragment fragment;

    public final FocusRequester nameFocus;

    public final FocusRequester bioFocus;

    public FocusFieldListener(EditProfileFragment editProfileFragment, FocusRequester colorSpec, FocusRequester colorSpec2) {
        this.fragment = editProfileFragment;
        this.nameFocus = colorSpec;
        this.bioFocus = colorSpec2;
    }

    @Override // android.view.ViewTreeObserver.OnWindowFocusChangeListener
    public final void onWindowFocusChanged(boolean z) {
        // The boolean is ignored, so the lookup runs both when the window gains focus and when it
        // loses it.
        BaseBundle arguments = this.fragment.getArguments();
        String string = arguments != null ? arguments.getString("focusField") : null;
        if (string != null) {
            // The hash comparison only narrows the candidates; the equals check that follows
            // decides the match.
            int iHashCode = string.hashCode();
            if (iHashCode == 97544) {
                if (string.equals("bio")) {
                    this.bioFocus.requestFocus();
                }
            } else if (iHashCode == 3373707 && string.equals("name")) {
                this.nameFocus.requestFocus();
            }
        }
    }
}
