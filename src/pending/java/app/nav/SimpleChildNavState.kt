/*
 * Pairs a configuration with its MessageHandler status, with data-class equality and copy over
 * both fields.
 */
package app.nav

data class SimpleChildNavState(val configuration: Any, val status: MessageHandler)
