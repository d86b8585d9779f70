package lambdas

import androidx.fragment.app.Fragment
import navigation.navigator

/** Success callback of a sheet's request (kind 28: the share sheet's send): closes [sheet] once the request succeeded. */
class SheetLambda(val kind: Int, val sheet: Fragment) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        // A sheet that has already left its host has nothing to close.
        if (sheet.isAdded) navigator(sheet).goBack()
    }
}
