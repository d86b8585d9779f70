/*
 * Hosts the prompt flow as a Voyager screen: Content builds one ImageGenViewModel, starts a toast
 * collector on its event channel and hands the model, the screen and the context to PromptContent.
 */
package app.diffusion

import ai.zalvilix.wire.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import kotlinx.coroutines.channels.ReceiveChannel
import layout.ScreenContainer
import app.session2.UserSessionLookup.LocalUserSession

/**
 * Screen for the prompt flow; shows a toast for every image save result.
 */
class PromptScreen(
    val title: String?,
    val onImageSelected: Function2<*, *, *>,
) : Screen {

    @Composable
    fun ErrorEffect(flow: ReceiveChannel<ImageGenEvent>) {
        val context = LocalContext.current
        // The effect is keyed on the channel alone, so the collector survives recomposition and
        // restarts only when another channel is passed.
        LaunchedEffect(flow, ResultToastCollector(flow, context))
    }

    @Composable
    override fun Content() {
        // The !! throws if no user session is provided above this screen.
        val userSession = LocalUserSession.current!!
        val context = LocalContext.current
        val model =
            rememberScreenModel {
                // The application context is used, so the remembered model holds no activity
                // context.
                ImageGenViewModel(context.applicationContext, userSession)
            }
        ErrorEffect(model.events)

        ScreenContainer(
            backgroundColor = colorResource(R.color.black_or_white_foreground),
        ) {
            PromptContent(model, this@PromptScreen, context)
        }
    }
}
