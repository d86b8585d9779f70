package stubs.server

import java.time.Instant
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Stands in for Google's ID tokens (Google's issuer can't be had here): JWTs with Google's claims, signed with
 * HS256 under this stand-in's key instead of Google's RSA keys. The Google account stand-in of the tests mints
 * them; the sign-in path verifies signature, issuer, audience (the app's web client id) and expiry.
 */
object GoogleIdTokens {
    /** The app's `default_web_client_id`: the audience its tokens must name. */
    const val CLIENT_ID = "000000000000-local.apps.googleusercontent.com"
    private const val ISSUER = "https://accounts.google.com"
    private val key = SecretKeySpec("wire-stand-in-google-key".toByteArray(), "HmacSHA256")
    private val b64 = Base64.getUrlEncoder().withoutPadding()

    /** A token for the Google account [sub] with [email] and [name], valid for an hour. */
    fun mint(sub: String, email: String, name: String, audience: String = CLIENT_ID): String {
        val header = b64.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val exp = Instant.now().epochSecond + 3600
        val claims = mapOf("iss" to ISSUER, "aud" to audience, "sub" to sub, "email" to email,
            "email_verified" to true, "name" to name, "exp" to exp)
        val payload = b64.encodeToString(Json.write(claims).toByteArray())
        return "$header.$payload.${sign("$header.$payload")}"
    }

    /** The claims of [token] when its signature, issuer, audience and expiry hold; else null. */
    fun verify(token: String): Map<*, *>? {
        val parts = token.split('.')
        if (parts.size != 3 || sign("${parts[0]}.${parts[1]}") != parts[2]) return null
        val claims = runCatching { Json.parse(String(Base64.getUrlDecoder().decode(parts[1]))) as Map<*, *> }.getOrNull()
            ?: return null
        val exp = (claims["exp"] as? Number)?.toLong() ?: return null
        if (claims["iss"] != ISSUER || claims["aud"] != CLIENT_ID || exp < Instant.now().epochSecond) return null
        return claims.takeIf { it["sub"] != null }
    }

    private fun sign(data: String): String =
        b64.encodeToString(Mac.getInstance("HmacSHA256").apply { init(key) }.doFinal(data.toByteArray()))
}
