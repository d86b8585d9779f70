/*
 * Runs a place search for the location picker by posting the query to /places/search and putting
 * the returned places into the sheet's results. The query's listState entry is true while the
 * request is pending and returns to false on either error or success, so each query's loading flag
 * is cleared whichever way the call ends.
 */
package feed.locationpicker

import ai.zalvilix.wire.feed.setttings.LocationPickerSheet
import ai.zalvilix.wire.models.PlaceSearchResponse
import android.location.Location
import app.executor.ApiClient
import app.network.HttpMethod
import app.session2.UserSessionLookup

internal class PlaceSearchJob(private val sheet: LocationPickerSheet) {
    operator fun invoke(searchTerm: Pair<String, Location?>) {
        val (query, locationToSearch) = searchTerm
        sheet.listState[query] = true

        val userSession = UserSessionLookup.requireUserSession(sheet)

        val searchBody = mutableMapOf<String, Any>("query" to query)

        // A null location leaves the body as only {query=...}, so the search is sent without a
        // coordinate.
        if (locationToSearch != null) {
            searchBody["coordinate"] = mapOf(
                "latitude" to locationToSearch.latitude,
                "longitude" to locationToSearch.longitude
            )
        }

        val request = ApiClient.newRequest(userSession)
        request.setMethod(HttpMethod.POST)
        request.setPath("/places/search")
        request.setBody(searchBody)
        request.setResponseClass(PlaceSearchResponse::class.java)
        val call = request.build()
        call.addCallbacks(
            onError = {
                sheet.listState[query] = false
            },
            onSuccess = { response: PlaceSearchResponse ->
                sheet.listState[query] = false
                // The places found replace the listed results.
                sheet.results.clear()
                sheet.results.addAll(response.places)
            })
        call.enqueue(null)
    }
}
