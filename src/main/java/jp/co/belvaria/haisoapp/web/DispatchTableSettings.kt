/*
 * Serializable wrapper for an optional list of DispatchTableColumn entries, null by default.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class DispatchTableSettings(
	var columns: List<DispatchTableColumn>? = null,
)
