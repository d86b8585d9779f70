package navigation

/** A screen that may consume a back press before its host handles it; returns true when consumed. */
interface BackHandler {
    fun onBackPressed(): Boolean
}
