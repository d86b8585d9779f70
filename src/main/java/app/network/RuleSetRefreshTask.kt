/*
 * Runs one of two deferred jobs picked by kind, casting target to the type that job needs. Kind 3
 * widens the touch area of each visible button in a ButtonRowView by its touchPadding, and routes
 * the row's touches through one composite delegate. Kind 7 loads content rules from the session's
 * JSON store, or the bundled rules, into the manager's list. It then fetches fresh rule sets and
 * the init script from the server, and stores and swaps them in on success. Any other kind throws.
 */
package app.network

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import touch.CompositeTouchDelegate
import widgets.ButtonRowView
import ai.zalvilix.wire.models.responses.RulesResponse
import ai.zalvilix.wire.webview.CachedRulesSet
import app.article.ContentRuleSetManager
import app.enums.WebBridgeMessage
import app.executor.ApiClient
import shared.GlobalRegistry

// kind selects which deferred action runs against target
class RuleSetRefreshTask(val kind: Int, val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                // A target of any other type fails this cast with ClassCastException.
                val row = target as ButtonRowView
                val root = row.binding.root
                val composite = CompositeTouchDelegate(root)
                val binding = row.binding
                binding.root.touchDelegate = composite
                val buttons = listOf<View>(binding.firstButton, binding.secondButton, binding.thirdButton)
                val rect = Rect()
                for (button in buttons) {
                    if (button.visibility != View.VISIBLE) {
                        continue
                    }
                    // The hit rect is in the parent's coordinates. For example, bounds of
                    // 10,20,110,60 with padding 8 become 2,12,118,68.
                    button.getHitRect(rect)
                    val padding = row.touchPadding
                    rect.left = rect.left - padding
                    rect.top -= padding
                    rect.right += padding
                    rect.bottom += padding
                    // TouchDelegate keeps the bounds it is given, so each one gets its own copy
                    composite.delegates.add(TouchDelegate(Rect(rect), button))
                }
            }
            7 -> refreshRuleSets()
            // The other kinds were inlined library tasks (Compose semantics and accessibility,
            // media, input and similar); the app creates only kinds 3 and 7 here.
            else -> throw IllegalArgumentException("Unknown RuleSetRefreshTask kind " + kind)
        }
    }

    private fun refreshRuleSets() {
        val manager = target as ContentRuleSetManager
        try {
            val session = manager.userSession
            // The stored rules are read before any network call, so the manager has rules even
            // when the fetch below fails or returns early.
            var cached = session.jsonStore().read(CachedRulesSet::class.java, "content_rules_v0")
            if (cached == null) {
                cached = ContentRuleSetManager.loadBundledRules()
            }
            val rules = manager.rules
            try {
                if (cached != null) {
                    // Clearing first makes the cached set replace the current list rather than add
                    // to it.
                    rules.clear()
                    rules.addAll(cached.rules)
                    val log = GlobalRegistry.logger
                    log.tag("RuleSetManager")
                    log.info("Loaded content rules from cache")
                }
                manager.cachedScript = session.jsonStore().read(String::class.java, "initjs_raw_v0")

                val request = ApiClient.forSession(session)
                request.method = HttpMethod.GET
                request.path("/config/rulesets")
                request.responseClass = RulesResponse::class.java
                val rulesets = (request.build().executeBlocking() as RulesResponse).rulesets
                // Without a "content" rule set, the task stops here and keeps the cached rules and
                // script.
                val content = rulesets.firstOrNull { it.key == "content" } ?: return
                val click = rulesets.firstOrNull { it.key == "click" }

                // A null content fetch also stops the task, before anything is stored or replaced.
                val contentRules = ContentRuleSetManager.fetchContentRules(content.url) ?: return
                val clickRules = if (click != null) ContentRuleSetManager.fetchContentRules(click.url) else null

                // Click rules come before content rules. For example, 2 click rules and 5 content
                // rules give 7 rules, with the click rules first.
                val allRules = (clickRules ?: emptyList()) + contentRules
                val updated = CachedRulesSet(content.key, content.updatedAt, allRules)
                val log = GlobalRegistry.logger
                log.tag("RuleSetManager")
                log.info("Fetched ${contentRules.size} content rules")
                log.tag("RuleSetManager")
                // When there is no click rule set, this logs the size as null.
                log.info("Fetched ${clickRules?.size} click rules")
                val initJsRuleset = rulesets.firstOrNull { it.type == WebBridgeMessage.INIT_JS }
                if (initJsRuleset != null) {
                    val remoteUrl = initJsRuleset.url
                    val fetchLog = GlobalRegistry.logger
                    fetchLog.tag("RuleSetManager")
                    fetchLog.info("Fetching initjs from $remoteUrl")
                    val script = ContentRuleSetManager.fetchRawJs(remoteUrl)
                    // A null fetch result leaves both the in-memory script loaded above and the
                    // cached copy untouched.
                    if (script != null) {
                        manager.cachedScript = script
                        fetchLog.tag("RuleSetManager")
                        fetchLog.info("Completed fetch of initjs from $remoteUrl")
                        session.jsonStore().writeTyped(script, "initjs_raw_v0", String::class.java)
                    }
                }
                // The merged set is stored first, then it replaces the in-memory list.
                session.jsonStore().writeTyped(updated, "content_rules_v0", CachedRulesSet::class.java)
                rules.clear()
                rules.addAll(allRules)
            } catch (e: ApiException) {
                val log = GlobalRegistry.logger
                log.tag("RuleSetManager")
                log.error(e, "Failed to fetch rule sets")
            }
        } catch (e: ApiException) {
            val log = GlobalRegistry.logger
            log.tag("RuleSetManager")
            log.error(e, "Failed to fetch rule sets")
        }
    }
}

