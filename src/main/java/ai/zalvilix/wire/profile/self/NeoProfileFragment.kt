/*
 * Shows the signed-in user's profile and loads its data. On first creation, onCreate enqueues
 * requests for current invites, the profile and the stats, each with a session-bound handler.
 * Content stores a composition-scoped coroutine scope, runs a disposable effect and a one-time
 * load job, and draws the themed content for the current user. canDismiss reads the scroll state
 * and launches a refresh job through that stored scope.
 */
package ai.zalvilix.wire.profile.self

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.models.responses.CurrentInvitesResponse
import ai.zalvilix.wire.models.responses.ProfileResponse
import ai.zalvilix.wire.models.responses.StatsResponse
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import analytics.ConfigSource
import app.host.findToolbar
import app.callbacks3.Dismissible
import app.devsettings.ui.NeoProfileLambda
import app.devsettings.ui.NeoProfileLoadJob
import app.devsettings.ui.NeoProfileRefreshJob
import app.devsettings.ui.ProfileTabsProvider
import app.enums.MainTab
import app.executor.ApiClient
import app.feed5.ContentLambda2
import app.lambdas2.ResponseHandler2
import app.network.HttpMethod
import app.session2.requireUserSession
import app.ui.theme.SocialActionButton.SocialActionButton as WireTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NeoProfileFragment : WireComposeFragment(), Dismissible, ConfigSource {

    /**
     * Null until Content first composes, and cancelled along with the composition that created it.
     */
    var scope: CoroutineScope? = null
    /**
     * Scroll position, starting at 0, that canDismiss checks to decide whether to handle the back
     * press itself.
     */
    val backStack = ScrollState(0)

    /**
     * The NONE mode skips locking, so the value is built once on first access and must only be
     * read from one thread.
     */
    @JvmField val profileLazy = lazy(LazyThreadSafetyMode.NONE, ProfileTabsProvider(this, 3))
    /**
     * Derived states recompute when the snapshot state they read changes, and the index passed to
     * ProfileTabsProvider selects which value each field produces.
     */
    @JvmField val statsLazy = derivedStateOf(ProfileTabsProvider(this, 1))
    @JvmField val invitesLazy = lazy(LazyThreadSafetyMode.NONE, ProfileTabsProvider(this, 5))
    @JvmField val profileState = derivedStateOf(ProfileTabsProvider(this, 2))
    val profileSnapshot = mutableStateOf(emptyList<Any>())
    val statsState = derivedStateOf(ProfileTabsProvider(this, 4))

    override fun onViewReady() {
        val tb: View? = findToolbar(this)
        tb?.setVisibility(8)
    }

    @Composable
    override fun Content() {
        scope = rememberCoroutineScope()
        val session = requireUserSession(this)
        val me = session.holder.currentUser
        // Both effects are keyed on Unit, so each starts once when Content enters composition and
        // is disposed or cancelled when it leaves.
        DisposableEffect(Unit, NeoProfileLambda(this, 0) as androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult)
        LaunchedEffect(Unit) { NeoProfileLoadJob(this@NeoProfileFragment).run() }
        WireTheme(content = ContentLambda2(this, 15, me) as @Composable () -> Unit)
    }

    // Handles the back press itself while the profile is scrolled away from the top.
    override fun canDismiss(): Boolean {
        // Example: at a value of 120 the refresh job is launched and true is returned, while at 0
        // the method returns false. If scope is still null, the launch is skipped but true is
        // still returned.
        return if (backStack.value > 0) {
            scope?.launch { NeoProfileRefreshJob(this@NeoProfileFragment).run() }
            true
        } else {
            false
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Requests are only issued on first creation, not on state restore.
        if (bundle == null) {
            val session = requireUserSession(this)
            val builder = ApiClient.newRequest(session)
            builder.method = HttpMethod.GET
            builder.setPath("/invites/current")
            val requestClass = CurrentInvitesResponse::class.java
            builder.responseClass = requestClass
            var request = builder.build()
            request.addCallbacks(onSuccess = ResponseHandler2(session, 7))
            request.enqueue(null)

            val session2 = requireUserSession(this)
            val builder2 = ApiClient.newRequest(session2)
            builder2.method = HttpMethod.GET
            builder2.setPath("/user/profile")
            val requestClass2 = ProfileResponse::class.java
            builder2.responseClass = requestClass2
            request = builder2.build()
            request.addCallbacks(onSuccess = ResponseHandler2(session2, 15))
            val cb = NeoProfileLambda(this, 1)
            // Only the profile request registers fragment callbacks, for both error and success,
            // and they are added after the session handler.
            request.addCallbacks(onError = cb, onSuccess = NeoProfileLambda(this, 2))
            request.enqueue(null)

            val session3 = requireUserSession(this)
            val builder3 = ApiClient.newRequest(session3)
            builder3.setPath("/user/stats")
            val requestClass3 = StatsResponse::class.java
            builder3.responseClass = requestClass3
            // Only the stats request names an error class, EmptyError, for its failure response.
            val errorClass = EmptyError::class.java
            builder3.errorClass = errorClass
            request = builder3.build()
            request.addCallbacks(onSuccess = ResponseHandler2(session3, 25))
            request.enqueue(null)
        }
    }

    override fun getTitle(): String {
            return MainTab.PROFILE_TAB.value
        }

    override fun getValues(): MutableMap<Any?, Any?> {
            // Both values are read from the session on every call and turned into strings, and a
            // new mutable map is returned each time.
            val pair = Pair("needs_identity", requireUserSession(this).holder.currentUser.needsIdentity.toString())
            val pair3 = Pair("in_social_gate", requireUserSession(this).holder.isInSocialMainGate.toString())
            return mutableMapOf<Any?, Any?>(pair, pair3)
        }
}
