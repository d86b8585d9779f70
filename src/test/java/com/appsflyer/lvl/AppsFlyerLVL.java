package com.appsflyer.lvl;

import android.content.Context;

/**
 * Stand-in for AppsFlyer's optional licence module (com.appsflyer:lvl, not in deps.txt): the JVM's verifier loads
 * its listener type when the SDK logs an event, where ART does not. The check fails as it does without the module
 * on a phone (the SDK catches it). Drop it once the module is a dependency.
 */
public final class AppsFlyerLVL {
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception error);
    }

    public static void checkLicense(long time, Context context, resultListener listener) {
        throw new UnsupportedOperationException("AppsFlyer LVL module not installed");
    }
}
