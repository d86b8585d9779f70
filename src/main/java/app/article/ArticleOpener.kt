/*
 * Decides, for one article id, whether to show it in an in-app WebView fragment or in a Custom
 * Tab, and on the Custom Tab path builds and launches the whole tab intent. openArticle reads the
 * stored browser preference first and consults experiments only when no preference key exists. The
 * WebView path just hands a new fragment to the caller's callback. The Custom Tab path needs the
 * article in the session store, then attaches a session, menu items, a bottom toolbar and colours,
 * starts the activity and queues a mark-read request. Every call ends by asking the shared
 * connection to bind its service again.
 */
package app.article

import ai.zalvilix.wire.R
import ai.zalvilix.wire.articlegroup.ArticleGroupFragment
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.webview.ArticleFragment
import ai.zalvilix.wire.webview.customtab.CustomTabToolbarBroadcastReceiver
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.links.customTabsConnection as createCustomTabs
import androidx.core.content.ContextCompat as ActivityStarter
import app.customtab.AddToReadLater as AddToReadLaterAction
import app.customtab.CustomTabAction
import app.customtab.CustomTabHelper
import app.customtab.RemoveFromReadLater as RemoveFromReadLaterAction
import app.customtab.ReadRollbackHandler as ToolbarRefreshListener
import app.customtab.ViewComments as ViewCommentsAction
import errors.ReportedException
import app.experiments.ExperimentParser
import app.factory.newArticleFragment
import io.sentry.Sentry as f2_2
import kotlinx.coroutines.launch
import app.links.CustomTabsConnection
import app.callbacks2.AppScopes
import app.article.uiPreferences
import app.lambdas2.WireApi.Companion as ArticleOpenRequests
import app.session2.UserSession
import androidx.browser.customtabs.CustomTabColorSchemeParams.Builder as ColorSchemeBuilder
import androidx.browser.customtabs.CustomTabsIntent.Builder as CustomTabIntentBuilder
import app.analytics.analyticsFor as analytics

/**
 * Launch an article.
 *
 * This opener decides whether to open an article in chrome tabs or in webview. This is controlled
 * by a user preference for setting default browsing to the system browser, or by experiments
 * when no preference has been set.
 */
class ArticleOpener(
    internal val userSession: UserSession,
    private val context: Context,
) {
    /**
     * Both helpers are built once from userSession when the opener is constructed, so every
     * openArticle call reuses the same preferences object and connection.
     */
    private val browserPreferences: UiPreferences = uiPreferences(userSession)
    private val customTabs: CustomTabsConnection = createCustomTabs(userSession)

    /**
     * Check if we should open the article in a custom tab or webview, and dispatch them to the
     * correct handlers.
     */
    fun openArticle(
        articleId: String,
        source: SourceMapping,
        skipExperiment: Boolean,
        onWebViewArticle: (fragment: ArticleFragment) -> Unit,
    ) {
        val context = context

        // With skipExperiment set, the preference and experiment checks are bypassed entirely and
        // the article always goes to the WebView callback.
        if (skipExperiment) {
            onWebViewArticle(newArticleFragment(articleId, source))
        } else {
            val userPreference = browserPreferences
            val updatedExperiment = userSession

            // contains() is used instead of reading the boolean so that an explicit false from the
            // user still wins over experiments; only a missing key falls through to the experiment
            // branch.
            val useSystemBrowser = if (userPreference.sharedPreferences.contains("key_use_system_browser")) {
                // Use the user's existing preference if they've chosen one. This overrides
                // the experiment value.
                userPreference.isUseSystemBrowser()
            } else {
                val experiments = updatedExperiment.store.experiments
                // A flag stored at login picks which experiment applies: if it is true, the
                // new-user experiment decides, with false when it cannot be evaluated.
                if (userPreference.sharedPreferences.getBoolean(
                        "key_was_in_new_user_system_browser_experiment_at_login",
                        false,
                    )
                ) {
                    ExperimentParser.isEnabled(
                        experiments.newUserSystemWebview,
                        updatedExperiment,
                        false,
                    )
                } else {
                    // If defaultSystemWebview is absent or its "enabled" param yields no boolean,
                    // the chain falls back to isUseSystemBrowser() from the preferences.
                    experiments.defaultSystemWebview
                        ?.let { ExperimentParser.findParam(it, updatedExperiment, "enabled", true) }
                        ?.boolValue
                        ?: userPreference.isUseSystemBrowser()
                }
            }

            if (useSystemBrowser) {
                val articles = updatedExperiment.store.articles
                // The Custom Tab needs the article's url and saved state, so an article missing
                // from the store drops to the WebView fallback below.
                val article = articles.byId[articleId]

                if (article != null) {
                    // sessionCallbacks is passed to the browser session and also holds the
                    // isClosed flag and closeListeners list used further down.
                    val sessionCallbacks = ResponseHandler(
                        updatedExperiment,
                        articleId,
                        source,
                    )

                    // A null client gives a null session; the tab still opens below, but without
                    // engagement signals or the bottom toolbar.
                    val session = customTabs.client?.newSession(sessionCallbacks)

                    if (session == null) {
                        AppScopes.log.report(
                            ReportedException("Could not create Chrome Tabs session"),
                        )
                    } else {
                        val extras = Bundle.EMPTY
                        // A SecurityException from the browser service, which the session
                        // rethrows as UnsupportedOperationException, is treated as signals
                        // being unavailable, so the tab still opens.
                        val signalsAvailable = try {
                            // The same empty extras bundle is used for the availability check and
                            // for registering the callback.
                            session.isEngagementSignalsApiAvailable(extras)
                        } catch (e: UnsupportedOperationException) {
                            false
                        }
                        if (signalsAvailable) {
                            val signalsCallback = EngagementSignalsBinder(session, sessionCallbacks)
                            try {
                                session.setEngagementSignalsCallback(
                                    signalsCallback,
                                    extras,
                                )
                            } catch (e: UnsupportedOperationException) {
                                // Both the failed registration and the unavailable case log the
                                // same event name, so analytics counts them together.
                                analytics(updatedExperiment).logNamedEvent(
                                    "article_opener.chrome_tabs_engagement_signals_unavailable",
                                )
                            }
                        } else {
                            analytics(updatedExperiment).logNamedEvent(
                                "article_opener.chrome_tabs_engagement_signals_unavailable",
                            )
                        }
                    }

                    val url = Uri.parse(article.url)

                    // CustomTabsIntent.Builder accepts a null session, which launches the tab
                    // without binding it to this session.
                    val tabIntentBuilder = CustomTabIntentBuilder(session)

                    CustomTabHelper.configureCustomTabIntent(tabIntentBuilder, context)

                    // Exactly one read-later menu item is added, chosen by the current saved
                    // state: a saved article gets the remove action, an unsaved one gets the add
                    // action.
                    if (article.isSavedForLater) {
                        CustomTabHelper.addMenuAction(
                            tabIntentBuilder,
                            context,
                            RemoveFromReadLaterAction(article.id),
                        )
                    } else {
                        CustomTabHelper.addMenuAction(
                            tabIntentBuilder,
                            context,
                            AddToReadLaterAction(article.id),
                        )
                    }

                    // The comments menu item is added only when isExperimentEnabled is false,
                    // while the toolbar below receives isExperimentEnabled as isShowComments.
                    if (!updatedExperiment.isExperimentEnabled) {
                        CustomTabHelper.addMenuAction(
                            tabIntentBuilder,
                            context,
                            ViewCommentsAction(article.id),
                        )
                    }

                    // The toolbar refresh listener takes the session, so the secondary toolbar and
                    // its listener are set up only when a session exists.
                    if (session != null) {
                        val articleIntent = Intent(
                            /* packageContext = */ context,
                            /* cls = */ CustomTabToolbarBroadcastReceiver::class.java,
                        ).apply {
                            // The receiver reads the article id and source from these extras when
                            // a toolbar button is clicked.
                            putExtra("articleId", article.id)
                            putExtra("source", source)
                        }

                        // Extras are ignored when Android matches PendingIntents, so with request
                        // code 0 every call resolves to one PendingIntent and FLAG_UPDATE_CURRENT
                        // replaces its extras with the latest article. FLAG_MUTABLE lets the
                        // browser add the clicked view id to the broadcast.
                        val pendingIntent = PendingIntent.getBroadcast(
                            /* context = */ context,
                            /* requestCode = */ 0,
                            /* intent = */ articleIntent,
                            /* flags = */ PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
                        )

                        // Every known action's view id is registered as clickable, whether or not
                        // the remote views built below contain that view.
                        val buttonIds = CustomTabAction.byViewId.values
                            .map { it.viewId }
                            .toIntArray()

                        val isShowComments = updatedExperiment.isExperimentEnabled
                        val remoteViews = CustomTabHelper.createToolbarRemoteViews(
                            context,
                            article,
                            isShowComments,
                        )

                        // Bottom toolbar views, their clickable ids and the broadcast sent on click.
                        // These are the Custom Tabs secondary-toolbar extras: the views,
                        // their clickable ids and the click broadcast.
                        tabIntentBuilder.setSecondaryToolbarViews(
                                remoteViews,
                                buttonIds,
                                pendingIntent,
                            )

                        // The toolbar listener is queued on the connection's pendingUpdates, and a
                        // remover is attached to the session callbacks' close listeners so the
                        // listener can be taken off the connection when the tab closes.
                        val connection = createCustomTabs(updatedExperiment)
                        val toolbarListener = ToolbarRefreshListener(
                            updatedExperiment,
                            article,
                            context,
                            session,
                            buttonIds,
                            isShowComments,
                            pendingIntent,
                        )
                        connection.pendingUpdates.add(toolbarListener)
                        val listenerRemover = ListenerRemover(connection, toolbarListener)
                        // The remover is added only while the callbacks are not yet marked closed.
                        if (!sessionCallbacks.isClosed) {
                            sessionCallbacks.closeListeners.add(listenerRemover)
                        }
                    }

                    // Color.BLACK is 0xFF000000, so OR-ing sets the alpha byte to FF: a resource
                    // value of 0x80FFFFFF becomes opaque 0xFFFFFFFF. The secondary toolbar and
                    // divider colours keep the resource's own alpha.
                    val backgroundColour = Color.BLACK or
                        context.getColor(R.color.black_or_white_background)
                    val buttonBackgroundColour = context.getColor(R.color.black_or_white_background)
                    val barColour = Color.BLACK or
                        context.getColor(R.color.black_or_white_background)
                    val secondaryToolbarColour = context.getColor(R.color.black_or_white_background)

                    val colorSchemeBuilder = ColorSchemeBuilder().apply {
                        setToolbarColor(backgroundColour)
                        setSecondaryToolbarColor(buttonBackgroundColour)
                        setNavigationBarColor(barColour)
                        setNavigationBarDividerColor(secondaryToolbarColour)
                    }

                    tabIntentBuilder.setDefaultColorSchemeParams(colorSchemeBuilder.build())

                    // build() must come after all builder setup; the referrer header and the url
                    // are then applied to the built intent before it is started.
                    val customTabIntent = tabIntentBuilder.build()
                    CustomTabHelper.addReferrerHeader(customTabIntent, context)
                    customTabIntent.intent.data = url

                    ActivityStarter.startActivity(
                        context,
                        customTabIntent.intent,
                        customTabIntent.startAnimationBundle,
                    )

                    // Only the Custom Tab path marks the article read here, and enqueue(null)
                    // sends the request without a result callback.
                    ArticleOpenRequests
                        .markArticleRead(
                            updatedExperiment,
                            articleId,
                            source,
                            null,
                            null,
                        )
                        .enqueue(null)

                    AppScopes.log.info(
                        "Opened article $articleId in Chrome Tab",
                    )
                } else {
                    val errorMessage = "Article not found for $articleId, falling back to WebView"

                    // A missing article is reported before falling back, so the user still sees
                    // the article in the WebView.
                    f2_2.captureException(ReportedException(errorMessage))

                    onWebViewArticle(newArticleFragment(articleId, source))
                }
            } else {
                onWebViewArticle(newArticleFragment(articleId, source))
            }
        }

        // The application context is passed instead of the caller's context, so the launched
        // coroutine does not hold on to it; this runs after both the WebView and Custom Tab paths.
        val applicationContext = context.applicationContext
        AppScopes.appScope.launch {
            afterArticleOpened(applicationContext)
        }
    }

    /** Binds the Custom Tabs service again if it went away, so the next article finds a client. */
    private fun afterArticleOpened(applicationContext: Context) {
        customTabs.bindService(applicationContext)
    }

    companion object {

        /**
         * Uses no instance state: it packs the group id and source into the fragment's arguments,
         * then hands the fragment to onSuccess synchronously.
         */
        @JvmStatic
        fun openArticleGroup(
            articleGroupId: String,
            source: SourceMapping,
            onSuccess: (Fragment) -> Unit,
        ) {
            val fragment = ArticleGroupFragment()
            // The initial capacity of 2 matches the two entries put in below.
            val bundle = Bundle(2)
            bundle.putString("article_group_id", articleGroupId)
            bundle.putParcelable("source", source)
            fragment.arguments = bundle
            onSuccess(fragment)
        }
    }
}
