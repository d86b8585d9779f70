/*
 * Carries one WeatherCard as a section model tagged with BaseContentMarker.
 */
package app.feed3

import ai.zalvilix.wire.models.WeatherCard

data class WeatherSectionViewModel(
    val weather: WeatherCard
) : BaseContentMarker {
    /**
     * The label says WeatherViewModel instead of the class name, unlike the generated data-class
     * default.
     */
    override fun toString(): String {
        return "WeatherViewModel(weather=" + weather + ")"
    }
}
