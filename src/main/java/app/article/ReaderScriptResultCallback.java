/*
 * Receives the value returned by a WebView script evaluation and logs it according to kind: 0
 * writes the value at debug level under the ReaderViewFragment tag, 1 writes a fixed info line,
 * and any other kind discards it.
 */
package app.article;

import ai.zalvilix.wire.webview.WebViewFragment;

import android.webkit.ValueCallback;

import shared.GlobalRegistry;

import logging.Logger2;

import app.viewtracking.ContainerWebViewClient;

public final class ReaderScriptResultCallback implements ValueCallback {
    public final int kind;

    public ReaderScriptResultCallback(int i) {
        this.kind = i;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        switch (this.kind) {
            case 0:
                // Every branch casts to String, so a value that is not a string throws
                // ClassCastException even in the branch that discards it.
                String str = (String) obj;
                Logger2 logger = GlobalRegistry.logger;
                logger.tag("ReaderViewFragment");
                logger.debug("onInit.js loaded successfully = " + str);
                return;
            case 1:
                String str2 = (String) obj;
                GlobalRegistry.logger.info("reader mode prepared");
                return;
            default:
                String str3 = (String) obj;
                return;
        }
    }
}
