/*
 * Compose row with a location link on the left and the current-weather icon and temperature on the
 * right. Tapping the location opens the weather screen through the navigator, and tapping the
 * temperature opens the unit options. The icon is looked up in weatherIcons by the code at the end
 * of the icon URL. The temperature is converted and rounded for the chosen unit.
 */
package app.feed3

import ai.zalvilix.wire.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.host.LocalHostFragment
import app.navigation.WireNavigator
import app.session2.UserSessionLookup.LocalUserSession
import app.enums.TempUnit
import app.ui.modifier.clickableArea

/**
 * Codes with separate day and night art carry a suffix ("02d", "02n"); every other entry is a
 * two-character key matched by prefix.
 */
val weatherIcons =
    mapOf(
        "01" to R.drawable.sunny,
        "02d" to R.drawable.partly_cloudy_day,
        "02n" to R.drawable.partly_cloudy_night,
        "03" to R.drawable.cloudy,
        "04" to R.drawable.cloudy,
        "09" to R.drawable.rainy,
        "10" to R.drawable.rainy,
        "11" to R.drawable.thunderstorm,
        "13" to R.drawable.ac_unit,
        "50" to R.drawable.foggy
    )

@Composable
fun WeatherCard(model: WeatherSectionViewModel) {
    val navigator = WireNavigator.current
    val userSession = LocalUserSession.current
    val fragment = LocalHostFragment.current
    val card = model.weather
    // A card with a null unit is shown as Fahrenheit, and that resolved unit drives both the
    // conversion below and the unit passed to the options.
    val unit = card.unit ?: TempUnit.FAHRENHEIT
    Row(
        Modifier.fillMaxWidth().padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The location text and chevron form one tap target that calls navigator.showWeather().
        Row(
            Modifier.clip(RoundedCornerShape(4.dp)).clickableArea { navigator.showWeather() },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                card.location,
                color = colorResource(R.color.ios_system_gray),
                fontSize = 15.sp,
                style = TextStyle(
                    lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)
                )
            )
            Spacer(Modifier.size(4.dp))
            Icon(
                painterResource(R.drawable.chevron_right),
                "Weather",
                Modifier.size(15.dp),
                tint = colorResource(R.color.ios_system_gray)
            )
        }
        // The resolved unit is passed here, so a card with no unit opens the options with
        // FAHRENHEIT as the current unit.
        Row(
            Modifier.clickableArea(padding = 16.dp) { showTemperatureUnitOptions(unit, userSession, fragment) },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icon URLs end in e.g. "10d@2x.png"; the code before "@" selects the icon,
            // falling back to its first two characters when there is no day/night variant
            val iconCode = card.currentWeather.iconURL.split("/").lastOrNull()?.split("@")?.first()
            // The exact match is tried first: "02n" hits its own key, while "10d" misses and falls
            // back to "10". A code with no entry either way leaves icon null.
            val icon = weatherIcons[iconCode] ?: weatherIcons[iconCode?.substring(0, 2)]
            // Without an icon, both the icon and its spacer are skipped, so the temperature sits
            // alone.
            if (icon != null) {
                Icon(
                    painterResource(icon),
                    "Weather",
                    Modifier.size(20.dp),
                    tint = colorResource(R.color.ios_system_gray)
                )
                Spacer(Modifier.size(4.dp))
            }
            val temperature =
                when (unit) {
                    // Rounded to no decimals, so 21.7 becomes "22°".
                    TempUnit.CELSIUS -> "${"%.0f".format(card.currentTemperture)}°"
                    // C×9/5+32, rounded to whole degrees like Celsius: 21.7 gives 71.06, shown as
                    // "71°".
                    TempUnit.FAHRENHEIT -> "${"%.0f".format((card.currentTemperture.times(9).div(5)).plus(32))}°"
                }
            // Uses the same gray and size as the location text, so both sides of the row match.
            Text(
                temperature,
                color = colorResource(R.color.ios_system_gray),
                fontSize = 15.sp
            )
        }
    }
}
