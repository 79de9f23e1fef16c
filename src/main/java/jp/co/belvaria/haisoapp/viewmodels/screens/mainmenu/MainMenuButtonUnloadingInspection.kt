/*
 * Pairs an unloading inspection time with the crew staff name, and either may be null.
 */
package jp.co.belvaria.haisoapp.viewmodels.screens.mainmenu

import kotlinx.datetime.LocalDateTime

class MainMenuButtonUnloadingInspection(
    val inspectAt: LocalDateTime?,
    val unloadingCrewStaffName: String?
)
