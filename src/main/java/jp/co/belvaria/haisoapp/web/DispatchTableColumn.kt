/*
 * Serializable holder of two nullable strings, each null unless a value is given.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class DispatchTableColumn(
	var t1: String? = null,
	var t2: String? = null,
)
