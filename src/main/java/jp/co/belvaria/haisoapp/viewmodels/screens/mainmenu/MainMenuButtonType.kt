/*
 * Numbers the main-menu button kinds.
 */
package jp.co.belvaria.haisoapp.viewmodels.screens.mainmenu

enum class MainMenuButtonType(val value: Int) {
    Arrival(0),
    Departure(1),
    Loading(2),
    Unloading(3),
    Delivery(4);

    companion object {
        /**
         * Returns the entry whose value matches, so parse(3) gives Unloading, while null or an
         * unknown number gives null.
         */
        fun parse(value: Int?) = values().firstOrNull { it.value == value }
    }
}
