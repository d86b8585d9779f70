// Branches of ConsumerLambda that no code creates yet; they wait here until their classes exist.
// From app.lambdas2.ConsumerLambda (src/main/java), unchanged: variants 2 (the inbox's load error: InboxFragment keeps
// canShowEmpty private, app.ui.FragmentMessages exists nowhere), 1 (app.ui.effects.EffectTarget, app.effects.DisposableScope
// exist nowhere), 3 (a private member of material's date picker) and else (app.model.CharTables, a percent-encoder's tables,
// exists nowhere). Imports of the branches: ai.zalvilix.wire.R; ai.zalvilix.wire.threads.InboxFragment;
// app.effects.DisposableScope; app.model.CharTables; app.ui.FragmentMessages; app.search.NoOpListener; app.ui.effects.EffectTarget.

  private fun showInboxError(inboxFragment: InboxFragment, error: ApiError) {
    // Empty-state display is enabled even when no message is shown.
    inboxFragment.canShowEmpty.value = true
    if (this.flag) {
      FragmentMessages.showMessage(inboxFragment, R.string.inbox_error_loading_title, -1)
    }
  }

// invoke, `when (this.variant)`:

      2 -> showInboxError(target as InboxFragment, p1 as ApiError)

      1 -> {
        p1 as DisposableScope
        if (this.flag) {
          (target as EffectTarget).activate()
        }
        // A NoOpListener is returned whether or not the target was activated.
        NoOpListener()
      }

      3 -> {
        com.google.android.material.datepicker.f_2.A(p1)
        // The receiver of this branch is always null, so it always fails.
        throw NullPointerException()
      }

      else -> {
        // toByte keeps only the low 8 bits, so 300 becomes 44.
        val byteValue = (p1 as Number).toByte()
        val sb = target as StringBuilder
        // Bytes in either table are appended unchanged; all others are escaped.
        if (!CharTables.unreserved.contains(byteValue) && !CharTables.allowedSymbols.contains(
                byteValue
            )
        ) {
          // With flag set a space (byte 32) becomes '+'; otherwise it is escaped like any other
          // byte.
          if (flag && byteValue.toInt() == 32) {
            sb.append('+')
          } else {
            sb.append(CharTables.percentEncode(byteValue))
          }
        } else {
          sb.append(byteValue.toInt().toChar())
        }
        Unit
      }
