package app.usercontent

import androidx.fragment.app.Fragment

/** The argument [key] of this fragment, read once on first use; throws when it is absent. */
@Suppress("UNCHECKED_CAST")
fun <T> Fragment.lazyFromKey(key: String): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    @Suppress("DEPRECATION")
    requireArguments().get(key) as T ?: throw IllegalStateException("Missing argument $key")
}

/** The argument [key] of this fragment, read once on first use; null when it is absent. */
@Suppress("UNCHECKED_CAST")
fun <T> Fragment.lazyArgument(key: String): Lazy<T?> = lazy(LazyThreadSafetyMode.NONE) {
    @Suppress("DEPRECATION")
    requireArguments().get(key) as T?
}
