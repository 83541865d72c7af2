// Replacement for the Riciclario server (ApiClient.USER_BASE_URL), which can't be had here: a small
// com.sun.net.httpserver server on 127.0.0.1 that answers every path of ApiInterface the app calls, in the
// request forms the app sends (form field toServer with "parameters" or with "data", raw JSON body) and the
// answer forms its models read (L, C, I; see Api.kt), plus the Places autocomplete call of CitySelectActivity.
// Its state is kept in memory per instance, seeded from the one data file server/data.json.
// Start it alone with the main below (port, optional REST_AUTH_PASS); tests use Server.start().
package riciclario.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigInteger
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.time.LocalDateTime
import java.util.concurrent.Executors

/** A request the server refuses: answered in the path's own form, success false with this errMess. */
class Fail(message: String) : Exception(message)

/** A device or session the server does not accept: HTTP 401 {"message":..}, which the app's repositories show. */
class Denied(message: String) : Exception(message)

enum class Form { L, C, I }

class Device(val id: String) {
    var town = ""
    var zone = ""
    var category = ""
    var lat = 0.0
    var lng = 0.0
    var address = ""
    var pushCode = ""
    var pushToken = ""
    var pushPlayerId = ""
    var news = false
}

/** A report, request or booking sent from a device; listed by myCommunications. */
class Communication(val id: Int, val device: String, val listType: String, val fields: Map<String, String>, val images: List<ByteArray>) {
    val time: LocalDateTime = LocalDateTime.now()
    var state = "0"
    val messages = mutableListOf<Pair<LocalDateTime, String>>()
}

class Favourite(val id: Int, val device: String, val type: Int, val title: String, val description: String,
                val address: String, val lat: Double, val lng: Double)

class WallItem(val id: Int, val device: String, val category: String, val fields: Map<String, String>,
               val lat: Double, val lng: Double, val img: String, val picture: ByteArray?, val inserted: LocalDateTime) {
    var status = "1"   // "0" waiting for approval, "1" published
    var closed = ""    // "bulky" or "cash" once taken off the wall
    val bookings = mutableListOf<Map<String, String>>()
    val expires: LocalDateTime get() = inserted.plusDays(30)
}

class Account(val id: String, var username: String, var password: String, val email: String, val town: String,
              val name: String, val fiscalCode: String, val address: String)

class Mail(val to: String, val subject: String, val body: String)

/** The server's memory: the seed data and what devices and citizens stored. Tests read it. */
class State(val data: JsonObject) {
    val devices = mutableMapOf<String, Device>()
    val communications = mutableListOf<Communication>()
    val favourites = mutableListOf<Favourite>()
    val wall = mutableListOf<WallItem>()
    val accounts = mutableListOf<Account>()
    val sessions = mutableMapOf<String, String>()   // ws -> account id
    val paid = mutableSetOf<Int>()                  // ids of paid instalments
    val suggestions = mutableListOf<Map<String, Any>>()
    val mails = mutableListOf<Mail>()
    private var lastId = 1000
    fun nextId() = ++lastId

    init {
        data.obj("wall")!!.objs("items").forEach { w ->
            val fields = listOf("title", "description", "name", "surname", "tel", "email", "address", "city").associateWith { w.s(it) }
            wall += WallItem(w.int("id"), w.s("device"), w.s("category"), fields, w.dbl("lat"), w.dbl("lng"), w.s("img"), null,
                LocalDateTime.now().minusDays(w.int("daysAgo").toLong()))
        }
        data.objs("accounts").forEach {
            accounts += Account(it.s("id"), it.s("username"), it.s("password"), it.s("email"), it.s("town"), it.s("name"), it.s("fiscalCode"), it.s("address"))
        }
        data.objs("invoices").flatMap { it.objs("payments") }.filter { it.flag("paid") }.forEach { paid += it.int("id") }
    }
}

class Answer(val code: Int, val bytes: ByteArray, val type: String = "application/json; charset=utf-8") {
    constructor(code: Int, body: Any?) : this(code, gson.toJson(body).toByteArray(Charsets.UTF_8))
}

class Server private constructor(wanted: Int) {
    val state = State(JsonParser().parse(Server::class.java.getResourceAsStream("/server/data.json")!!.reader(Charsets.UTF_8).readText()).asJsonObject)
    /** The app's Config.REST_AUTH_PASS: authKey must be the first 12 hex of md5(deviceId + authPass). */
    var authPass = "YOUR_REST_AUTH_PASS"
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", wanted), 0)
    private val pool = Executors.newCachedThreadPool { Thread(it, "riciclario-server").apply { isDaemon = true } }
    private val api = Api(this)
    val port: Int get() = http.address.port
    val url: String get() = "http://127.0.0.1:$port/"

    init {
        http.createContext("/") { serve(it) }
        http.executor = pool
        http.start()
    }

    fun stop() {
        http.stop(0)
        pool.shutdownNow()
    }

    private fun serve(ex: HttpExchange) {
        try {
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val answer = try {
                synchronized(state) { respond(ex.requestURI.path.trimStart('/'), ex.requestURI.rawQuery ?: "", body) }
            } catch (e: Exception) {
                Answer(500, mapOf("message" to e.toString()))
            }
            ex.responseHeaders.add("Content-Type", answer.type)
            ex.sendResponseHeaders(answer.code, answer.bytes.size.toLong())
            ex.responseBody.write(answer.bytes)
        } finally {
            ex.close()
        }
    }

    private fun respond(path: String, query: String, body: String): Answer {
        val (form, handler) = api.routes[path] ?: return api.web(path, formFields(query))
        return try {
            val p = params(body)
            val device = p.s("deviceId")
            if (device.isBlank() || device == "null") throw Denied("Dispositivo non riconosciuto")
            if (p.s("authKey") != md5(device + authPass)) throw Denied("Chiave di autenticazione non valida")
            val data = handler(p)
            Answer(200, when (form) {
                Form.L -> mapOf("success" to true, "errCode" to "", "errMess" to "", "data" to data)
                Form.C -> mapOf("Success" to true, "ErrCode" to "", "ErrMess" to "", "Data" to data)
                Form.I -> mapOf("Success" to 1) + ((data as? Map<*, *>)?.mapKeys { it.key.toString() } ?: emptyMap())
            })
        } catch (f: Fail) {
            Answer(200, when (form) {
                Form.L -> mapOf("success" to false, "errCode" to "1", "errMess" to f.message)
                Form.C -> mapOf("Success" to false, "ErrCode" to "1", "ErrMess" to f.message)
                Form.I -> mapOf("Success" to 0, "ErrCode" to "1", "ErrMess" to f.message)
            })
        } catch (d: Denied) {
            Answer(401, mapOf("message" to d.message))
        }
    }

    companion object {
        fun start(port: Int = 0) = Server(port)
    }
}

/** One flat object from any of the three request forms: "parameters" become keys, W's idUser becomes deviceId. */
internal fun params(body: String): JsonObject {
    val text = if (body.trimStart().startsWith("{")) body
               else formFields(body)["toServer"] ?: throw Fail("Richiesta non valida: manca toServer")
    val o = try { JsonParser().parse(text).asJsonObject } catch (e: Exception) { throw Fail("Richiesta non valida") }
    (o["parameters"] as? JsonArray)?.forEach { val e = it.asJsonObject; o.add(e.s("key"), e["param"]) }
    if (o.has("idUser")) {
        o.add("deviceId", o["idUser"])
        (o["data"] as? JsonObject)?.entrySet()?.forEach { (k, v) -> o.add(k, v) }
    }
    return o
}

internal fun formFields(s: String) = s.split('&').filter { '=' in it }
    .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

internal fun md5(s: String) = String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(s.toByteArray()))).take(12)

internal val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

private val LABELS = mapOf("name" to "nome", "Name" to "nome", "surname" to "cognome", "Surname" to "cognome", "tel" to "telefono",
    "Phone" to "telefono", "phone" to "telefono", "address" to "indirizzo", "Address" to "indirizzo", "title" to "titolo",
    "Title" to "nome", "description" to "descrizione", "Description" to "descrizione", "Email" to "email", "UserCode" to "codice utente")

internal fun JsonObject.s(k: String): String =
    get(k)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() } ?: ""
internal fun JsonObject.req(k: String, label: String = LABELS[k] ?: k) = s(k).trim().ifEmpty { throw Fail("Campo obbligatorio mancante: $label") }
internal fun JsonObject.num(k: String) = s(k).toDoubleOrNull() ?: throw Fail("Valore non valido: $k")
internal fun JsonObject.int(k: String, default: Int = 0) = s(k).toDoubleOrNull()?.toInt() ?: default
internal fun JsonObject.dbl(k: String) = s(k).toDouble()
internal fun JsonObject.flag(k: String) = s(k) == "true" || s(k) == "1"
internal fun JsonObject.strs(k: String) = (get(k) as? JsonArray)?.map { if (it.isJsonPrimitive) it.asString else it.toString() } ?: emptyList()
internal fun JsonObject.ints(k: String) = strs(k).map { it.toDouble().toInt() }
internal fun JsonObject.objs(k: String) = (get(k) as? JsonArray)?.map { it.asJsonObject } ?: emptyList()
internal fun JsonObject.obj(k: String) = get(k) as? JsonObject

fun main(args: Array<String>) {
    val server = Server.start(args.getOrNull(0)?.toInt() ?: 8080)
    args.getOrNull(1)?.let { server.authPass = it }
    println(server.url)
    Thread.currentThread().join()
}
