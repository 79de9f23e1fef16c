/*
 * Builds an OkHttp TLS setup from the platform's default X.509 trust manager, so server
 * certificates are checked against the system trust store.
 */
package jp.co.belvaria.haisoapp.web

import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

// Configures the builder to verify server certificates and host names with the platform defaults.
fun OkHttpClient.Builder.createSslDisabledHttpClient() {
    val defaultTrustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
        // Passing a null KeyStore makes the factory load the platform's default trusted
        // certificates.
        init(null as KeyStore?)
    }.trustManagers
    // Throws IllegalStateException unless exactly one X509TrustManager comes back, because OkHttp
    // takes that single manager alongside the socket factory.
    check(defaultTrustManagers.size == 1 && defaultTrustManagers[0] is X509TrustManager) { "Unexpected default trust managers:" + defaultTrustManagers.contentToString() }
    val defaultTrustManager = defaultTrustManagers[0] as X509TrustManager

    val socketFactory = SSLContext.getInstance("TLS").apply {
        init(null, arrayOf<TrustManager>(defaultTrustManager), SecureRandom())
    }.socketFactory

    sslSocketFactory(socketFactory, defaultTrustManager)
}
