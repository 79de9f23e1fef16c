/*
 * Screens that Navi.forward and Navi.push can name as their navigation destination.
 */
package jp.co.belvaria.haisoapp.viewmodels

enum class Screen {
    Login,
    Preferences,
    MainMenu,
    StopSelect,
    NodeSearch,
    Inspection,
    UnloadingCrewSelect,
    RecipientInput,
    RecipientSelect,
    DeliveryEventUpload,
    Tutorial,
}
