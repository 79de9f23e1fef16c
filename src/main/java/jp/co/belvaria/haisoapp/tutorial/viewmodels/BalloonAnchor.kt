/*
 * Lists the on-screen controls that a tutorial balloon can be pointed at.
 */
package jp.co.belvaria.haisoapp.tutorial.viewmodels

enum class BalloonAnchor {
    LoginButton,
    SelectStopButton,
    FindNearestNodeButton,
    CameraButton,
    CompleteInspectionButton,
    SelectRecipientButton,
    CountEmptyBoxButton,
    CompleteDeliveryButton
}
