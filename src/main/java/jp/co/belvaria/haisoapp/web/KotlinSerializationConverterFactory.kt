/*
 * Extension functions turn a kotlinx.serialization string or binary format into a Retrofit
 * Converter.Factory paired with the given content type.
 */
@file:JvmName("KotlinSerializationConverterFactory")

package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.BinaryFormat
import kotlinx.serialization.StringFormat
import okhttp3.MediaType
import retrofit2.Converter

/**
 * Builds a Retrofit converter factory backed by a kotlinx.serialization format.
 */
fun StringFormat.create(contentType: MediaType): Converter.Factory =
    Factory(contentType, Serializer.FromString(this))

/**
 * Binary overload: wraps this format in Serializer.FromBytes instead of FromString.
 */
fun BinaryFormat.create(contentType: MediaType): Converter.Factory =
    Factory(contentType, Serializer.FromBytes(this))
