/*
 * A Retrofit converter factory for ByteArray bodies only. Responses are read whole as bytes, and
 * request arrays are sent with the octet-stream type. Returning null for any other type lets
 * Retrofit try the next registered factory.
 */
package jp.co.belvaria.haisoapp.web

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Sends and receives ByteArray bodies as raw bytes; every other type is left to the next factory.
 */
class ByteArrayConverterFactory : Converter.Factory() {
    /**
     * One MediaType value is shared by every request converter.
     */
    private val mediaType = "application/octet-stream".toMediaType()

    /**
     * bytes() reads the entire response body into memory.
     */
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
        if (type == ByteArray::class.java) Converter<ResponseBody, ByteArray> { it.bytes() } else null

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        if (type == ByteArray::class.java) Converter<ByteArray, RequestBody> { it.toRequestBody(mediaType) } else null
}
