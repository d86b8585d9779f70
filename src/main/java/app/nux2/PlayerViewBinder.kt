/*
 * Adapts an ExoPlayer for a composable: with kind 0 it attaches the player to the PlayerView it
 * receives and returns Unit, and with any other kind it returns a DisposableCleanupTask built
 * around the player.
 */
package app.nux2

import androidx.media3.ui.PlayerView
import app.feed3.DisposableCleanupTask
import androidx.media3.exoplayer.ExoPlayer

class PlayerViewBinder(
  val player: ExoPlayer,
  val kind: Int
) : Function1<Any, Any> {
  override fun invoke(arg: Any): Any {
    when (kind) {
      0 -> {
        val view: PlayerView = arg as PlayerView;
        view.setPlayer(player);
        return Unit
      }
      else -> {
        // arg: the DisposableEffect scope
        // capture: player
        return DisposableCleanupTask(3, player);
      }
    }
  }
}
