/*
 * Fetches the user's negative publisher preferences once, when the fragment is created, and shows
 * them in a bottom sheet titled with the blocked publishers string. The content sits in a
 * transparent surface that takes part in nested scrolling. The response fills a snapshot state
 * list that PublisherSettingsContent reads, so the list starts empty and recomposes when results
 * arrive. The sheet's primary button closes it by navigating back.
 */
package ai.zalvilix.wire.profile.self

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.common.navigation.BottomSheetUtils
import ai.zalvilix.wire.models.PublisherSettingItem
import ai.zalvilix.wire.models.PublisherSettingsResponse
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import api.newRequest
import auth.session
import design.Dimensions
import navigation.NavControllerLocator

class PublisherSettingsFragment : WireFragment() {

    /**
     * Compose tracks changes to this list, so the clear and addAll in the callback update the
     * composed content.
     */
    val settingItems = mutableStateListOf<PublisherSettingItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Issued in onCreate rather than onCreateView, so recreating the view does not repeat the
        // request.
        val request = newRequest(session).apply {
            method = 2
            url("/user/preferences/negative")
            returnClass = PublisherSettingsResponse::class.java
        }.build()
        request.execute {
            // Cleared first so that a result replaces any items already present instead of adding
            // to them.
            settingItems.clear()
            settingItems.addAll(it.safeNegativeImplicitPreferences)
        }
        request.bindTo(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).also {
            it.setContent {
                Surface(
                    modifier = Modifier
                        .nestedScroll(rememberNestedScrollInteropConnection())
                        .padding(horizontal = Dimensions.horizontalPadding),
                    color = Color.Transparent
                ) {
                    PublisherSettingsContent(settingItems)
                }
            }
        }
    }

    override fun setupBottomSheet() {
        BottomSheetUtils.findBehavior(this)?.also { bottomSheetBehavior ->
            bottomSheetBehavior.H = true
            bottomSheetBehavior.D(3)
        }
        BottomSheetUtils.findHost(this)?.apply {
            desiredPeekHeight(0)
            showTitle(getString(R.string.blocked_publishers))
            showPrimaryButton(getString(R.string.close))
            // The nav controller for this fragment is looked up when the button is clicked, not
            // when the sheet is set up.
            onPrimaryClick = { NavControllerLocator[this@PublisherSettingsFragment].navigateBack(0, null) }
        }
    }
}
