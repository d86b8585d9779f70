/*
 * Collects the user's birthday during onboarding in a full-height bottom sheet built with Compose.
 * A wrapped EditText parses its text strictly as MM/dd/yyyy on every change and pushes the result,
 * or null, into a remembered state. Derived flags then check that the date is later than 200 years
 * ago and earlier than 13 years ago. Only when both hold can the Continue button or the keyboard
 * Done action submit. Submitting stores the date in the flow, logs an event with the formatted
 * date, and advances to the next step.
 */
package ai.zalvilix.wire.login

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import analytics.analyticsLogger
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.widget.doAfterTextChanged
import ai.zalvilix.wire.common.navigation.findBottomSheetBehavior
import design.DefaultSpacing
import design.PrimaryButton
import design.titleStyle
import graph.appGraph
import app.feed.screenHeightPx
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import modifiers.screenPadding
import nux.nuxFlow

class BirthdayPickerFragment : WireFragment() {
  /**
   * Non-lenient parsing rejects out-of-range fields such as 13/40/2000 instead of rolling them
   * into a later date.
   */
  val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US).apply { isLenient = false }

  override fun onViewReady() {
    // Skipping the collapsed state and peeking at the full screen height makes the sheet open
    // fully expanded.
    findBottomSheetBehavior(this)?.apply {
      skipCollapsed = true
      peekHeight = screenHeightPx()
    }
  }

  private fun onBirthdayEntered(date: Date) {
    nuxFlow(appGraph(this)).birthday.value = date
    val dateStr = dateFormat.format(date)
    analyticsLogger(appGraph(this)).sendEvent(
      extras = mapOf("date" to dateStr),
      name = "nux_step_birthday_entered"
    )
    nuxFlow(appGraph(this)).next(this)
  }

  @Composable
  fun renderContent() {
    Column(
      modifier = Modifier.fillMaxWidth().screenPadding(),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      val dateState: MutableState<Date?> = remember { mutableStateOf(null) }
      // Both bounds come from the clock once, when first remembered; if now is year Y, minDate is
      // year Y-200 and maxDate is year Y-13, keeping today's month, day and time.
      val minDate = remember {
        Calendar.getInstance().apply {
          val now = System.currentTimeMillis()
          timeInMillis = now
          add(Calendar.YEAR, -200)
        }.time
      }
      val maxDate = remember {
        Calendar.getInstance().apply {
          val now = System.currentTimeMillis()
          timeInMillis = now
          add(Calendar.YEAR, -13)
        }.time
      }
      // A null date makes both flags false. A birthday exactly 13 years ago parses to midnight,
      // which is before maxDate's current time of day, so it counts as old enough.
      val isValid by remember { derivedStateOf { dateState.value?.after(minDate) == true } }
      // Users must have been born at least 13 years ago.
      val isOldEnough by remember { derivedStateOf { dateState.value?.before(maxDate) == true } }

      Column(
        modifier = Modifier.fillMaxWidth().weight(1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        Text(text = getString(R.string.nux_birthday_title), style = titleStyle())
        Spacer(Modifier.height(DefaultSpacing))
        dateField(
          onImeActionPressed = {
            if (isValid && isOldEnough) {
              dateState.value?.let { onBirthdayEntered(it) }
            }
          },
          onDateUpdated = { date ->
            dateState.value = date
          }
        )
        // The age message appears only for a parsed, plausible date that is too recent; text that
        // does not parse shows nothing.
        if (isValid && !isOldEnough) {
          Text("You must be 13 or older to use Wire.")
        }
      }
      val continueText = getString(R.string.generic_continue)
      PrimaryButton(
        continueText,
        { dateState.value?.let { onBirthdayEntered(it) } },
        Modifier.fillMaxWidth(),
        isValid && isOldEnough
      )
      Spacer(Modifier.height(DefaultSpacing))
    }
  }

  @Composable
  fun dateField(
    onImeActionPressed: () -> Unit,
    onDateUpdated: (Date?) -> Unit
  ) {
    // setText in the factory only seeds the EditText when the view is created, and later typing
    // keeps this state in sync.
    val text = remember { mutableStateOf("") }

    AndroidView(factory = { context ->
      EditText(context).apply {
        inputType = InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE
        imeOptions = EditorInfo.IME_ACTION_DONE
        setText(text.value)
        setOnEditorActionListener { _, _, _ ->
          onImeActionPressed()
          true
        }
        doAfterTextChanged { editable ->
          text.value = editable?.toString().orEmpty()
          // Parsing starts at position 0 and is accepted only if it consumed the whole text, so
          // trailing input such as 01/02/2000x yields null, as does any thrown exception.
          onDateUpdated(runCatching { ParsePosition(0).let { p -> dateFormat.parse(text.value, p)?.takeIf { p.index == text.value.length } } }.getOrNull())
        }
      }
    })
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
    val context = requireContext()
    return ComposeView(context = context).apply {
      setContent { renderContent() }
    }
  }
}
