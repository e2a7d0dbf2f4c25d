// A small stand-in for the app's account server, which can't be had here. It answers
// POST register, login and login/oauth in the app's ApiResponseGson shape, keeping users in
// memory. It is not the real service.
package accountserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64

class AccountServer {

    private class Account(
        val id: Int,
        val username: String,
        val email: String?,
        val salt: ByteArray?,
        val passwordHash: ByteArray?,
        val oauthProvider: String?,
        val oauthId: String?,
    ) {
        var accessToken = ""
        var refreshToken = ""
    }

    /** Thrown by a handler to answer with an error in the ApiResponseGson shape. */
    private class ApiError(
        val status: Int,
        val errorCode: String,
        override val message: String,
        val fields: Map<String, String> = linkedMapOf(),
    ) : Exception(message)

    private val gson = Gson()
    private val random = SecureRandom()
    private val lock = Any()
    private val accounts = mutableListOf<Account>()
    private var nextId = 1
    private var server: HttpServer? = null

    val baseUrl: String
        get() = "http://127.0.0.1:${server?.address?.port ?: error("server not started")}/"

    fun start(host: String = "127.0.0.1", port: Int = 0): Int {
        require(InetAddress.getByName(host).isLoopbackAddress) { "AccountServer binds only to loopback" }
        val httpServer = HttpServer.create(InetSocketAddress(host, port), 0)
        httpServer.createContext("/") { exchange -> handle(exchange) }
        httpServer.start()
        server = httpServer
        return httpServer.address.port
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val (status, body) = try {
            val path = exchange.requestURI.path.trimEnd('/')
            val route = when {
                path.endsWith("/login/oauth") -> this::loginOauth
                path.endsWith("/register") -> this::register
                path.endsWith("/login") -> this::login
                else -> throw ApiError(404, "not_found", "Not found: ${exchange.requestURI.path}")
            }
            if (exchange.requestMethod != "POST") throw ApiError(405, "method_not_allowed", "Method not allowed")
            200 to success(route(readBody(exchange)))
        } catch (e: ApiError) {
            e.status to failure(e)
        } catch (e: Exception) {
            500 to failure(ApiError(500, "server_error", e.toString()))
        }
        val bytes = gson.toJson(body).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun readBody(exchange: HttpExchange): JsonObject {
        val text = exchange.requestBody.use { it.readBytes().toString(Charsets.UTF_8) }
        if (text.isBlank()) return JsonObject()
        return try {
            gson.fromJson(text, JsonObject::class.java) ?: JsonObject()
        } catch (e: Exception) {
            throw ApiError(400, "bad_request", "The request body is not valid JSON.")
        }
    }

    private fun JsonObject.text(name: String): String? {
        val element = get(name)
        return if (element != null && element.isJsonPrimitive) element.asString else null
    }

    private fun JsonObject.trimmed(name: String): String? = text(name)?.trim()?.takeIf { it.isNotEmpty() }

    private fun register(body: JsonObject): Map<String, Any?> {
        val username = body.trimmed("username")
        val email = body.trimmed("email")
        val password = body.text("password") ?: ""
        val confirmPassword = body.text("confirm_password") ?: ""
        synchronized(lock) {
            val errors = linkedMapOf<String, String>()
            when {
                username == null -> errors["username"] = "The username field is required."
                findByUsername(username) != null -> errors["username"] = "The username has already been taken."
            }
            when {
                email == null -> errors["email"] = "The email field is required."
                !EMAIL_SHAPE.matches(email) -> errors["email"] = "The email must be a valid email address."
                findByEmail(email) != null -> errors["email"] = "The email has already been taken."
            }
            when {
                password.isEmpty() -> errors["password"] = "The password field is required."
                password.length < MIN_PASSWORD_LENGTH ->
                    errors["password"] = "The password must be at least $MIN_PASSWORD_LENGTH characters."
            }
            if (confirmPassword != password) errors["confirm_password"] = "The passwords do not match."
            if (errors.isNotEmpty()) throw ApiError(422, "validation_error", "The given data was invalid.", errors)

            val salt = ByteArray(16).also { random.nextBytes(it) }
            val account = Account(nextId++, username!!, email, salt, hash(salt, password), null, null)
            accounts += account
            return issueTokens(account)
        }
    }

    private fun login(body: JsonObject): Map<String, Any?> {
        val identifier = body.trimmed("email_username") ?: body.trimmed("email") ?: body.trimmed("username")
        val password = body.text("password") ?: ""
        val errors = linkedMapOf<String, String>()
        if (identifier == null) errors["email_username"] = "The email or username field is required."
        if (password.isEmpty()) errors["password"] = "The password field is required."
        if (errors.isNotEmpty()) throw ApiError(422, "validation_error", "The given data was invalid.", errors)
        synchronized(lock) {
            val account = findByEmail(identifier!!) ?: findByUsername(identifier)
            val salt = account?.salt
            val storedHash = account?.passwordHash
            if (account == null || salt == null || storedHash == null ||
                !MessageDigest.isEqual(storedHash, hash(salt, password))
            ) {
                val message = "Incorrect email/username or password"
                throw ApiError(401, "invalid_credentials", message, mapOf("password" to message))
            }
            return issueTokens(account)
        }
    }

    private fun loginOauth(body: JsonObject): Map<String, Any?> {
        val provider = body.trimmed("oauth_provider")
        val oauthId = body.trimmed("oauth_id")
        val errors = linkedMapOf<String, String>()
        if (provider == null) errors["oauth_provider"] = "The oauth provider field is required."
        if (oauthId == null) errors["oauth_id"] = "The oauth id field is required."
        if (errors.isNotEmpty()) throw ApiError(422, "validation_error", "The given data was invalid.", errors)
        synchronized(lock) {
            val found = accounts.firstOrNull { it.oauthProvider == provider && it.oauthId == oauthId }
            val account = found ?: run {
                val id = nextId++
                val wanted = body.trimmed("username") ?: body.trimmed("name")
                val username = if (wanted == null || findByUsername(wanted) != null) "${provider}_user_$id" else wanted
                val email = body.trimmed("email")?.takeIf { EMAIL_SHAPE.matches(it) && findByEmail(it) == null }
                Account(id, username, email, null, null, provider, oauthId).also { accounts += it }
            }
            return issueTokens(account)
        }
    }

    private fun findByEmail(email: String) = accounts.firstOrNull { it.email.equals(email, ignoreCase = true) }

    private fun findByUsername(username: String) = accounts.firstOrNull { it.username.equals(username, ignoreCase = true) }

    /** Gives the account fresh tokens and returns the UserGson-shaped data. Call under lock. */
    private fun issueTokens(account: Account): Map<String, Any?> {
        account.accessToken = newToken()
        account.refreshToken = newToken()
        return linkedMapOf(
            "user_id" to account.id,
            "username" to account.username,
            "email" to account.email,
            "access_token" to account.accessToken,
            "refresh_token" to account.refreshToken,
        )
    }

    private fun newToken(): String {
        val bytes = ByteArray(32).also { random.nextBytes(it) }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
    }

    private fun hash(salt: ByteArray, password: String): ByteArray {
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update(salt)
        return digest.digest(password.toByteArray(Charsets.UTF_8))
    }

    private fun success(data: Any?): Map<String, Any?> =
        linkedMapOf("status_code" to 200, "is_successful" to true, "data" to data)

    private fun failure(e: ApiError): Map<String, Any?> = linkedMapOf(
        "status_code" to e.status,
        "is_successful" to false,
        "api_error_gson" to linkedMapOf(
            "status_code" to e.status,
            "error_code" to e.errorCode,
            "message" to e.message,
            "error_fields" to e.fields,
        ),
    )

    private companion object {
        const val MIN_PASSWORD_LENGTH = 6
        val EMAIL_SHAPE = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
    }
}

fun main(args: Array<String>) {
    val server = AccountServer()
    server.start(port = args.getOrNull(0)?.toInt() ?: 8089)
    println(server.baseUrl)
    Thread.currentThread().join()
}
