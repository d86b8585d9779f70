package app.ui

import fetch.FetchResult
import lambdas.AbstractLambda

/**
 * Callback that accepts a FetchResult and does nothing with it.
 */
object IgnoreLambda : AbstractLambda(1), Function1<FetchResult, Unit> {
	override operator fun invoke(it: FetchResult) = Unit
}
