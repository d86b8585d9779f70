/*
 * Receives JSON messages that page JavaScript posts to the WebView, and routes each one by its
 * "event" field to the hosting WebViewFragment. A domReady or readerReady message posts a
 * WebViewLoadTask to the main looper. domReady passes the page URL, and only the first one per
 * fragment counts because of domReadyHandled. readerReady passes a reader-mode HTML document built
 * from the extracted content, the fragment's current article metadata and a light or dark palette.
 * Scroll, paywall and selection events write into the fragment's stats manager and state holders,
 * while the retry and failure events are only logged.
 */
package app.article

import ai.zalvilix.wire.webview.WebViewFragment
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.webkit.JavascriptInterface
import app.support.AppGlobals
import androidx.lifecycle.lifecycleScope
import com.squareup.moshi.Types
import kotlinx.coroutines.launch
import shared.GlobalRegistry
import app.session2.UserSessionLookup
import kotlin.math.max

/**
 * Keeps no state of its own. Every flag, set and state holder that the events change lives on the
 * fragment, so the guards below work per fragment and not per bridge.
 */
class WebMessageBridge(val fragment: WebViewFragment) : ReaderJsBridge {

    /**
     * The annotation exposes postMessage to page JavaScript. WebView calls such methods on its own
     * thread rather than the UI thread, which is why both loads are posted to the main looper
     * instead of being run here.
     */
    @JavascriptInterface
    override fun postMessage(message: String) {
        // Parses into an untyped map, where Moshi yields JSON numbers as Double, objects as Map
        // and strings as String. That is why numeric fields are cast through Number. If the
        // message is JSON null, results is null and none of the event checks below match.
        val results = AppGlobals.moshi.adapter<Map<String, Any>>(
                Types.newParameterizedType(Map::class.java,
                        String::class.java,
                        Any::class.java
                )
        ).fromJson(message)
        GlobalRegistry.logger.log("receive message from webPage of type ${results?.get("event")}")
        // Each branch compares the event against a single literal, so at most one branch of this
        // chain runs per message.
        if (results?.get("event") == "domReady") {
            // Only the first domReady per fragment schedules the URL load; later ones return
            // before anything else happens.
            if (fragment.domReadyHandled) return
            val url = results["url"] as String?
            fragment.domReadyHandled = true
            // Hands the URL (possibly null) to the load task on the UI thread, since the WebView
            // must be driven from there.
            Handler(Looper.getMainLooper()).post(
                    WebViewLoadTask(
                            fragment,
                            url
                    )
            )
        } else if (results?.get("event") == "scroll") {
            // Reading progress is kept on the stats manager and compared with each new scroll
            // report.
            val statsManager = fragment.statsManager
            // The scroll event must carry a numeric percent, which Moshi delivers as a Double and
            // this narrows to Float.
            val percent = (results["percent"] as Number).toFloat()
            (results["wordCount"] as Number).toInt()
            // Progress only ever increases. With a stored 0.6 and an incoming 0.4 it stays 0.6,
            // and a null stored value counts as 0, so the first report is taken as is.
            statsManager.readingProgress = max(percent, statsManager.readingProgress ?: 0f)
        } else if (results?.get("event") == "paywall") {
            // The paywall event must carry a boolean hitPaywall. True leads to reporting, while
            // false only clears the state at the end.
            val hitPaywall = results["hitPaywall"] as Boolean
            if (hitPaywall) {
                // With no current article there is no id to deduplicate on, so the elvis branch
                // below just sets the state.
                fragment.currentArticle()?.let { metadata ->
                    // Report each article's paywall hit only once
                    if (!fragment.reportedPaywallArticleIds.contains(metadata.id)) {
                        // The id is recorded before the coroutine is launched. A second paywall
                        // message for the same article therefore sees it even if the first send
                        // hasn't run yet, and the id stays recorded even when no session is found.
                        fragment.reportedPaywallArticleIds.add(metadata.id)
                        // The source is resolved now, on the calling thread, and captured by the
                        // coroutine rather than read when the send runs.
                        val upstream = fragment.statsManager.resolveSource()
                        // Without a user session nothing is sent, but the id is still marked and
                        // the state below is still updated.
                        UserSessionLookup.findUserSession(fragment)?.let { session ->
                            fragment.lifecycleScope.launch {
                                    sendPaywallTriggered(
                                            session,
                                            metadata.id,
                                            upstream
                                    )
                            }
                        }
                        // The state becomes true only on the first report for an article. Repeat
                        // messages for an already reported id leave it untouched.
                        fragment.hitPaywallState.value = hitPaywall
                    }
                } ?: run {
                    // No article metadata means no reporting; the page's signal is just reflected
                    // into the state.
                    fragment.hitPaywallState.value = hitPaywall
                }
            } else {
                // A message with hitPaywall false clears any earlier true value.
                fragment.hitPaywallState.value = hitPaywall
            }
        } else if (results?.get("event") == "selection") {
            // A selection message without text keeps the previously selected text rather than
            // clearing it.
            val text = results["text"] as String?
            if (text != null) {
                fragment.selectedText.value = text
            }
        }
        // This starts a second if chain, and its else-if branches handle readerRetry and
        // readerFailed. Since the event matches at most one literal, only one branch across both
        // chains runs.
        if (results?.get("event") == "readerReady") {
            // The cast to a string map is unchecked, so only the individual values read below are
            // assumed to be strings.
            val data = results["data"] as Map<String, String>
            // With no context the mode falls back to 0, which never matches night mode and gives
            // the light palette.
            val nightModeFlags: Int = fragment.context?.resources?.configuration?.uiMode ?: 0
            // Infix and binds tighter than ==, so the masked bits are compared. A uiMode of 0x21
            // masks with 0x30 to 0x20, which is UI_MODE_NIGHT_YES.
            val isNightMode = nightModeFlags and Configuration.UI_MODE_NIGHT_MASK ==
                    Configuration.UI_MODE_NIGHT_YES
            // Content is required here; a readerReady message without it throws before any HTML is
            // built.
            val content = data["content"]!!
            val title = data["title"]
            val author = data["author"]
            val firstImageURL = data["lead_image_url"]
            // A missing video becomes an empty string, so the lead-image check can test isEmpty
            // and the template inserts nothing.
            val video = data["video"] ?: ""
            val publisher = fragment.currentArticle()?.source
            val faviconUrl = fragment.currentArticle()?.publisherFaviconUrl
            // The article's own author list wins over the page's author. Names Ann and Bo become
            // "Ann, Bo".
            val authors = fragment.currentArticle()?.authors?.let { authors ->
                authors.joinToString(", ") { it.name }
            }
            // The publisher row appears only when both the publisher name and the favicon URL are
            // known; otherwise nothing is inserted.
            val publisherRow =
                    if (publisher != null && faviconUrl != null) {
                        """
              <h3 class="publisher-row" style="display: flex; align-items: center">
                <img class="publisher-favicon" src="$faviconUrl" />
                $publisher
              </h3>
        """
                    } else ""
            // Add the lead image only when the content has no image near its start and no video
            val firstImage = if (firstImageURL != null &&
                    !((0 until 5000).contains(
                            content.indexOf("<img")
                    )) &&
                    video.isEmpty() && !content.contains("amp-img")) {
                "<img class='show lead-image' src='" + TextUtils.htmlEncode(firstImageURL) + "' />"
            } else ""
            // When every source is null or empty, renderByline is empty and the template leaves
            // out the byline heading entirely.
            val renderByline = TextUtils.htmlEncode(authors ?: author ?: "")
            // Each colour pair is light value then dark value; the link colour below is the same
            // as the body text colour in both modes.
            val background = if (isNightMode) "#050505" else "#fff"
            val charcoal = if (isNightMode) "#fafafa" else "#1E1E1F"
            val blue = if (isNightMode) "#fafafa" else "#1E1E1F"
            val fiftyPercentCharcoal = if (isNightMode) "#ddd" else "#222"
            val seventyFivePercentCharcoal = if (isNightMode) "#999" else "#777"
            // The embedded script runs once the body is parsed. Images other than the publisher
            // favicon are removed if their rendered width is under 300px, or if their natural
            // width is under 50px once loaded. An image is also removed when its src, or any URL
            // in its srcset, was already seen on an earlier image.
            val html = """
            <!DOCTYPE html>
            <html>
            <head>
            <meta name="viewport" content="width=device-width, initial-scale=1.0">
            <style>

            /*
               CSS reset
               from http://meyerweb.com/eric/tools/css/reset/
            */
            html, body, div, span, applet, object, iframe,
            h1, h2, h3, h4, h5, h6, p, blockquote, pre,
            a, abbr, acronym, address, big, cite, code,
            del, dfn, em, img, ins, kbd, q, s, samp,
            small, strike, sub, sup, tt, var,
            b, u, i, center,
            dl, dt, dd, strong, ul, ol, li
            fieldset, form, label, legend,
            table, caption, tbody, tfoot, thead, tr, th, td,
            article, aside, canvas, details,
            figure, figcaption, footer, header, hgroup,
            menu, nav, output, ruby, section, summary {
              margin: 0;
              padding: 0;
              border: 0;
              font-size: 100%;
              font: inherit;
              vertical-align: baseline;
            }

            /* restore basic layout values + margins */

            h1, h2, h3, h4, h5, h6 {
              font-weight: bold;
              margin: 0.67em 0;
            }
            p, li, ol, ul {
              margin: 1em 0;
            }
            strong, b {
              font-weight: bold;
            }
            em, i {
              font-style: italic;
            }
            ol, ul {
              padding-left: 20px;
            }

            /* -- end CSS reset -- */

            body {
              background-color: $background !important;
              color: $charcoal !important;
              font-size: 18px !important;
              padding-left: 18px;
              padding-right: 18px;
              padding-top: 12px;
              margin: 0 auto 12px;
              font-family: -apple-system !important;
              max-width: 38em;
            }
            div, p, ul {
              line-height: 1.5;
            }
            a {
              text-decoration: underline;
              color: $blue;
            }
            iframe {
              width: calc(100% + 36px);
              position: relative;
              left: -18px;
              margin: 12px 0;
            }
            h1.title {
              margin-top: 16px;
              margin-bottom: 8px;
              font-weight: 500;
              position: relative;
              left: -2px;
            }
            h1 {
              font-size: 22px;
            }
            h2 {
              font-size: 20px;
            }
            h3, h4, h5, h6 {
              font-size: 18px;
            }
            h3.publisher-row {
              margin-bottom: 16px;
              font-size: 18px;
              font-weight: 400;
              color: $fiftyPercentCharcoal !important;
            }
            img.publisher-favicon {
                display: block !important;
                width: 18px;
                height: 18px;
                margin-right: 8px;
                border-radius: 4px;
            }
            h4.byline {
              margin-top: 0px;
              margin-bottom: 16px;
              font-weight: 400;
              font-size: 17px;
              position: relative;
              left: -2px;
            }
            article figure {
              padding: 0;
              margin: 0;
              font-size: 0;
            }
            svg, amp-youtube, amp-iframe {
              display: none !important;
            }
            article figure img[srcset], img[isamp], img[srcset], img.lead-image, #wire-main-content img, picture, picture img {
              display: block !important;
              width: calc(100% + 36px) !important;
              max-height: 320px !important;
              object-fit: cover !important;
              position: relative;
              left: -18px;
            }
            .callout, .pullquote, blockquote {
              padding-left: 12px;
            }
            .pullquote, blockquote {
              border-left: 1px solid #CCC;
            }
            figcaption, caption {
              font-size: 14px;
              color: $seventyFivePercentCharcoal !important;
              padding-top: 0.5em;
            }
            figcaption cite,
            caption cite {
              font-size: 10px;
            }
            figcaption div, figcaption p,
            caption div, caption p {
              margin-top: 0.5em;
            }
            .i-amphtml-sizer {
              /* Techcrunch */
              display: none;
            }
            </style>
            </head>
            <body>
            $publisherRow
            <h1 class="title">${TextUtils.htmlEncode(title ?: "")}</h1>
            ${if (renderByline.isNotEmpty()) "<h4 class='byline'>by $renderByline</h4>" else ""}
            $firstImage
            $video
            <div id="wire-main-content">
            $content
            </div>
            <script>
            function removeSmallIntrinsicWidth(img) {
              if (img.naturalWidth < 50) {
                img.parentNode.removeChild(img);
                return true;
              }
              return false;
            }

            // Remove duplicate images caused by amp-img and img being duplicative
            const seenImageURLs = {}
            const toRemove = [];
            const matches = document.getElementsByTagName("img");
            for (let i = 0; i < matches.length; i++) {
              const img = matches[i];
              if (!img.classList.contains("publisher-favicon")) {
                if (img.width && img.width < 300) {
                  toRemove.push(img);
                  continue;
                }
                if (img.complete) {
                  if (removeSmallIntrinsicWidth(img)) {
                    continue;
                  }
                } else {
                  img.onload = () => removeSmallIntrinsicWidth(img);
                }
              }
              if (seenImageURLs[img.src]) {
                toRemove.push(img);
                continue;
              } else if (img.srcset) {
                const parts = img.srcset.split(",");
                for (const part of parts) {
                  const url = part.split(" ")[0];
                  if (seenImageURLs[url]) {
                    toRemove.push(img);
                    break;
                  }
                }
              }
              seenImageURLs[img.src] = true;
            };
            for (const img of toRemove) {
              img.parentNode.removeChild(img);
            }
            </script>
            </body>
            </html>
      """

            // This overload takes the HTML first and the fragment second, unlike the URL load
            // above, and is likewise run on the UI thread.
            Handler(Looper.getMainLooper()).post(
                    WebViewLoadTask(
                            html,
                            fragment
                    )
            )
        } else if (results?.get("event") == "readerRetry") {
            // For readerRetry, data is expected as an object and is only logged.
            val data = results["data"] as Map<String, String>
            GlobalRegistry.logger.log("Reader Mode failed to load: $data")
        } else if (results?.get("event") == "readerFailed") {
            // For readerFailed, data is expected as a plain string and gets the same log text as a
            // retry.
            val data = results["data"] as String
            GlobalRegistry.logger.log("Reader Mode failed to load: $data")
        }
    }
}
