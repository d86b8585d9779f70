/*
 * When the card view leaves its window, this listener stops observing the lifecycle, unregisters
 * itself and posts a MultiTask that destroys the card's engine once the view's allowed delay has
 * passed.
 */
package app.card.render

import ai.zalvilix.wire.game.card.GameCardView
import android.view.View
import androidx.lifecycle.Lifecycle as u_2
import androidx.lifecycle.LifecycleEventObserver

class DestroyOnDetachListener(
    val lifecycle: u_2,
    val observer: LifecycleEventObserver,
    val cardView: GameCardView
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        lifecycle.removeObserver(observer)
        v.removeOnAttachStateChangeListener(this)
        val engine = cardView.engine
        // The engine is read before posting, so the delayed task destroys the engine the view held
        // at detach time.
        cardView.postDelayed(MultiTask(engine), cardView.timeUntilDestroyIsAllowed)
    }
}
