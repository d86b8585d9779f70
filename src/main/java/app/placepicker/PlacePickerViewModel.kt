/*
 * Drives place search by turning edits to input into a debounced query stream. Each query of three
 * or more characters goes to /search/places as parameter q. The outcome is written to results, and
 * isLoading is toggled around each request, both as Compose state. collectLatest cancels the
 * handling of an older query when a newer one arrives.
 */
package app.placepicker

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.responses.PlacePickerSearchResponse
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.text.input.TextFieldValue
import app.lambdas2.WireApi
import app.network.Failure
import app.network.Success
import app.executor.ApiClient
import app.session2.UserSession
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class PlacePickerViewModel(
    private val userSession: UserSession,
    private val api: WireApi = WireApi.primary,
) : ScreenModel {
    /**
     * Set to true before a request is built and back to false once its result has been mapped.
     */
    val isLoading = mutableStateOf(false)

    /**
     * Starts as Initial and is replaced by NoResults, Results or SearchFailed after each search.
     */
    val results = mutableStateOf<PlacePickerState>(Initial)
    val input = mutableStateOf(TextFieldValue())

    init {
        // Runs in screenModelScope, so the observation ends when the screen model is disposed.
        screenModelScope.launch {
            // For example, typing "caf" and pausing 320 ms emits "caf", which triggers a search.
            // Deleting back to "ca" resets the state to Initial.
            snapshotFlow { input.value }
                .map { it.text }
                // Wait until typing pauses before searching.
                .debounce(320L)
                .collectLatest { query ->
                    // Queries shorter than three characters go back to the initial state.
                    if (query.length >= 3) {
                        searchPlaces(query)
                    } else {
                        results.value = Initial
                        isLoading.value = false
                    }
                }
        }
    }

    private suspend fun searchPlaces(query: String) {
        isLoading.value = true

        val request = ApiClient.newRequestBuilder(userSession).apply {
            path("/search/places")
            addStringParam("q", query)
            responseClass(PlacePickerSearchResponse::class.java)
            errorClass(EmptyError::class.java)
        }.build()
        request.addCallbacks()
        val result = ApiClient.execute(request)

        when (result) {
            is Success -> {
                // The cast matches the responseClass set on the request.
                val response = result.value as PlacePickerSearchResponse
                results.value =
                    if (response.places.isEmpty()) {
                        NoResults
                    } else {
                        Results(response.places)
                    }
            }

            is Failure -> {
                results.value = SearchFailed
            }
        }

        // Reached after either branch, so the flag clears on both success and failure.
        isLoading.value = false
    }
}
