/*
 * Shows the user's push settings as a list of switches inside a bottom sheet and sends the toggled
 * values back. onCreate requests the settings, and the result goes to PushSettingsLoadedCallback.
 * The list is drawn from the push settings held in the user session. Each switch writes into
 * changedValues, which overrides the session value for display. Done calls save, which sends only
 * changedValues. Cancel finishes navigation without sending anything, so the local changes are
 * dropped.
 */
package ai.zalvilix.wire.activity

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.common.navigation.BottomSheetUtils
import ai.zalvilix.wire.models.responses.PushSettingEntry
import ai.zalvilix.wire.models.responses.PushSettingsResponse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource

import callbacks.PushSettingsLoadedCallback
import callbacks.PushSettingsSavedCallback

import e2.t1_2

import flags.EnabledFlagInt

import handlers.SaveErrorHandler
import handlers.SaveSuccessHandler

import navigation.NavControllerLocator

import network.ApiRequestBuilder

import session.FragmentSessions

import ui.listItemPadding

class PushSettingsFragment : WireFragment()
{
    /**
     * Holds only the keys toggled in this fragment instance. It is a snapshot map, so a write
     * recomposes the rows that read it. It starts empty whenever the fragment is created, because
     * savedInstanceState is not used to restore it.
     */
    val changedValues = SnapshotStateMap<String, EnabledFlagInt>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        return ComposeView(requireContext()).apply {
            setContent {
                // Makes the user session available to the composables below through
                // LocalUserSession.
                CompositionLocalProvider(
                    FragmentSessions.LocalUserSession provides FragmentSessions.userSession(this@PushSettingsFragment)
                ) {
                    PushSettingsList()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        val userSession = FragmentSessions.userSession(this)
        ApiRequestBuilder.create(userSession).apply {
            path("/user/push/settings")
            responseType = PushSettingsResponse::class.java
        }.build().apply {
            success(onSuccess = PushSettingsLoadedCallback(userSession))
        }.execute(null)
    }

    override fun configureBottomSheet()
    {
        BottomSheetUtils.findHost(this)?.apply {
            setIcon(0)

            this@PushSettingsFragment.getString(R.string.title_push_settings).let { setTitle(it) }
            this@PushSettingsFragment.getString(R.string.done).let { setDoneText(it) }
            // Done goes through save, while Cancel only finishes navigation, so no request is made
            // on cancel.
            onDone = this@PushSettingsFragment::save
            this@PushSettingsFragment.getString(R.string.cancel).let { setCancelText(it) }
            onCancel = { NavControllerLocator.find(this@PushSettingsFragment).finish(0, null) }
        }

        BottomSheetUtils.findBehavior(this)?.apply {
            H = true
            D(3)
        }
    }

    private fun save()
    {
        val userSession = FragmentSessions.userSession(this)
        ApiRequestBuilder.create(userSession).apply {
            method = 1
            path("/user/push/settings")
            // Only toggled keys are sent. If one switch is flipped off, the body is {"settings":
            // {key: OFF}} and untouched keys are left out. If nothing was toggled, an empty map is
            // sent.
            body(mapOf("settings" to changedValues))
            responseType = PushSettingsResponse::class.java
        }.build().apply {
            success(onSuccess = PushSettingsSavedCallback(userSession))
            success(
                onError = SaveErrorHandler(this@PushSettingsFragment),
                onSuccess = SaveSuccessHandler(this@PushSettingsFragment)
            )
        }.execute(this)
    }

    @Composable
    fun PushSettingsList()
    {
        LazyColumn(
            modifier = t1_2.c(Modifier.fillMaxWidth())
        ) {
            // Rows come from the session's settings rather than from a response directly, so the
            // list shows whatever the session holds when this composes.
            val pushSettings = FragmentSessions.userSession(this@PushSettingsFragment).settings.pushSettings
            // Keying rows by the setting key keeps each row tied to its setting if the list
            // changes.
            items(pushSettings, key = { it.key }) { entry ->
                PushSettingRow(entry)
            }
        }
    }

    @Composable
    fun PushSettingRow(entry: PushSettingEntry)
    {
        Row(
            modifier = Modifier.fillMaxWidth().listItemPadding(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = entry.label, modifier = Modifier.weight(1f), color = colorResource(R.color.text))

            // Locally changed values take precedence over the value loaded from the server
            val checked = changedValues.getOrDefault(entry.key, entry.value) == EnabledFlagInt.ON
            // A toggle always stores an explicit ON or OFF, even when it matches the session
            // value, so flipping a switch twice still sends that key on save.
            Switch(
                checked = checked,
                onCheckedChange = { isChecked ->
                    changedValues[entry.key] = if (isChecked) EnabledFlagInt.ON else EnabledFlagInt.OFF
                }
            )
        }
    }
}
