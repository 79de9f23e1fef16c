/*
 * Builds the color state lists for the main-menu inspection and delivery buttons from fixed ARGB
 * hex strings.
 */
package jp.co.belvaria.haisoapp.viewmodels.screens.mainmenu

import android.content.res.ColorStateList
import android.graphics.Color

object MainMenuButtonDeliveryColor {
    private const val PRIMARY_COLOR_INSPECTION = "#FF0000FF"
    private const val PRIMARY_COLOR_DELIVERY = "#FFDA70D6"
    private const val SECONDARY_COLOR = "#FF708090"


    /**
     * Parsed once, when the object is first accessed, and Color.parseColor throws on a malformed
     * string.
     */
    val primaryColorInspection = ColorStateList.valueOf(Color.parseColor(PRIMARY_COLOR_INSPECTION))

    val primaryColorDelivery = ColorStateList.valueOf(Color.parseColor(PRIMARY_COLOR_DELIVERY))

    val secondaryColor = ColorStateList.valueOf(Color.parseColor(SECONDARY_COLOR))
}
