/*
 * Turns low-level network IOExceptions into user-facing exceptions with Japanese messages. Each
 * keeps the original exception type and chains the original as its cause. The public method picks
 * a message from the exception's runtime type and throws the result, and the private helpers each
 * build one subtype and attach the cause. Messages that show a URL read app.web.baseUrl at the
 * moment of the throw.
 */
package jp.co.belvaria.haisoapp.web

import java.io.EOFException
import java.io.IOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

import jp.co.belvaria.haisoapp.app

class ErrorMessageConverter {
    companion object {
        /**
         * IOExceptionをユーザーに見せるエラーメッセージを設定したIOExceptionに変換してスローします。
         */
         @Throws(IOException::class)
        fun getIOExceptionForUser(e: IOException): IOException {
            // The whole when is the throw operand, so this method always throws and never returns;
            // the declared return type only lets callers write throw in front of the call. Branch
            // order matters: ConnectException and NoRouteToHostException are subclasses of
            // SocketException and must be matched before it, or they would get the generic
            // disconnect message.
            throw when (e) {
                is UnknownHostException -> unknownHostWithMessage("サーバーへの接続に失敗しました。サーバーURLが正しいか確認してください。" +
                        "\nサーバーURL=${app.web.baseUrl}", e)

                is NoRouteToHostException -> noRouteToHostWithMessage("サーバーへの接続に失敗しました。サーバーURLが正しいか確認してください。" +
                        "\nサーバーURL=${app.web.baseUrl}", e)

                // 接続拒否の場合はサーバーが起動していないものとして扱います
                is ConnectException -> {
                    // A null message makes the safe call yield null, and == true treats that as
                    // false, so such cases get the URL-check message below; only a message
                    // containing ECONNREFUSED is reported as the server not running.
                    if (e.message?.contains("ECONNREFUSED") == true) {
                        connectWithMessage("サーバーが起動していません。", e)
                    } else {
                        connectWithMessage("サーバーへの接続に失敗しました。サーバーURLが正しいか確認してください。" +
                                "\nサーバーURL=${app.web.baseUrl}", e)
                    }
                }

                is SocketTimeoutException -> {
                    socketTimeoutWithMessage("接続がタイムアウトしました。通信環境を確認して再試行してください。", e)
                }

                // ConnectExceptionの上位
                is SocketException -> {
                    socketWithMessage("通信が切断されました。再試行してください。", e)
                }

                is SSLException -> {
                    sslWithMessage("安全な接続を確立できませんでした。", e)
                }

                is ProtocolException -> {
                    protocolWithMessage("サーバーへの接続に失敗しました。\nサーバーURL=${app.web.baseUrl}", e)
                }

                is EOFException -> {
                    eofWithMessage("サーバーへの接続に失敗しました。\nサーバーURL=${app.web.baseUrl}", e)
                }
                else -> {
                    // Any other IOException becomes a plain IOException, and unlike the other
                    // branches no cause is attached here.
                    IOException("サーバーへの接続に失敗しました。\nサーバーURL=${app.web.baseUrl}")
                }
            }
        }

        /**
         * Each helper returns a new exception of the same class as the input, so callers catching
         * a specific subtype still match. initCause succeeds because the fresh instance has no
         * cause yet, and the null default leaves the cause empty.
         */
        private fun unknownHostWithMessage(message: String, cause: Throwable? = null): UnknownHostException {
            val e = UnknownHostException(message)
            e.initCause(cause)
            return e
        }

        private fun noRouteToHostWithMessage(message: String, cause: Throwable? = null): NoRouteToHostException {
            val e = NoRouteToHostException(message)
            e.initCause(cause)
            return e
        }

        private fun connectWithMessage(message: String, cause: Throwable? = null): ConnectException {
            val e = ConnectException(message)
            e.initCause(cause)
            return e
        }

        private fun socketTimeoutWithMessage(message: String, cause: Throwable? = null): SocketTimeoutException {
            val e = SocketTimeoutException(message)
            e.initCause(cause)
            return e
        }

        private fun socketWithMessage(message: String, cause: Throwable? = null): SocketException {
            val e = SocketException(message)
            e.initCause(cause)
            return e
        }

        private fun sslWithMessage(message: String, cause: Throwable? = null): SSLException {
            val e = SSLException(message)
            e.initCause(cause)
            return e
        }

        private fun protocolWithMessage(message: String, cause: Throwable? = null): ProtocolException {
            val e = ProtocolException(message)
            e.initCause(cause)
            return e
        }

        private fun eofWithMessage(message: String, cause: Throwable? = null): EOFException {
            val e = EOFException(message)
            e.initCause(cause)
            return e
        }
    }
}
