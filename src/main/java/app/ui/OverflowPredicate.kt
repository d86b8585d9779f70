/*
 * Wraps a target and a threshold behind a no-argument function whose meaning depends on kind.
 * Kinds 0 and 1 check whether a lazy list or lazy grid shows an item within threshold items of its
 * end. Kind 2 checks whether an ItemBuffer holds more than threshold items. Other kinds fetch a
 * value parameter from a callable descriptor.
 */
package app.ui

import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import listing.ItemBuffer
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor

class OverflowPredicate(
	val target: Any,
	val threshold: Int,
	val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
	fun exceedsThreshold(): Boolean = when (this.kind) {
		0 -> {
			val layout = (this.target as LazyListState).layoutInfo
			val total = layout.totalItemsCount
			val last = (layout.visibleItemsInfo.lastOrNull() as LazyListItemInfo?)?.index ?: 0
			// With 50 items and threshold 5, a last visible index of 45 gives 46 > 45, so true;
			// with zero items the result is always false.
			total > 0 && last + 1 > total - this.threshold
		}
		1 -> {
			val layout = (this.target as LazyGridState).layoutInfo
			val total = layout.totalItemsCount
			val last = (layout.visibleItemsInfo.lastOrNull() as LazyGridItemInfo?)?.index ?: 0
			total > 0 && last + 1 > total - this.threshold
		}
		else -> (this.target as ItemBuffer).items.size > this.threshold
	}

	/**
	 * Kinds 0 to 2 yield a Boolean; other kinds yield a ValueParameterDescriptor.
	 */
	override operator fun invoke(): Any? = when (this.kind) {
		0, 1, 2 -> exceedsThreshold()
		// Any other kind looks up the parameter at position `threshold`
		else -> (this.target as CallableDescriptor).valueParameters[this.threshold] as ValueParameterDescriptor
	}
}
