/*
 * Holds content-blocking rules and answers which CSS selectors should hide elements on a page URL.
 * Building the manager schedules a RuleSetRefreshTask that holds it. The companion functions
 * download raw JS or a JSON rule list over the shared HTTP client, or parse a bundled asset into a
 * CachedRulesSet. Network IOExceptions are logged and turned into null, so callers must handle a
 * missing result. matchingCssSelectors reads rules as it stands at call time.
 */
package app.article

import ai.zalvilix.wire.webview.CachedRulesSet
import ai.zalvilix.wire.webview.Rule
import app.network.RuleSetRefreshTask
import app.session2.UserSession
import app.support.AppGlobals
import com.squareup.moshi.Types
import okhttp3.Request
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlin.text.Charsets
import shared.GlobalRegistry

internal class ContentRuleSetManager(val userSession: UserSession) {
    val rules = ArrayList<Rule>()
    var cachedScript: String? = null

    companion object {
        /**
         * Returns the response body as text, or null when the call or the body read throws
         * IOException. An HTTP error status still returns its body, since execute does not throw
         * for it.
         */
        fun fetchRawJs(url: String): String? {
            val logger = GlobalRegistry.lock
            logger.tag("RuleSetManager")
            logger.info("Fetching raw JS from $url")
            val builder = Request.Builder()
            builder.url(url)
            val request = builder.build()
            val response = try {
                AppGlobals.httpClient.newCall(request).execute()
            } catch (e: IOException) {
                val errorLogger = GlobalRegistry.lock
                errorLogger.tag("RuleSetManager")
                errorLogger.error(e, "Failed to fetch content rules")
                return null
            }
            return try {
                // use closes the response whether the read succeeds or throws.
                response.use {
                    it.body!!.string()
                }
            } catch (e: IOException) {
                val errorLogger = GlobalRegistry.lock
                errorLogger.tag("RuleSetManager")
                errorLogger.error(e, "Failed to fetch content rules")
                null
            }
        }

        /**
         * Streams the body straight into Moshi as a List<Rule>. A JSON null body yields null, and
         * an IOException from the call or the read is logged and yields null.
         */
        fun fetchContentRules(url: String): List<Rule>? {
            val logger = GlobalRegistry.lock
            logger.tag("RuleSetManager")
            logger.info("Fetching content rules from $url")
            val builder = Request.Builder()
            builder.url(url)
            val request = builder.build()
            return try {
                val response = AppGlobals.httpClient.newCall(request).execute()
                response.use {
                    // Types.newParameterizedType builds the List<Rule> type at runtime, because
                    // the generic argument is erased and Moshi needs it to choose the element
                    // adapter.
                    AppGlobals.moshi.adapter<List<Rule>>(Types.newParameterizedType(List::class.java, Rule::class.java))
                        .fromJson(it.body!!.source()) as List<Rule>?
                }
            } catch (e: IOException) {
                val errorLogger = GlobalRegistry.lock
                errorLogger.tag("RuleSetManager")
                errorLogger.error(e, "Failed to fetch content rules")
                null
            }
        }

        /**
         * Reads the asset js/content_rules.json as UTF-8 and returns CachedRulesSet("content", 1L,
         * rules). JSON null gives null, and any exception, such as a missing asset, propagates to
         * the caller.
         */
        fun loadBundledRules(): CachedRulesSet? {
            return try {
                val reader = InputStreamReader(
                    AppGlobals.appContext.assets.open("js/content_rules.json"),
                    Charsets.UTF_8
                )
                // InputStreamReader is never a BufferedReader, so this always wraps the reader in
                // an 8192-char buffer.
                val reader2 = reader as? BufferedReader ?: BufferedReader(reader, 8192)
                // use closes the reader, and with it the asset stream, after readText.
                val rawJson = reader2.use { it.readText() }
                val jsonAdapter = AppGlobals.moshi.adapter<List<Rule>>(Types.newParameterizedType(
                    List::class.java,
                    Rule::class.java
                ))
                val rules = jsonAdapter.fromJson(rawJson) as List<Rule>?
                if (rules != null) {
                    CachedRulesSet("content", 1L, rules)
                } else {
                    null
                }
            } catch (e: Throwable) {
                throw e
            }
        }

    }

    init {
        // The task is queued from the constructor, so every new manager starts a refresh.
        AppGlobals.scheduler.execute(RuleSetRefreshTask(7, this@ContentRuleSetManager))
    }

    /**
     * A rule matches only when its URL regex is found anywhere in url, its resource types include
     * "document" and its action type is css-display-none. Rules with no regex or no resource types
     * are skipped. For example, a regex of "news" matches every URL that contains "news".
     */
    fun matchingCssSelectors(url: String): List<String> {
        val matches = this@ContentRuleSetManager.rules.filter { rule ->
            val urlRegex = rule.trigger.urlFilterRegex
            urlRegex != null && urlRegex.containsMatchIn(url)
        }.filter {
            val docValues = it.trigger.resourceTypes ?: return@filter false
            "document" in docValues && it.action.type == "css-display-none"
        }
        // Selectors come out in rule order, and duplicates are kept.
        return matches.map { it.action.selector }
    }
}
