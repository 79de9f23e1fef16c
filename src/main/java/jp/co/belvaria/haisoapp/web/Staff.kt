package jp.co.belvaria.haisoapp.web

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.Serializable

/**
 *  スタッフeWebJSON
 */
@Serializable
data class Staff(
        var staffId: Int? = null,
        var staffName: String? = null,
        var loginId: String? = null,
        var password: String? = null,
        var role: Role? = null,
        var freightCompanyId: Int? = null,
        var depotNodeId: Int? = null,
        @Serializable(with = LocalDateTimeIso8601Serializer::class)
        var lastUpdateAt: LocalDateTime? = null,
        var deleted: Boolean? = null,
        var freightCompanyName: String? = null,
        var depotNodeName: String? = null,
        var depotSortIndex: Int? = null
)
