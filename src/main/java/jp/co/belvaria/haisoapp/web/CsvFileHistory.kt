/*
 * Holds one row of CSV history data as five nullable strings (operation, shipping time, facility,
 * slip number, box number) that kotlinx.serialization can encode and decode.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding accepts input that leaves out any field.
 */
@Serializable
data class CsvFileHistory(
    /**
     * 作業
     */
    var operation: String? = null,

    /**
     * 配送時刻
     */
    var shippingTime: String? = null,

    /**
     * 施設
     */
    var hospitalName: String? = null,

    /**
     * 伝票No
     */
    var slipNo: String? = null,

    /**
     * BoxNo
     */
    var boxNo: String? = null,
)
