package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * 便乗候補者一覧の1行です。Every field defaults to null, so decoding accepts absent keys.
 */
@Serializable
data class CrewCandidateListItem(
    var staffId: Int? = null,
    var staffName: String? = null,
    var routeUuid: String? = null,
    var routeName: String? = null
)
