/*
 * Passes a phone-step string to a CreateAccountFragment. Codes 0 and 1 send it to
 * setSecondaryStep, and any other code stores it in primaryStep.
 */
package app.ui.wrappers

import ai.zalvilix.wire.profile.createaccount.CreateAccountFragment
import kotlin.jvm.internal.Lambda

internal class CreateAccountPhoneCallback(
    private val fragment: CreateAccountFragment,
    private val action: Int
) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(value: String): Unit {
        when (action) {
            0, 1 -> {
                fragment.setSecondaryStep(value)
            }

            else -> {
                fragment.primaryStep.value = value
            }
        }
        return Unit
    }
}
