// Stand-in for AppsFlyer's optional licence-check library (com.appsflyer.lvl), which the app does not ship.
// AppsFlyer's SDK names it in a class that the JVM verifies eagerly (ART defers that), so without these names
// every AppsFlyer event fails here. The check behaves as on a phone without the library: it throws, and the
// SDK's own catch treats the licence check as not done.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    /** The SDK's callback for a licence result. */
    public interface resultListener {
        void onLvlResult(String result, String signature);
        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        throw new UnsupportedOperationException("the licence-check library is not part of the app");
    }
}
