package start

import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.feed.setttings.LocationPickerSheet
import ai.zalvilix.wire.models.Place
import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.location.Location
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import app.callbacks3.FragmentNavigator
import app.feed3.SheetLauncher
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.Tasks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** The location picker's current-location button; no fix tells the user, a fix orders the place search nearest first; without the location permission it asks for it. */
@RunWith(RobolectricTestRunner::class)
class DeviceLocationTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theDeviceLocationOrdersThePlaceSearch() {
        val app = AppDriver(compose)
        try {
            var fix: Location? = null
            val sheet = openPicker(app) { fix }
            // the user has allowed the app the device location
            shadowOf(app.context as Application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
            // no fix: the user is told so
            locate()
            app.settle(10000) { "Failed to get location" in texts(sheet.requireView().rootView) }
            assertTrue("Failed to get location" in texts(sheet.requireView().rootView))
            // a fix near Northgate: it shows, and the search sends it, so the nearest place comes first
            fix = Location("gps").apply { latitude = 47.7; longitude = -122.31 }
            locate()
            assertTrue(app.waitFor("47.7, -122.31"))
            assertNearestFirst(app, sheet)
        } finally {
            app.close()
        }
    }

    /** A later fetch that gets no fix keeps the earlier fix, so the place search still orders nearest first. */
    @Test
    fun aFetchWithoutAFixKeepsTheEarlierLocation() {
        val app = AppDriver(compose)
        try {
            var fix: Location? = Location("gps").apply { latitude = 47.7; longitude = -122.31 }
            val sheet = openPicker(app) { fix }
            shadowOf(app.context as Application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
            locate()
            assertTrue(app.waitFor("47.7, -122.31"))
            fix = null
            locate()
            app.settle(10000) { "Failed to get location" in texts(sheet.requireView().rootView) }
            assertNearestFirst(app, sheet)
        } finally {
            app.close()
        }
    }

    /** Without the location permission the button asks for it, and the fix is asked for once the user allows it. */
    @Test
    fun theButtonAsksForTheLocationPermission() {
        val app = AppDriver(compose)
        try {
            val fixes = ArrayList<Boolean>()
            openPicker(app) { Location("gps").apply { latitude = 47.7; longitude = -122.31 }.also { fixes += true } }
            locate()
            app.settle(10000) { shadowOf(app.current()).lastRequestedPermission != null }
            val request = shadowOf(app.current()).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.ACCESS_COARSE_LOCATION), request?.requestedPermissions?.toList())
            assertEquals(emptyList<Boolean>(), fixes)
            // the user allows it
            shadowOf(app.context as Application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
            compose.runOnUiThread { app.current().onRequestPermissionsResult(request!!.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED)) }
            assertTrue(app.waitFor("47.7, -122.31"))
        } finally {
            app.close()
        }
    }

    /**
     * Signs in and opens the picker. No screen of the app opens it: its own launcher (SheetLauncher kind 0) is started as its
     * caller would. Play services' fused provider doesn't run under Robolectric: a plain stand-in answers each fetch with [fix].
     */
    private fun openPicker(app: AppDriver, fix: () -> Location?): LocationPickerSheet {
        app.launch()
        app.signInByPhone("+16505550110")
        app.settle(10000) { runCatching { app.current() is MainActivity }.getOrDefault(false) }
        SheetLauncher(FragmentNavigator((app.current() as MainActivity).selectedTab.fragment), 0).invoke()
        app.settle(10000) { app.shown().any { it is LocationPickerSheet } }
        val sheet = app.shown().filterIsInstance<LocationPickerSheet>().single()
        sheet.fusedLocationClient = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, m, _ ->
            if (m.name == "getCurrentLocation") Tasks.forResult(fix()) else throw UnsupportedOperationException(m.name)
        } as FusedLocationProviderClient
        return sheet
    }

    /** The sheet header's current-location button: the only button without a text. */
    private fun locate() {
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and !hasText("", substring = true)).onLast().performClick()
    }

    /** The snackbar shows in the sheet's own window. */
    private fun texts(v: View): List<String> = (v as? TextView)?.let { listOf(it.text.toString()) } ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()

    /** The place search sends the fix near Northgate, so the nearest place comes first. */
    private fun assertNearestFirst(app: AppDriver, sheet: LocationPickerSheet) {
        app.type("h", compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size - 1)
        assertTrue(app.waitFor("Harborview"))
        assertEquals("Northgate", (sheet.results.first() as Place).title)
    }
}
