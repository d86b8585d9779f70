package app.feed

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps a flow's values by [kind]: 9, a text field's value to its text. */
class FlowMapper(private val upstream: Flow<Any?>, private val kind: Int) : Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) {
    upstream.collect { collector.emit((it as TextFieldValue).text) }
  }
}
