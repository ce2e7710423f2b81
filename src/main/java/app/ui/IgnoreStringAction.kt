/*
 * A no-op callback that takes a string and does nothing with it.
 */
package app.ui

val IgnoreStringAction: (String) -> Unit = {}
