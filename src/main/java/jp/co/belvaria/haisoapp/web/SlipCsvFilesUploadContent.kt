/*
 * Carries the slip CSV upload state (files, errors, history, plan values, dates, counts, rows and
 * select options) as one serializable record.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload may leave any of them out; the kotlinx LocalDate
 * fields serialize as ISO date strings.
 */
@Serializable
data class SlipCsvFilesUploadContent(
    var fileNames: MutableList<String?>? = null,
    var errors: MutableList<CsvFileError>? = null,
    var histories: List<CsvFileHistory>? = null,

    var planId: Int? = null,
    var zipFileBase64Chunks: MutableList<String?>? = null,
    var shippingDate: LocalDate? = null,
    var deliveryDate: LocalDate? = null,
    var slipCount: Int? = null,
    var boxCount: Int? = null,
    var specialItemTypeBits: Int? = null,
    var rows: List<SlipCsvFilesUploadFormShippingTimeRow>? = null,
    var shippingLocationNodeIdOptions: List<SelectOption<Int>>? = null,
    var itemTypeOptions: List<SelectOption<Int>>? = null,
)
