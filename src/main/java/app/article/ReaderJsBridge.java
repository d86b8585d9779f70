package app.article;

import android.webkit.JavascriptInterface;

import org.jetbrains.annotations.NotNull;

public interface ReaderJsBridge {

    // Receives messages posted by the page's JavaScript.
    @JavascriptInterface
    void postMessage(@NotNull String message);
}
