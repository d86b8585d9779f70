/*
 * Binds a View to an autofill item tree, getting the platform AutofillManager up front and
 * preparing the view for autofill on construction.
 */
package autofill

import android.view.View
import android.view.autofill.AutofillManager
import viewsupport.prepareForAutofill

internal class ViewAutofill(val view: View, val autofillTree: CategoryItem) : Autofill {

  /**
   * Construction fails with IllegalStateException if the service is unavailable.
   */
  val autofillManager: AutofillManager = checkNotNull(view.context.getSystemService(AutofillManager::class.java)) {
    "Autofill service could not be located."
  }

  init {
    prepareForAutofill(view)
  }
}
