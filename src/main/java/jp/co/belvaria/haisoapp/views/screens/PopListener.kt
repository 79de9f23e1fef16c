/*
 * Receives the previous screen's view model when a screen is popped.
 */
package jp.co.belvaria.haisoapp.views.screens

import jp.co.belvaria.haisoapp.viewmodels.screens.AbstractScreenViewModel

interface PopListener {
    fun onPop(previousScreen: AbstractScreenViewModel)
}
