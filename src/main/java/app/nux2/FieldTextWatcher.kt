package app.nux2

import android.text.Editable
import android.text.TextWatcher

/** A TextWatcher that only hears [onTextChanged], with the field's text as a String. */
abstract class FieldTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChanged(s?.toString(), start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {}

    abstract fun onTextChanged(str: String?, start: Int, before: Int, count: Int)
}
