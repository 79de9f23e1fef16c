/*
 * Serializable snapshot of a background task: nullable id, status and error message.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class BackgroundTaskProgress(
    var backgroundTaskId: Long? = null,
    var status: BackgroundTaskStatus? = null,
    var errorMessage: String? = null
)
