package com.google.android.gms.auth.api.identity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Stands in for Google's One Tap sign-in under Robolectric, where Play services can't run: a shadow of
 * {@link Identity} hands the app this client, whose account picker is a plain intent; {@link #pick} answers it
 * as the picker would, with the chosen account's ID token (the server stand-in's GoogleIdTokens mints them).
 * It sits in Google's package to build the library's own result classes.
 */
@Implements(Identity.class)
public class GoogleAccountStandIn {
    private static final String TOKEN = "stand_in_id_token";

    @Implementation
    public static SignInClient getSignInClient(Activity activity) {
        return new Client(activity);
    }

    /** Answers the open One Tap picker of [activity] with the account of [idToken] (null: the user cancels). */
    public static void pick(Activity activity, String idToken) {
        ShadowActivity.IntentSenderRequest request = Shadows.shadowOf(activity).getLastIntentSenderRequest();
        Intent data = new Intent().putExtra(TOKEN, idToken);
        ((ComponentActivity) activity).getActivityResultRegistry()
                .dispatchResult(request.requestCode, idToken != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
    }

    static class Client implements SignInClient {
        private final Activity activity;

        Client(Activity activity) { this.activity = activity; }

        @Override
        public Task<BeginSignInResult> beginSignIn(BeginSignInRequest request) {
            Intent picker = new Intent("stand_in.google.ACCOUNT_PICKER").setPackage(activity.getPackageName());
            return Tasks.forResult(new BeginSignInResult(PendingIntent.getActivity(activity, 0, picker, PendingIntent.FLAG_IMMUTABLE)));
        }

        @Override
        public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
            String token = data == null ? null : data.getStringExtra(TOKEN);
            if (token == null) throw new ApiException(Status.RESULT_CANCELED);
            return new SignInCredential("account", null, null, null, null, null, token, null, null);
        }

        @Override public Task<PendingIntent> getPhoneNumberHintIntent(GetPhoneNumberHintIntentRequest request) { throw new UnsupportedOperationException(); }
        @Override public Task<PendingIntent> getSignInIntent(GetSignInIntentRequest request) { throw new UnsupportedOperationException(); }
        @Override public Task<Void> signOut() { return Tasks.forResult(null); }
        @Override public String getPhoneNumberFromIntent(Intent data) { throw new UnsupportedOperationException(); }
        @Override public ApiKey<zbv> getApiKey() { return null; }
    }
}
