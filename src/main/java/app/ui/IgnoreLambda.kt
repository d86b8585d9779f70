/*
 * A shared callback that takes a Coil fetch result and ignores it.
 */
package app.ui

import coil.fetch.FetchResult
import kotlin.jvm.internal.Lambda

object IgnoreLambda : Lambda<Unit>(1), Function1<FetchResult, Unit> {
	override operator fun invoke(it: FetchResult) = Unit
}
