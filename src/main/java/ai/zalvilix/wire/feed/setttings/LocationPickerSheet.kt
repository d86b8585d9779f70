/*
 * Lets the user pick a home location from a bottom sheet, either by search or by device position.
 * Typing into query feeds a debounced flow that starts place searches. The header button asks for
 * the coarse location permission and, once it is granted, fetches one device fix. selectedLocation
 * drives isMapVisible through a second debounced flow. Choosing a place posts it to the server,
 * hands the answer to the store, notifies location listeners and closes the sheet. Both flows
 * start in onCreate and run in the fragment's lifecycleScope until the fragment is destroyed.
 */
package ai.zalvilix.wire.feed.setttings

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import android.Manifest
import android.location.Location
import android.os.Bundle
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.lifecycle.lifecycleScope
import app.AppServices
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import app.reading.ui.obtainStateHolder
import session.userSession
import app.feed.screenHeightPx
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import androidx.activity.result.contract.ActivityResultContracts
import ai.zalvilix.wire.common.navigation.findBottomSheetBehavior
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState
import kotlin.time.Duration.Companion.seconds
import ai.zalvilix.wire.models.Place
import ai.zalvilix.wire.models.UpdateHomeLocationResponse
import app.executor.ApiClient
import app.lambdas2.ResponseHandler2
import app.network.HttpMethod
import events.UserLocationChangedEvent
import feed.locationpicker.DeviceLocationFetcher
import feed.locationpicker.PlaceSearchJob
import org.greenrobot.eventbus.EventBus

class LocationPickerSheet : WireComposeFragment() {

    /**
     * Set at the end of onCreate, so fetchDeviceLocation must not run before then.
     */
    lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Registering in a field initializer keeps this ahead of the fragment's creation, as the
     * Activity Result API requires; a refused permission does nothing.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> if (granted) fetchDeviceLocation() }

    /**
     * These are Compose state, so both the UI and the snapshotFlows in onCreate see each change.
     */
    var query by mutableStateOf("")
    var selectedLocation by mutableStateOf<Location?>(null)
    var isSearching by mutableStateOf(false)
    var isMapVisible by mutableStateOf(false)

    /**
     * Keyed by query text: a trimmed query already present here is not searched again.
     */
    val listState = SnapshotStateMap<Any, Any>()
    val results = mutableStateListOf<Any>()

    override fun onViewReady() {
        findBottomSheetBehavior(this)?.apply {
            // The peek height is 60% of the screen height in pixels; for example, 2000 px gives
            // 1200.
            setPeekHeight((screenHeightPx() * 0.6).toInt())
        }

        findBottomSheetHostState(this)?.apply {
            setVisibility(0)
            setTitle(getString(R.string.locations))
            showsCustomContent.value = true
            // The header shows a current-location button that asks for the location permission
            // through the launcher, which fetches once it is granted.
            headerContent.value = {
                CurrentLocationButton(onClick = { resultLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION) })
            }
            addAction(getString(R.string.close))

            onSave = { host.dismiss() }
        }
    }

    @Composable
    override fun Content() {
        Surface(
            modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
            color = Color.Transparent,
        ) {
            LocationPickerContent(sheet = this)
        }
    }

    /**
     * Each request is logged, then a single balanced-power fix is asked for. The token is never
     * cancelled. A null result (no fix) hides the map and keeps selectedLocation. On failure the
     * selection is left unchanged.
     */
    fun fetchDeviceLocation() {
        userSession().obtainStateHolder().logNamedEvent("location_picker_fetch_device_location")

        fusedLocationClient
            .getCurrentLocation(Priority.PRIORITY_BALANCED_POWER_ACCURACY, CancellationTokenSource().token)
            .addOnSuccessListener { location: Location? ->
                DeviceLocationFetcher(this, location)()
            }
    }

    /**
     * Makes [place] the user's home location; the answer's weather card goes to the store, the
     * local feeds reload and the sheet closes.
     */
    fun selectPlace(place: Place) {
        val request = ApiClient.newRequest(userSession())
        request.setMethod(HttpMethod.POST)
        request.setPath("/places/update_home_location")
        request.setBody(mapOf("place_id" to place.id))
        request.setResponseClass(UpdateHomeLocationResponse::class.java)
        val call = request.build()
        // Only success is handled here. The store is updated before UserLocationChangedEvent is
        // posted, and the host is dismissed last.
        call.addCallbacks(onSuccess = { response: UpdateHomeLocationResponse ->
            ResponseHandler2(userSession(), 12).invoke(response)
            EventBus.getDefault().post(UserLocationChangedEvent())
            findBottomSheetHostState(this)?.host?.dismiss()
        })
        call.enqueue(this)
    }

    @OptIn(FlowPreview::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // snapshotFlow emits only when query changes, and debounce passes a value only after 0.3 s
        // without a newer one. For example, typing "Par" then "Paris" within that time searches
        // only "Paris". Trimming turns "  " into "", which clears isSearching and sends no search.
        snapshotFlow { query }
            .debounce(0.3.seconds)
            .map { it.trim() }
            .onEach { text ->
                isSearching = text.isNotEmpty()
                // A query not searched before is sent, with the device location when there is one.
                if (isSearching && text !in listState) PlaceSearchJob(this)(text to selectedLocation)
            }
            .launchIn(lifecycleScope)
        // isMapVisible follows whether a location is set, but only once the location has stayed
        // unchanged for 0.3 s.
        snapshotFlow { selectedLocation }
            .debounce(0.3.seconds)
            .onEach { location -> isMapVisible = location != null }
            .launchIn(lifecycleScope)
        // requireActivity() throws if the fragment is not attached; onCreate runs after
        // attachment.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
    }
}
