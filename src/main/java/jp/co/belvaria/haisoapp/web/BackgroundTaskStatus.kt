/*
 * Serializable set of four states that a background task progress record can hold.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
enum class BackgroundTaskStatus {
    Ready,
    Running,
    Success,
    Failure
}
