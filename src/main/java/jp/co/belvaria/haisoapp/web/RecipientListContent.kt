/*
 * Pairs grid settings with the recipient search form; both default to null.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class RecipientListContent(
    var gridSettings: GridSettings? = null,
    var findForm: RecipientFindForm? = null
)
