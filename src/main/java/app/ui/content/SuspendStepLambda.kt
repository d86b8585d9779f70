/*
 * Invoking this object calls the held owner's step from a coroutine.
 */
package app.ui.content

class SuspendStepLambda(private val selfOwner: StepOwner) {

    suspend operator fun invoke() {
        selfOwner.step()
    }
}
