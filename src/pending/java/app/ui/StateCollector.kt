/*
 * Suspends while collecting the form options' flow into a ValueCollector built from state and
 * onValue.
 */
package app.ui

import collectors.ValueCollector
import forms.FormOptions
import runtime.StateHolder

suspend fun StateCollector(source: FormOptions, state: StateHolder, onValue: Function1<Any?, Unit>) {
	source.flow.collect(ValueCollector(state, 2, onValue))
}
