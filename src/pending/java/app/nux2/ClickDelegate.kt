/*
 * A single TextWatcher in which kind selects the behavior and target is the object it updates,
 * cast to the type that kind expects. Kind 0 copies the edited text into a state holder, and kind
 * 1 submits a login once the entry is six characters long. Kind 2 acts only in onTextChanged, on a
 * SearchView, and any other kind updates a TextInputLayout after each edit.
 */
package app.nux2

import ai.zalvilix.wire.login.test.SimplifiedLoginForTestsFragment
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import com.google.android.material.textfield.TextInputLayout
import common.ScreenState
import runtime.StateHolder

class ClickDelegate(
  val kind: Int,
  val target: Any
) : TextWatcher {
  override fun afterTextChanged(s: Editable?) {
    when (kind) {
      0 -> {
        // target: ScreenState
        // arg: s: Editable?, the text after the edit
        ((target as ScreenState).value as StateHolder<String>).value = s.toString();
      }
      1 -> {
        // target: SimplifiedLoginForTestsFragment
        // arg: s: Editable?
        if (s.toString().length == 6) {
          val f = target as SimplifiedLoginForTestsFragment;
          val code: String = (f.binding.codeInput as EditText).text.toString();
          val email: String = (f.binding.emailInput as EditText).text.toString();
          f.sendLoginCode(code, email);
        }
      }
      2 -> {
      }
      else -> {
        // target: TextInputLayout
        // arg: s: Editable?
        val counterEnabled: Boolean = (target as TextInputLayout).U0;
        (target as TextInputLayout).u(!counterEnabled, false);
        if ((target as TextInputLayout).F) {
          (target as TextInputLayout).n(s);
        }
        if ((target as TextInputLayout).N) {
          (target as TextInputLayout).v(s);
        }
        return
      }
    }
  }

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    when (kind) {
      0 -> {
      }
      else -> {
        
      }
    }
  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    when (kind) {
      2 -> {
        // target: SearchView
        // arg: s: CharSequence?
        var isEmpty: Boolean;
        (target as SearchView).t0 = (target as SearchView).K.getText();
        isEmpty = TextUtils.isEmpty((target as SearchView).t0);
        (target as SearchView).x(!isEmpty);
        // R starts at 8 (View.GONE) and becomes 0 (View.VISIBLE) only when s0 is true, l0 is false
        // and the text is empty; in that case P is set to GONE.
        var visibility = 8;
        if ((target as SearchView).s0 && !(target as SearchView).l0 && isEmpty) {
          (target as SearchView).P.setVisibility(8);
          visibility = 0;
        }
        (target as SearchView).R.setVisibility(visibility);
        (target as SearchView).t();
        (target as SearchView).w();
        s.toString();
        return
      }
      else -> {
        
      }
    }
  }
}
