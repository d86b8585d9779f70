/*
 * One zero-argument callable whose result depends on factoryId: 0 and 1 both dismiss the
 * fragment's popup host, 2 reads the "params" config from the arguments, and any other value
 * returns "logID", throwing if it is absent.
 */
package velrera

import ai.zalvilix.wire.models.TopicTrainerPopupConfig
import ai.zalvilix.wire.velrera.PopupVelreRaFragment
import navigation.PopupHost
import util.getParcelableCompat

/** Simple 0-arg lambdas for [PopupVelreRaFragment]. */
class PopupVelreRaLambda(
    private val fragment: PopupVelreRaFragment,
    private val factoryId: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (factoryId) {
            0 -> { PopupHost.of(fragment).dismiss(0, null); Unit }
            1 -> { PopupHost.of(fragment).dismiss(0, null); Unit }
            2 -> fragment.requireArguments().getParcelableCompat("params", TopicTrainerPopupConfig::class.java)
            else -> fragment.requireArguments().getString("logID")!!
        }
    }
}
