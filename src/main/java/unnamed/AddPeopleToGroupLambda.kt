/*
 * Serves as a one-argument callback for AddPeopleToGroupFragment, where selector picks the body: 0
 * toggles a person id in the fragment's selectedPeople, 1 shows a generic error toast, and any
 * other value pops the navigator's back stack.
 */
package unnamed

import app.ui3.showGenericErrorToastDefault
import kotlin.jvm.internal.Lambda
import navigation.navigator

import kotlin.jvm.functions.Function1

class AddPeopleToGroupLambda(
    val fragment: AddPeopleToGroupFragment,
    val selector: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(lambdaResult: Any?): Any? {
        when (selector) {
            0 -> {
                val personId = lambdaResult as String
                val selectedPeople = fragment.selectedPeople
                // selectedPeople works as a set keyed by id, so calling twice with the same id
                // leaves it unselected.
                if (selectedPeople.containsKey(personId)) {
                    selectedPeople.remove(personId)
                } else {
                    selectedPeople.put(personId, Unit)
                }
                return Unit
            }
            1 -> {
                showGenericErrorToastDefault(this.fragment)
                return Unit
            }
            else -> {
                navigator(this.fragment).popBackStack(0, null)
                return Unit
            }
        }
    }
}
