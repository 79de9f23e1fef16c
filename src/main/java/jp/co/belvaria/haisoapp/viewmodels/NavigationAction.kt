/*
 * Kinds of navigation step a NavigationEvent requests; Pop needs no destination.
 */
package jp.co.belvaria.haisoapp.viewmodels

enum class NavigationAction {
    Forward,
    Push,
    Pop,
}
