/*
 * Packs two profile-sheet actions into one Function0. The constructor overload chosen fixes the
 * variant, and invoke routes to shareOrReport. Variant 0 sends a share intent and variant 1 opens
 * the report sheet. Both paths read the captured User and ProfileBottomSheet and end by calling
 * onComplete once.
 */
package app.profile.feed;

import ai.zalvilix.wire.feed.sheet.UserReportSheet;
import ai.zalvilix.wire.models.User;
import ai.zalvilix.wire.profile.bottomsheet.ProfileBottomSheet;
import android.content.Context;
import android.content.Intent;
import app.callbacks3.BottomSheetArgs;
import app.callbacks3.FragmentNavigator;
import app.callbacks3.FragmentNavigatorKt;
import app.enums.EntityType;
import app.factory.WireAppHelpersKt;
import app.session2.UserSessionLookup;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shares a link to the user's profile or opens the report sheet for the user, then runs the completion callback.
public final class ShareOrReportAction extends kotlin.jvm.internal.Lambda<Object> implements Function0<Object> {
    public final int variant;
    public final ProfileBottomSheet sheet;
    public final User user;
    public final Function0 onComplete;

    /**
     * Putting the User argument first selects variant 0, the share path; the other constructor
     * takes the sheet first and selects variant 1.
     */
    public ShareOrReportAction(User user, ProfileBottomSheet sheet, Function0 onComplete) {
        super(0);
        this.variant = 0;
        this.user = user;
        this.sheet = sheet;
        this.onComplete = onComplete;
    }

    public final void shareOrReport() {
        Function0 onLoadMore = this.onComplete;
        User user = this.user;
        ProfileBottomSheet state = this.sheet;
        switch (this.variant) {
            case 0:
                // The shared text is the profile path for user.getId() followed by an ?s= query
                // with the signed-in user's id, resolved through requireUserSession on the sheet.
                // For example, user id a1 and current id b2 give a path ending in a1 with ?s=b2
                // appended.
                String str = "https://share.example/posts/u/" + user.getId();
                String userId = UserSessionLookup.requireUserSession(state).holder.getCurrentUser().getId();
                CharSequence charSequence = "?s=" + userId;
                String str3 = str + charSequence;
                Intent intent = new Intent("android.intent.action.SEND");
                // setTypeAndNormalize lowercases the MIME type before setting it; the text travels
                // in EXTRA_TEXT of an ACTION_SEND intent wrapped in a system chooser.
                intent.setTypeAndNormalize("text/plain");
                intent.putExtra("android.intent.extra.TEXT", str3);
                Intent chooserIntent = Intent.createChooser(intent, "Share User", null);
                // The chooser is started only when createChooser returned non-null, but onComplete
                // below runs in either case.
                if (chooserIntent != null) {
                    Context context = state.requireContext();
                    Object success = null; // was a read of a ContextCompat static (class init only)
                    androidx.core.content.ContextCompat.startActivity(context, chooserIntent, null);
                }
                onLoadMore.invoke();
                return;
            default:
                // popBackStack(0, null) runs on one navigator first. A fresh navigator then pushes
                // a user report sheet for this user's id with EntityType.USER, after which
                // onComplete runs.
                FragmentNavigatorKt.createNavigator(state).popBackStack(0, null);
                FragmentNavigator navigator2 = FragmentNavigatorKt.createNavigator(state);
                int stable = UserReportSheet.$stable;
                FragmentNavigator.navigate(navigator2, WireAppHelpersKt.newUserReportSheet(user.getId(), EntityType.USER, null), new BottomSheetArgs(true));
                onLoadMore.invoke();
                return;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                shareOrReport();
                return Unit.INSTANCE;
            default:
                shareOrReport();
                return Unit.INSTANCE;
        }
    }

    /**
     * Putting the sheet argument first selects variant 1, the report path.
     */
    public ShareOrReportAction(ProfileBottomSheet profileBottomSheet, User user, Function0 function0) {
        super(0);
        this.variant = 1;
        this.sheet = profileBottomSheet;
        this.user = user;
        this.onComplete = function0;
    }
}
