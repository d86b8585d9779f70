package app.article

import app.session2.UserSession

/** The session's UI preferences (text size, dark mode, browser choice), one per session, kept in its instanceCache. */
fun uiPreferences(session: UserSession): UiPreferences =
    session.instanceCache.getOrPut(UiPreferences::class) { UiPreferences(session.appPreferences) } as UiPreferences

/** The session's article request deduplicator, one per session so requests for the same URL are shared. */
internal fun articleRequestDeduplicator(session: UserSession): ArticleRequestDeduplicator =
    session.instanceCache.getOrPut(ArticleRequestDeduplicator::class) { ArticleRequestDeduplicator(session) } as ArticleRequestDeduplicator

/** [uiPreferences] of this session, as an extension. */
@JvmName("uiPreferencesOf")
internal fun UserSession.uiPreferences(): UiPreferences = uiPreferences(this)

/** The session's content rules (ContentRuleSetManager), one per session: made on first use, when it starts its refresh. */
internal fun UserSession.getViewModel(): ContentRuleSetManager =
    instanceCache.getOrPut(ContentRuleSetManager::class) { ContentRuleSetManager(this) } as ContentRuleSetManager
