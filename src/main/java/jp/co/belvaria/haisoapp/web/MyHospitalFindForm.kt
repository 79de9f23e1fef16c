/*
 * Serializable form class with no properties, so its instances encode no fields.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
class MyHospitalFindForm {
}
