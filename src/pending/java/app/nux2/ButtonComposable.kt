/*
 * Packs two unrelated composable outputs into one callable object whose case is fixed by the
 * public constructor used. The constructor taking label and role selects case 1, where invoke
 * returns a clickable Modifier and emits no UI. The constructor taking two input callbacks selects
 * case 0, where invoke emits an ActionButtonRow, a spacer and ActionInputs, then returns Unit. The
 * last two fields are shared between the cases, so callers must cast the result to match their
 * constructor.
 */
package app.nux2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.ui2.ActionButtonRow
import app.ui2.ActionInputs

internal class ButtonComposable private constructor(
	private val covertCaseIndex: Int,
	private val enabled: Boolean,
	private val onLongClick: (() -> Unit)?,
	private val onDoubleClick: (() -> Unit)?,
	private val onClick: () -> Unit,
	// Click label in case 1, first input callback in case 0.
	private val labelOrFirstAction: Any?,
	// Semantics role in case 1, second input callback in case 0.
	private val roleOrSecondAction: Any?,
) {
	constructor(
		enabled: Boolean,
		label: String?,
		role: Role?,
		onLongClick: (() -> Unit)?,
		onDoubleClick: (() -> Unit)?,
		onClick: () -> Unit,
	) : this(1, enabled, onLongClick, onDoubleClick, onClick, label, role)

	constructor(
		enabled: Boolean,
		onLongClick: (() -> Unit)?,
		onDoubleClick: (() -> Unit)?,
		onClick: () -> Unit,
		firstAction: (Any?) -> Unit,
		secondAction: (Any?) -> Unit,
	) : this(0, enabled, onLongClick, onDoubleClick, onClick, firstAction, secondAction)

	/**
	 * The unchecked casts hold because each public constructor stores values of the type its case
	 * expects.
	 */
	@Suppress("UNCHECKED_CAST")
	@OptIn(ExperimentalFoundationApi::class)
	@Composable
	operator fun invoke(receiver: Any): Any = when (covertCaseIndex) {
		0 -> {
			ActionButtonRow(onLongClick, onDoubleClick, onClick, enabled)
			Spacer(Modifier.height(24.dp))
			ActionInputs(
				labelOrFirstAction as (Any?) -> Unit,
				roleOrSecondAction as (Any?) -> Unit,
			)
			Unit
		}
		else -> {
			// Remembering the interaction source keeps one instance across recompositions. With
			// indication set to null, no ripple is drawn on press.
			val interactionSource = remember { MutableInteractionSource() }
			Modifier.combinedClickable(
				interactionSource = interactionSource,
				indication = null,
				enabled = enabled,
				onClickLabel = labelOrFirstAction as String?,
				role = roleOrSecondAction as Role?,
				onLongClick = onLongClick,
				onDoubleClick = onDoubleClick,
				onClick = onClick,
			)
		}
	}

}
