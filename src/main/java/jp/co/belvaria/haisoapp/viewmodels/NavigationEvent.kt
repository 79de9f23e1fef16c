/*
 * One navigation request; destination is null for Pop, argument optional.
 */
package jp.co.belvaria.haisoapp.viewmodels

data class NavigationEvent(
    val action: NavigationAction,
    val destination: Screen?,
    val argument: Any? = null
)
