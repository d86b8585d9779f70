/*
 * Holds a list of levels plus header and footer visibility flags.
 */
package app.compose.lambdas

class ReadingLevels(val levels: List<Any?>, val showHeader: Boolean, val showFooter: Boolean)
