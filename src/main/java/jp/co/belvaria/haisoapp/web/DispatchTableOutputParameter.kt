/*
 * Serializable pair of nullable integer ids, each null unless supplied.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class DispatchTableOutputParameter(
	var planId: Int? = null,
	var planTemplateId: Int? = null,
)
