// Replacement for the Riciclario server (ApiClient.USER_BASE_URL), which can't be had here: the paths it serves.
// Each path answers in the form its response model reads: L {"success","errCode","errMess","data"},
// C {"Success","ErrCode","ErrMess","Data"} or I {"Success":1,..}; web pages (Places autocomplete, images,
// documents, payment links) are plain GETs outside the table.
package riciclario.server

import com.google.gson.JsonObject
import riciclario.server.Form.C
import riciclario.server.Form.I
import riciclario.server.Form.L
import java.awt.Color
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.text.Normalizer
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.IsoFields
import java.util.Base64
import java.util.Locale
import java.util.UUID
import javax.crypto.Mac
import javax.imageio.ImageIO
import javax.crypto.spec.SecretKeySpec
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

private val DAYS = listOf("Lunedì", "Martedì", "Mercoledì", "Giovedì", "Venerdì", "Sabato", "Domenica")
private val MONTHS = listOf("Gennaio", "Febbraio", "Marzo", "Aprile", "Maggio", "Giugno", "Luglio", "Agosto",
    "Settembre", "Ottobre", "Novembre", "Dicembre")
private val SQL = DateTimeFormatter.ofPattern("yyyy-MM-dd")
private val SQL_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
private val IT = DateTimeFormatter.ofPattern("dd/MM/yyyy")
private val IT_TIME = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")
private val LIST_TYPES = mapOf("disservice" to "warnings", "bulky" to "bulky", "pruning" to "pruning", "other" to "extraordinary")
/** The colours of the pictures the server has no file for, one after another as they are asked for. */
private val PICTURE_COLOURS = listOf(0x1E88E5, 0xFB8C00, 0x8E24AA, 0xE53935, 0x00897B, 0xFDD835, 0x6D4C41,
    0x3949AB, 0xD81B60, 0x7CB342, 0x00ACC1, 0xF4511E, 0x546E7A)

internal class Api(private val server: Server) {
    private val st get() = server.state
    private val d get() = server.state.data
    private val secret = UUID.randomUUID().toString().toByteArray()
    private val pictures = mutableMapOf<String, Int>()

    val routes: Map<String, Pair<Form, (JsonObject) -> Any?>> = mapOf(
        "wintarif/users/isRiciclarioTowns" to (L to ::isRiciclarioTown),
        "wintarif/users/geolocate" to (L to ::geolocate),
        "wintarif/users/getCategoryList" to (L to ::categories),
        "wintarif/users/setUserConfiguration" to (L to ::setConfiguration),
        "wintarif/homepages" to (L to ::homepages),
        "wintarif/notifications/savePushCode" to (L to ::savePushCode),
        "wintarif/garbageTypes" to (C to ::garbageTypes),
        "wintarif/garbageTypes/get" to (C to ::garbageDetails),
        "wintarif/garbageTypes/garbageBins" to (C to ::garbageBins),
        "wintarif/BookingGarbages/reserve" to (L to ::reserve),
        "wintarif/NewCalendars" to (L to ::calendars),
        "wintarif/NewCalendars/day" to (L to ::calendarDay),
        "wintarif/Settings/setGarbagesNotifications" to (L to ::setNews),
        "wintarif/notifications" to (L to ::notifications),
        "wintarif/contents" to (L to ::contents),
        "api/v0/chtmls/usemode" to (I to { _: JsonObject -> mapOf("Content" to d.obj("contents")!!.s("usemode")) }),
        "api/v0/chtmls/infoprivacy" to (I to { _: JsonObject -> mapOf("Content" to d.obj("contents")!!.s("infoprivacy")) }),
        "api/v0/chtmls/infocompost" to (I to { _: JsonObject -> d.obj("contents")!!.let { mapOf("Content" to it.s("infocompost"), "Img" to img(it.s("infocompostImg"))) } }),
        "wintarif/Documents" to (C to ::documents),
        "wintarif/wastecenters" to (C to ::centres),
        "wintarif/wastecenters/get" to (L to ::centre),
        "wintarif/pois/map" to (L to ::pois),
        "wintarif/pois/garbages" to (L to ::poiGarbages),
        "wintarif/BarCodeScanners/detail" to (L to ::barcode),
        "wintarif/BarCodeScanners/suggest" to (L to ::suggest),
        "wintarif/Dictionaries/symbols" to (L to { _: JsonObject -> symbols() }),
        "api/v0/garbages/dictionary2" to (I to { _: JsonObject -> dictionary() }),
        "api/v0/walls/categories" to (I to { _: JsonObject -> mapOf("FormDataList" to d.obj("wall")!!.objs("categories")) }),
        "api/v0/walls/select" to (I to ::wallSelect),
        "api/v0/walls/item" to (I to ::wallDetails),
        "api/v0/walls/book" to (L to ::wallBook),
        "api/v0/walls/insert" to (I to ::wallInsert),
        "api/v0/walls/mine" to (I to ::wallMine),
        "api/v0/walls/bulky" to (I to wallClose("bulky")),
        "api/v0/walls/cash" to (I to wallClose("cash")),
        "wintarif/FavouriteAddresses/all/parking" to (L to ::parkings),
        "wintarif/FavouriteAddresses/all/address" to (L to ::addresses),
        "wintarif/FavouriteAddresses/add" to (L to ::favouriteAdd),
        "wintarif/FavouriteAddresses/remove" to (L to ::favouriteRemove),
        "wintarif/users/towns" to (L to { _: JsonObject -> mapOf("towns" to softlineTowns().map { mapOf("idtown" to it.s("id"), "label" to it.s("name")) }) }),
        "wintarif/users/login" to (L to ::login),
        "wintarif/users/register" to (L to ::register),
        "wintarif/Users/usernamerecovery" to (L to ::usernameRecovery),
        "wintarif/users/resetpass" to (L to ::resetPassword),
        "wintarif/users/home" to (L to ::userHome),
        "wintarif/users/updatepass" to (L to ::updatePassword),
        "wintarif/contracts/all" to (C to { p: JsonObject -> mapOf("contracts" to contracts(account(p)).map { mapOf("contract_id" to it.int("id"), "title" to it.s("title"), "description" to it.s("description")) }) }),
        "wintarif/invoices/all" to (L to ::invoices),
        "wintarif/invoices/payments" to (L to ::payments),
        "wintarif/documents/getpdfurl" to (L to ::pdfUrl),
        "wintarif/garbages/all" to (C to ::takings),
        "wintarif/tools/all" to (L to ::tools),
        "wintarif/Warnings/getConfigData/disservice" to (L to warningConfig("disservice")),
        "wintarif/Warnings/getConfigData/bulky" to (C to warningConfig("bulky")),
        "wintarif/Warnings/getConfigData/pruning" to (C to warningConfig("pruning")),
        "wintarif/Warnings/getConfigData/other" to (C to warningConfig("other")),
        "wintarif/Warnings/getActivedCallServices" to (L to { p: JsonObject -> memberTown(configured(p)).obj("callServices") ?: throw Fail("Servizio non disponibile nel tuo comune") }),
        "wintarif/Warnings/disservice" to (L to { p: JsonObject -> report("disservice", p) }),
        "wintarif/Warnings/bulky" to (L to { p: JsonObject -> report("bulky", p) }),
        "wintarif/Warnings/pruning" to (L to { p: JsonObject -> report("pruning", p) }),
        "wintarif/Warnings/other" to (L to { p: JsonObject -> report("other", p) }),
        "wintarif/myCommunications" to (C to ::communications),
        "wintarif/myCommunications/detail" to (L to ::communication),
        "wintarif/contents/getDynamicStrings" to (L to ::dynamicStrings),
        "wintarif/Compost/requestInfo" to (L to compostRequest("compost_info", listOf("Name", "Surname", "Phone", "Description"))),
        "wintarif/Compost/requestInscription" to (L to compostRequest("compost_request", listOf("Name", "Surname", "Phone", "Email"))),
        "api/v0/composts/get" to (I to { _: JsonObject -> mapOf("FormQuestionList" to d.objs("compostQuestions")) }),
    )

    // ---- lookups in the seed data and the device's configuration
    private fun towns() = d.objs("towns")
    private fun town(id: String) = towns().firstOrNull { it.s("id") == id }
    private fun softlineTowns() = towns().filter { it.obj("buttons")?.flag("Softline") == true }
    private fun device(p: JsonObject) = st.devices.getOrPut(p.s("deviceId")) { Device(p.s("deviceId")) }
    private fun configured(p: JsonObject) = device(p).also { if (it.town.isEmpty()) throw Fail("Dispositivo non configurato: scegli il tuo comune") }
    private fun townOf(dv: Device) = town(dv.town)!!
    private fun memberTown(dv: Device) = townOf(dv).also { if (!it.flag("member")) throw Fail("Servizio non disponibile nel tuo comune") }
    private fun named(list: List<JsonObject>, id: String) = list.firstOrNull { it.s("id") == id }?.s("name") ?: ""
    private fun types(dv: Device) = d.objs("garbageTypes").filter { dv.town in it.strs("towns") }
    private fun type(dv: Device, id: String) = types(dv).firstOrNull { it.s("id") == id } ?: throw Fail("Tipologia di rifiuto non trovata")
    private fun typeById(id: String) = d.objs("garbageTypes").firstOrNull { it.s("id") == id }
    private fun modes(t: JsonObject, dv: Device) = t.objs("schedules")
        .filter { dv.zone in it.strs("zones") && (!it.has("categories") || dv.category in it.strs("categories")) }
    private fun modeOn(t: JsonObject, dv: Device, day: LocalDate) = modes(t, dv).firstOrNull { day.dayOfWeek.value in it.ints("days") }
    private fun collected(dv: Device, day: LocalDate) = types(dv).filter { modeOn(it, dv, day) != null }
    private fun nextDay(t: JsonObject, dv: Device) = (0L..13L).map { LocalDate.now().plusDays(it) }.firstOrNull { modeOn(t, dv, it) != null }
    private fun weekFlags(days: List<Int>) = (1..7).map { it in days }
    private fun img(path: String) = if (path.isEmpty() || path.startsWith("http")) path else server.url + path
    private fun preview(t: JsonObject) = mapOf("Id" to t.s("id"), "GarbageId" to t.s("id"), "Title" to t.s("name"),
        "Description" to t.s("description"), "ImgUrl" to img(t.s("icon")), "BookingAvailable" to t.has("booking"))
    private fun <T> page(list: List<T>, page: Int, size: Int = 10) = list.drop(page * size).take(size)

    private fun metres(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val a = sin(Math.toRadians(lat2 - lat1) / 2).pow(2) +
            cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(Math.toRadians(lng2 - lng1) / 2).pow(2)
        return 2 * 6371000.0 * asin(sqrt(a))
    }
    private fun distance(m: Double) = if (m < 1000) "${m.roundToInt()} m" else String.format(Locale.ITALY, "%.1f km", m / 1000)

    private fun inZone(z: JsonObject, lat: Double, lng: Double): Boolean {
        val poly = z["polygon"]?.asJsonArray?.map { it.asJsonArray.let { v -> v[0].asDouble to v[1].asDouble } }
            ?: return z["center"]?.asJsonArray?.let { metres(it[0].asDouble, it[1].asDouble, lat, lng) <= z.dbl("radius") } ?: false
        var inside = false
        for (i in poly.indices) {
            val (yi, xi) = poly[i]; val (yj, xj) = poly[(i + poly.size - 1) % poly.size]
            if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) inside = !inside
        }
        return inside
    }
    private fun zoneAt(lat: Double, lng: Double) = towns().filter { it.flag("member") }
        .flatMap { t -> t.objs("zones").map { t to it } }.firstOrNull { inZone(it.second, lat, lng) }

    private fun decodeImage(s: String): ByteArray =
        try { Base64.getMimeDecoder().decode(s.substringAfter(",")) } catch (e: IllegalArgumentException) { throw Fail("Immagine non valida") }

    // ---- set-up and home
    private fun isRiciclarioTown(p: JsonObject): Any {
        val name = p.s("SelectedTown").trim(); val place = p.s("PlaceId")
        if (name.isEmpty() && place.isEmpty()) throw Fail("Comune non indicato")
        val t = towns().firstOrNull { place.isNotEmpty() && it.s("placeId") == place }
            ?: towns().firstOrNull { it.has("placeId") && it.s("name").equals(name, true) }
        return mapOf("IsRiciclarioTown" to (t?.flag("member") == true), "Label" to (t?.s("name") ?: name))
    }

    private fun geolocate(p: JsonObject): Any {
        val (t, z) = zoneAt(p.num("latitude"), p.num("longitude")) ?: throw Fail("La posizione indicata non rientra in una zona servita da Riciclario")
        device(p).address = p.s("Address")
        return mapOf("TownID" to t.s("id"), "TownName" to t.s("name"), "ZoneID" to z.s("id"), "ZoneName" to z.s("name"))
    }

    private fun categories(p: JsonObject): Any {
        val zone = p.req("idZone", "zona")
        val t = towns().firstOrNull { t -> t.objs("zones").any { it.s("id") == zone } } ?: throw Fail("Zona non trovata")
        return mapOf("Categories" to t.objs("categories").map { mapOf("Id" to it.s("id"), "Name" to it.s("name")) })
    }

    private fun setConfiguration(p: JsonObject): Any? {
        val t = town(p.req("idTown", "comune")) ?: throw Fail("Comune non trovato")
        if (t.objs("zones").none { it.s("id") == p.s("idZone") }) throw Fail("La zona non appartiene al comune scelto")
        if (t.objs("categories").none { it.s("id") == p.s("idCategory") }) throw Fail("Categoria di utenza non valida")
        val lat = p.num("latitude"); val lng = p.num("longitude")
        device(p).apply { town = t.s("id"); zone = p.s("idZone"); category = p.s("idCategory"); this.lat = lat; this.lng = lng; pushCode = p.s("pushCode") }
        return null
    }

    private fun homepages(p: JsonObject): Any {
        val dv = configured(p); val t = townOf(dv); val today = LocalDate.now()
        val day = (0L..6L).map { today.plusDays(it) }.firstOrNull { collected(dv, it).isNotEmpty() }
        val title = when (day) {
            null -> ""
            today -> "Oggi si raccoglie"
            today.plusDays(1) -> "Domani si raccoglie"
            else -> "${DAYS[day.dayOfWeek.value - 1]} si raccoglie"
        }
        return mapOf("TodayGarbageTitle" to title, "HelpNotificationID" to "146",
            "GarbageTypePreviewList" to (day?.let { collected(dv, it).map(::preview) } ?: emptyList()),
            "Buttons" to t.obj("buttons"),
            "TownInfo" to mapOf("IsGenericTown" to t.flag("generic"), "TownName" to t.s("name"), "ZoneName" to named(t.objs("zones"), dv.zone),
                "CategoryName" to named(t.objs("categories"), dv.category), "TownLogoUrl" to img(t.s("logo")), "TownCoverUrl" to img(t.s("cover"))))
    }

    private fun savePushCode(p: JsonObject): Any? {
        if (!p.has("pushToken") || !p.has("pushPlayerId")) throw Fail("Codice push mancante")
        device(p).apply { pushToken = p.s("pushToken"); pushPlayerId = p.s("pushPlayerId") }
        return null
    }

    // ---- collections and calendar
    private fun garbageTypes(p: JsonObject): Any {
        val dv = configured(p); val only = p.strs("GarbageIdFilter")
        return mapOf("GarbageTypeList" to types(dv).filter { only.isEmpty() || it.s("id") in only }.map { t ->
            val days = modes(t, dv).flatMap { it.ints("days") }.distinct().sorted()
            mapOf("GarbageId" to t.s("id"), "Name" to t.s("name"), "Icon" to img(t.s("icon")), "Color" to t.s("color"),
                "BookingAvailable" to t.has("booking"), "Days" to days, "BDays" to weekFlags(days), "NextTime" to (nextDay(t, dv)?.format(IT) ?: ""))
        })
    }

    private fun garbageDetails(p: JsonObject): Any {
        val dv = configured(p); val t = type(dv, p.req("GarbageId", "tipologia")); val town = townOf(dv)
        return mapOf("GarbageId" to t.s("id"), "Name" to t.s("name"), "Icon" to img(t.s("icon")), "Color" to t.s("color"),
            "BookingAvailable" to t.has("booking"), "TownName" to town.s("name"), "UserCategory" to named(town.objs("categories"), dv.category),
            "stringRitiro" to t.s("ritiro"), "stringEsposizione" to t.s("esposizione"), "YesList" to t.strs("yes"), "NoList" to t.strs("no"),
            "Warning" to t.obj("warning")?.let { mapOf("Status" to true, "Descr" to it.s("descr"), "WarnList" to it.strs("list")) },
            "How" to t.obj("how")?.let { mapOf("Status" to true, "Descr" to it.s("descr"), "Img" to img(it.s("img"))) },
            "Modes" to modes(t, dv).map { m ->
                mapOf("Days" to m.ints("days"), "BDays" to weekFlags(m.ints("days")), "HourFrom" to m.s("from"), "HourTo" to m.s("to"), "RetractFrom" to m.s("retract"))
            },
            "StreetGarbageBins" to bins(t, p.num("Latitude"), p.num("Longitude")).take(3),
            "NextTime" to (nextDay(t, dv)?.format(IT) ?: ""),
            "BookingRequestDetails" to booking(dv, t))
    }

    private fun bins(t: JsonObject, lat: Double, lng: Double) = t.objs("bins").map { it to metres(lat, lng, it.dbl("lat"), it.dbl("lng")) }
        .sortedBy { it.second }
        .map { (b, m) -> mapOf("IconCode" to t.s("id"), "Address" to b.s("address"), "Description" to t.s("name"), "Latitude" to b.s("lat"), "Longitude" to b.s("lng"), "Distance" to distance(m)) }

    private fun garbageBins(p: JsonObject): Any {
        val dv = configured(p); val t = type(dv, p.req("GarbageId", "tipologia"))
        return mapOf("StreetGarbageBins" to page(bins(t, p.num("Latitude"), p.num("Longitude")), p.int("page")))
    }

    /** The booking state of a bookable type for a device: its own booking, or the next collection whose window is open or opens. */
    private fun booking(dv: Device, t: JsonObject): Map<String, String>? {
        val rule = t.obj("booking") ?: return null
        val now = LocalDateTime.now()
        val minutes = { to: LocalDateTime -> Duration.between(now, to).toMinutes().toString() }
        val booked = st.communications.filter { it.device == dv.id && it.listType == "booking" && it.fields["GarbageId"] == t.s("id") }
            .map { LocalDateTime.parse(it.fields["Date"], SQL_TIME) }.filter { it > now }.minOrNull()
        if (booked != null) return mapOf("Status" to "BookingAlreadyRequired", "MinutesLeft" to minutes(booked), "Date" to booked.format(SQL_TIME))
        val close = rule.int("closeHours").toLong()
        val next = (0L..60L).map { LocalDate.now().plusDays(it) }.mapNotNull { day -> modeOn(t, dv, day)?.let { day.atTime(it.int("from"), 0) } }
            .firstOrNull { it.minusHours(close) > now }
            ?: return mapOf("Status" to "BookingNotAvailable", "MinutesLeft" to "0", "Date" to "")
        val opens = next.minusDays(rule.int("openDays").toLong())
        return if (now < opens) mapOf("Status" to "BookingAvailableSoon", "MinutesLeft" to minutes(opens), "Date" to next.format(SQL_TIME))
               else mapOf("Status" to "BookingAvailableNow", "MinutesLeft" to minutes(next.minusHours(close)), "Date" to next.format(SQL_TIME))
    }

    private fun reserve(p: JsonObject): Any? {
        val dv = configured(p); val t = type(dv, p.req("GarbageId", "tipologia"))
        val fields = mapOf("Name" to p.req("UserName", "nome"), "Surname" to p.req("UserSecondName", "cognome"),
            "Address" to p.req("UserAddress", "indirizzo"), "Phone" to p.req("Phone"))
        val b = booking(dv, t) ?: throw Fail("La raccolta ${t.s("name")} non si prenota")
        when (b["Status"]) {
            "BookingAlreadyRequired" -> throw Fail("Hai già prenotato questa raccolta")
            "BookingAvailableNow" -> {}
            else -> throw Fail("Prenotazione non disponibile in questo momento")
        }
        val date = LocalDateTime.parse(b["Date"], SQL_TIME)
        st.communications += Communication(st.nextId(), dv.id, "booking", fields + mapOf("GarbageId" to t.s("id"), "Date" to b["Date"]!!,
            "isLoggedIn" to p.s("isLoggedIn"), "Img" to t.s("icon"), "Description" to "Ritiro ${t.s("name")} del ${date.format(IT)}"), emptyList())
        return null
    }

    private fun day(dv: Device, date: LocalDate) = mapOf("DayNumber" to "${date.dayOfMonth}", "DayLabel" to DAYS[date.dayOfWeek.value - 1].take(3),
        "Label" to "${DAYS[date.dayOfWeek.value - 1]} ${date.dayOfMonth} ${MONTHS[date.monthValue - 1].lowercase()}", "SqlDate" to date.format(SQL),
        "Today" to if (date == LocalDate.now()) "1" else "0", "Week" to "${date.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)}",
        "Garbages" to collected(dv, date).map(::preview))

    private fun calendars(p: JsonObject): Any {
        val dv = configured(p); val today = LocalDate.now(); val last = YearMonth.from(today).plusMonths(2).atEndOfMonth()
        return generateSequence(today) { it.plusDays(1) }.takeWhile { it <= last }.groupBy { YearMonth.from(it) }
            .map { (month, days) -> mapOf("Year" to "${month.year}", "Month" to MONTHS[month.monthValue - 1], "GarbagesDateItem" to days.map { day(dv, it) }) }
    }

    private fun calendarDay(p: JsonObject): Any {
        val dv = configured(p)
        return day(dv, try { LocalDate.parse(p.req("Date", "data"), SQL) } catch (e: DateTimeParseException) { throw Fail("Data non valida") })
    }

    private fun setNews(p: JsonObject): Any? {
        if (p.req("Id") != "#NEWS_ENABLED") throw Fail("Impostazione sconosciuta")
        if (!p.has("Activated")) throw Fail("Campo obbligatorio mancante: Activated")
        device(p).news = p.flag("Activated")
        return null
    }

    // ---- information
    private fun notifications(p: JsonObject): Any {
        val dv = configured(p); val query = p.s("searchQuery").trim().lowercase()
        val all = when (p.req("type", "tipo")) {
            "0" -> reminders(dv)
            "1" -> d.objs("news").filter { it.s("town").isEmpty() || it.s("town") == dv.town }.sortedByDescending { it.s("date") }.map { n ->
                mapOf("IdNotification" to n.s("id"), "Type" to "1", "IdContent" to n.s("id"), "Url" to img(n.s("img")), "Title" to n.s("title"),
                    "Description" to n.s("description"), "DateHour" to LocalDateTime.parse(n.s("date"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")).format(IT_TIME), "IsRead" to false)
            }
            else -> throw Fail("Tipo di notifica non valido")
        }
        return mapOf("NotificationsList" to page(all.filter { query.isEmpty() || "${it["Title"]} ${it["Description"]}".lowercase().contains(query) }, p.int("pagecount")))
    }

    /** Reminders sent at 18:00 the day before each collection of the last week and of tomorrow. */
    private fun reminders(dv: Device): List<Map<String, Any>> {
        val now = LocalDateTime.now()
        return (-7L..1L).map { LocalDate.now().plusDays(it) }.flatMap { day -> collected(dv, day).map { day to it } }
            .filter { (day, _) -> day.minusDays(1).atTime(18, 0) <= now }.sortedByDescending { it.first }
            .map { (day, t) ->
                val sent = day.minusDays(1).atTime(18, 0)
                mapOf("IdNotification" to "${t.s("id")}-${day.format(SQL)}", "Type" to "0", "IdContent" to t.s("id"), "Url" to img(t.s("icon")),
                    "Title" to t.s("name"), "Description" to "${DAYS[day.dayOfWeek.value - 1]} ${day.format(IT)}: raccolta ${t.s("name")}. ${t.s("esposizione")}".trim(),
                    "DateHour" to sent.format(IT_TIME), "IsRead" to (sent.toLocalDate() < LocalDate.now()))
            }
    }

    private fun contents(p: JsonObject) =
        mapOf("HtmlContent" to (d.obj("contents")!!.get(p.req("idContent", "contenuto"))?.asString ?: throw Fail("Contenuto non trovato")))

    private fun documents(p: JsonObject): Any {
        val dv = configured(p)
        return mapOf("List" to d.objs("documents").filter { it.s("town") == dv.town && (it.s("zone").isEmpty() || it.s("zone") == dv.zone) }.map {
            mapOf("Id" to it.s("id"), "TownId" to it.s("town"), "ZoneId" to it.s("zone"), "Title" to it.s("title"),
                "Description" to it.s("description"), "Url" to "${server.url}docs/${it.s("id")}", "Active" to true)
        })
    }

    private fun centreOf(c: JsonObject, m: Double) = mapOf("CenterId" to c.s("id"), "Title" to c.s("title"), "Description" to c.s("description"),
        "Address" to c.s("address"), "Latitude" to c.s("lat"), "Longitude" to c.s("lng"), "Distance" to distance(m))

    private fun centres(p: JsonObject): Any {
        val lat = p.num("Latitude"); val lng = p.num("Longitude")
        val sorted = d.objs("centers").map { it to metres(lat, lng, it.dbl("lat"), it.dbl("lng")) }.sortedBy { it.second }
        return mapOf("CentersList" to page(sorted, p.int("page")).map { (c, m) -> centreOf(c, m) })
    }

    private fun centre(p: JsonObject): Any {
        val c = d.objs("centers").firstOrNull { it.s("id") == p.req("CenterId", "centro") } ?: throw Fail("Centro di raccolta non trovato")
        return centreOf(c, metres(p.num("Latitude"), p.num("Longitude"), c.dbl("lat"), c.dbl("lng")))
    }

    private fun pois(p: JsonObject): Any {
        val kind = p.req("PoiType", "tipo di punto")
        if (kind != "all" && d.objs("poiTypes").none { it.s("type") == kind }) throw Fail("Tipo di punto non valido")
        return mapOf("Pois" to d.objs("pois").filter { kind == "all" || it.s("type") == kind }.map {
                mapOf("Title" to it.s("title"), "Description" to it.s("description"), "Icon" to it.s("icon"), "PoiType" to it.s("type"),
                    "Latitude" to it.s("lat"), "Longitude" to it.s("lng"))
            },
            "PoiTypes" to d.objs("poiTypes").map { mapOf("Title" to it.s("title"), "Icon" to img(it.s("icon")), "PoiType" to it.s("type")) })
    }

    /** The garbage types taken at the points within 30 m of the position (a marker on the map); an empty PoiType marks
     *  a row as a garbage type, which the app opens. */
    private fun poiGarbages(p: JsonObject): Any {
        val lat = p.num("Latitude"); val lng = p.num("Longitude"); val kind = p.s("PoiType").ifEmpty { "all" }
        return d.objs("pois").filter { (kind == "all" || it.s("type") == kind) && metres(lat, lng, it.dbl("lat"), it.dbl("lng")) <= 30 }
            .flatMap { poi ->
                poi.strs("garbages").mapNotNull(::typeById).map { t ->
                    mapOf("Title" to t.s("name"), "Description" to poi.s("title"), "Icon" to img(t.s("icon")), "GarbageTypeId" to t.s("id"),
                        "PoiType" to "", "Latitude" to poi.s("lat"), "Longitude" to poi.s("lng"))
                }
            }
    }

    private fun barcode(p: JsonObject): Any {
        val b = d.objs("barcodes").firstOrNull { it.s("code") == p.req("BarCode", "codice a barre") } ?: throw Fail("Prodotto non trovato")
        return mapOf("Id" to b.s("code"), "ImgUrl" to img(b.s("img")), "Title" to b.s("title"), "Description" to b.s("description"),
            "EcoRate" to b.s("ecoRate"), "StoreUrl" to b.s("storeUrl"), "StoreLabel" to b.s("storeLabel"),
            "PakageComponentList" to b.objs("components").map { c ->
                mapOf("Title" to c.s("title"), "GarbageTypePreviewList" to c.strs("types").mapNotNull(::typeById).map(::preview))
            })
    }

    private fun suggest(p: JsonObject): Any? {
        val code = p.req("BarCode", "codice a barre"); val description = p.req("Description")
        if (d.objs("barcodes").any { it.s("code") == code }) throw Fail("Il prodotto è già presente")
        st.suggestions += mapOf("device" to p.s("deviceId"), "BarCode" to code, "Description" to description,
            "Images" to p.strs("Images").filter { it.isNotBlank() }.map(::decodeImage))
        return null
    }

    private fun symbols() = d.objs("symbols").mapIndexed { i, s ->
        mapOf("SymbolId" to s.s("id"), "Title" to s.s("title"), "Description" to s.s("description"), "ImgUrl" to img(s.s("img")),
            "Position" to "$i", "GarbageTypeList" to s.strs("types"))
    }

    private fun dictionary(): Any = mapOf("UpdateCode" to 1, "GarbageList" to d.objs("dictionary").map { e ->
        val t = typeById(e.strs("types").first())!!
        mapOf("Id" to e.s("id"), "Name" to e.s("name"), "Description" to e.s("description"), "Image" to img(e.s("img")), "Compost" to e.int("compost"),
            "IdType" to t.int("id"), "GtName" to t.s("name"), "ImgType" to img(t.s("icon")), "GarbageTypeList" to e.strs("types"))
    })

    // ---- reuse wall (the device id is the user)
    private fun wallCategory(id: String) = d.obj("wall")!!.objs("categories").firstOrNull { it.s("Id") == id }?.s("Answer")
    private fun onWall(w: WallItem) = w.closed.isEmpty() && w.expires > LocalDateTime.now()

    private fun wallSelect(p: JsonObject): Any {
        val lat = p.num("Latitude"); val lng = p.num("Longitude"); val ray = p.num("MaxRay"); val category = p.s("idCategory").ifEmpty { "0" }
        val found = st.wall.filter { it.status == "1" && onWall(it) && (category == "0" || it.category == category) }
            .map { it to metres(lat, lng, it.lat, it.lng) }.filter { it.second <= ray }.sortedBy { it.second }
        return mapOf("WallList" to page(found, p.int("page"), p.int("limit", 20)).map { (w, m) ->
            mapOf("Id" to "${w.id}", "Img" to img(w.img), "Title" to w.fields["title"], "CategoryName" to wallCategory(w.category),
                "Town" to w.fields["city"], "Address" to w.fields["address"], "InsertTime" to w.inserted.format(IT), "Distance" to distance(m))
        })
    }

    private fun wallItem(p: JsonObject) = st.wall.firstOrNull { "${it.id}" == p.req("id") && onWall(it) && (it.status == "1" || it.device == p.s("deviceId")) }
        ?: throw Fail("Annuncio non trovato")

    private fun wallDetails(p: JsonObject): Any {
        val w = wallItem(p); val me = p.s("deviceId"); val f = w.fields
        return mapOf("WallItem" to mapOf("Id" to w.id, "InsertTime" to mapOf("WDay" to w.inserted.format(IT), "WTime" to w.inserted.format(DateTimeFormatter.ofPattern("HH:mm"))),
            "Title" to f["title"], "CategoryName" to wallCategory(w.category), "Description" to f["description"], "Img" to img(w.img),
            "Advertiser" to "${f["name"]} ${f["surname"]}", "Email" to f["email"], "Town" to f["city"], "Address" to f["address"], "Phone" to f["tel"],
            "IsMine" to (w.device == me), "Booked" to w.bookings.any { it["device"] == me }))
    }

    private fun wallBook(p: JsonObject): Any? {
        val w = wallItem(p); val me = p.s("deviceId")
        if (w.device == me) throw Fail("Non puoi prenotare un tuo annuncio")
        if (w.bookings.any { it["device"] == me }) throw Fail("Hai già prenotato questo oggetto")
        w.bookings += mapOf("device" to me, "buyer" to p.req("buyer", "nome"), "email" to p.req("email"), "phone" to p.req("phone"),
            "time" to LocalDateTime.now().format(SQL_TIME))
        return null
    }

    private fun wallInsert(p: JsonObject): Any {
        val fields = listOf("name", "surname", "tel", "email", "address", "title", "description").associateWith { p.req(it) }
        val category = p.req("idCategory", "categoria")
        if (wallCategory(category) == null) throw Fail("Categoria non valida")
        val city = p.s("city").takeUnless { it.isBlank() || it == "null" } ?: st.devices[p.s("deviceId")]?.let { town(it.town)?.s("name") } ?: ""
        val picture = decodeImage(p.req("picture", "foto"))
        val id = st.nextId()
        st.wall += WallItem(id, p.s("deviceId"), category, fields + ("city" to city), p.num("latitude"), p.num("longitude"),
            "img/wall/$id.jpg", picture, LocalDateTime.now()).apply { status = "0" }
        return mapOf("Id" to id)
    }

    private fun wallMine(p: JsonObject): Any {
        val mine = st.wall.filter { it.device == p.s("deviceId") && it.closed.isEmpty() }.sortedByDescending { it.inserted }
        return mapOf("MyWallList" to page(mine, p.int("page"), p.int("limit", 20)).map { w ->
            mapOf("Id" to "${w.id}", "Img" to img(w.img), "Title" to w.fields["title"], "InsertTime" to w.inserted.format(IT),
                "ExpireTime" to w.expires.format(IT), "isExpired" to (w.expires < LocalDateTime.now()), "Status" to w.status,
                "Reservations" to "${w.bookings.size}", "Town" to w.fields["city"], "CategoryName" to wallCategory(w.category))
        })
    }

    /** Takes an own notice off the wall: "cash" when picked up, "bulky" also files a bulky-waste pickup request. */
    private fun wallClose(how: String): (JsonObject) -> Any? = { p ->
        val w = st.wall.firstOrNull { "${it.id}" == p.req("id") && it.device == p.s("deviceId") && it.closed.isEmpty() } ?: throw Fail("Annuncio non trovato")
        w.closed = how
        if (how == "bulky") st.communications += Communication(st.nextId(), w.device, "bulky", mapOf("Name" to w.fields["name"]!!,
            "Surname" to w.fields["surname"]!!, "Phone" to w.fields["tel"]!!, "Email" to w.fields["email"]!!, "Address" to w.fields["address"]!!,
            "Latitude" to "${w.lat}", "Longitude" to "${w.lng}", "Description" to "Ritiro ingombranti: ${w.fields["title"]}"), listOfNotNull(w.picture))
        null
    }

    // ---- personal places
    private fun favourite(f: Favourite) = mapOf("Id" to "${f.id}", "UserId" to f.device, "Title" to f.title, "Description" to f.description,
        "Address" to f.address, "Latitude" to "${f.lat}", "Longitude" to "${f.lng}")

    private fun parkings(p: JsonObject) = st.favourites.filter { it.device == p.s("deviceId") && it.type == 0 }.map { favourite(it) + ("Type" to false) }

    /** Two groups: the device's own position, then its sweeping addresses; each with the next street sweeping of its zone. */
    private fun addresses(p: JsonObject): Any {
        val dv = configured(p); val t = townOf(dv)
        val home = mapOf("Id" to "0", "UserId" to dv.id, "Title" to "${t.s("name")} - ${named(t.objs("zones"), dv.zone)}",
            "Address" to dv.address, "Latitude" to "${dv.lat}", "Longitude" to "${dv.lng}", "Type" to "0", "NextEvent" to sweeping(dv.lat, dv.lng))
        return listOf(mapOf("Type" to "0", "Addresses" to listOf(home)),
            mapOf("Type" to "1", "Addresses" to st.favourites.filter { it.device == dv.id && it.type == 1 }
                .map { favourite(it) + mapOf("Type" to "1", "NextEvent" to sweeping(it.lat, it.lng)) }))
    }

    private fun sweeping(lat: Double, lng: Double): String {
        val s = zoneAt(lat, lng)?.second?.obj("sweeping") ?: return ""
        val today = LocalDate.now()
        val day = (0L..7L).map { today.plusDays(it) }
            .first { it.dayOfWeek.value in s.ints("days") && (it > today || LocalTime.now().hour < s.int("to")) }
        return "Spazzamento ${DAYS[day.dayOfWeek.value - 1].lowercase()} ${day.format(IT)} dalle ${s.s("from")}:00 alle ${s.s("to")}:00"
    }

    private fun favouriteAdd(p: JsonObject): Any? {
        val type = p.req("Type", "tipo").toDoubleOrNull()?.toInt()?.takeIf { it == 0 || it == 1 } ?: throw Fail("Tipo di indirizzo non valido")
        st.favourites += Favourite(st.nextId(), p.s("deviceId"), type, p.req("Title"), p.s("Description"), p.req("Address"), p.num("Latitude"), p.num("Longitude"))
        return null
    }

    private fun favouriteRemove(p: JsonObject): Any? {
        val id = p.req("Id")
        if (!st.favourites.removeIf { "${it.id}" == id && it.device == p.s("deviceId") }) throw Fail("Indirizzo non trovato")
        return null
    }

    // ---- citizen (tariff) area: login hands out iduser, ws and a signed jwt that the other paths require
    private fun base64(s: String) = String(Base64.getMimeDecoder().decode(s), Charsets.UTF_8)
    private fun sign(s: String) = Base64.getUrlEncoder().withoutPadding()
        .encodeToString(Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }.doFinal(s.toByteArray()))
    private fun jwt(id: String, ws: String): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        val head = enc.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val body = enc.encodeToString(gson.toJson(mapOf("sub" to id, "ws" to ws, "iat" to System.currentTimeMillis() / 1000)).toByteArray())
        return "$head.$body.${sign("$head.$body")}"
    }

    private fun account(p: JsonObject): Account {
        val ws = p.s("ws"); val parts = p.s("jwt").split('.')
        val acc = st.sessions[ws]?.let { id -> st.accounts.firstOrNull { it.id == id } }
        val claims = if (parts.size == 3 && sign("${parts[0]}.${parts[1]}") == parts[2])
            gson.fromJson(String(Base64.getUrlDecoder().decode(parts[1])), JsonObject::class.java) else null
        if (acc == null || acc.id != p.s("iduser") || claims?.s("sub") != acc.id || claims.s("ws") != ws)
            throw Denied("Sessione scaduta: accedi di nuovo all'area personale")
        return acc
    }

    private fun contracts(acc: Account) = d.objs("contracts").filter { it.s("town") == acc.town && it.s("fiscalCode").equals(acc.fiscalCode, true) }
    private fun contract(p: JsonObject, acc: Account) = contracts(acc).firstOrNull { it.s("id") == p.req("contract_id", "contratto") } ?: throw Fail("Contratto non valido")
    private fun paidCount(invoice: JsonObject) = invoice.objs("payments").count { it.int("id") in st.paid }
    private fun isPaid(invoice: JsonObject) = paidCount(invoice) == invoice.objs("payments").size

    private fun login(p: JsonObject): Any {
        val town = p.s("idTown").takeUnless { it.isBlank() || it == "null" } ?: throw Fail("Seleziona il tuo comune")
        val username = p.req("username", "nome utente"); val password = base64(p.req("password"))
        val acc = st.accounts.firstOrNull { it.town == town && it.username == username && it.password == password }
            ?: throw Fail("Nome utente o password non validi")
        val ws = UUID.randomUUID().toString()
        st.sessions[ws] = acc.id
        return mapOf("iduser" to acc.id, "ws" to ws, "jwt" to jwt(acc.id, ws))
    }

    /** Registration: the password comes Base64 like login's; a fiscal code links the contracts it holds in the town. */
    private fun register(p: JsonObject): Any? {
        val town = p.req("idTown", "comune")
        if (softlineTowns().none { it.s("id") == town }) throw Fail("Area personale non disponibile per questo comune")
        val username = p.req("username", "nome utente"); val password = base64(p.req("password")); val email = p.req("email")
        if (p.has("passwordconfirm") && p.s("passwordconfirm") != password && p.s("passwordconfirm") != p.s("password")) throw Fail("Le password non coincidono")
        if (st.accounts.any { it.town == town && it.username.equals(username, true) }) throw Fail("Nome utente già in uso")
        if (st.accounts.any { it.town == town && it.email.equals(email, true) }) throw Fail("Email già registrata")
        val name = listOf(p.s("name").ifEmpty { p.s("Name") }, p.s("userSurname").ifEmpty { p.s("Surname") }).filter { it.isNotBlank() }.joinToString(" ")
        st.accounts += Account("${st.nextId()}", username, password, email, town, name, p.s("fiscal_code").trim().uppercase(), p.s("useraddress"))
        st.mails += Mail(email, "Registrazione a Riciclario", "Benvenuto $name, il tuo nome utente è $username.")
        return null
    }

    private fun usernameRecovery(p: JsonObject): Any? {
        val email = p.req("email"); val town = p.req("idTown", "comune")
        val found = st.accounts.filter { it.town == town && it.email.equals(email, true) }
        if (found.isEmpty()) throw Fail("Nessun utente registrato con questa email")
        st.mails += Mail(email, "Recupero nome utente", "Il tuo nome utente è: ${found.joinToString { it.username }}")
        return null
    }

    private fun resetPassword(p: JsonObject): Any? {
        val email = p.req("email"); val username = p.req("username", "nome utente"); val town = p.req("idTown", "comune")
        val acc = st.accounts.firstOrNull { it.town == town && it.username == username && it.email.equals(email, true) }
            ?: throw Fail("Nome utente ed email non corrispondono")
        acc.password = UUID.randomUUID().toString().take(8)
        st.sessions.values.removeIf { it == acc.id }
        st.mails += Mail(acc.email, "Nuova password", "La tua nuova password è: ${acc.password}")
        return null
    }

    private fun userHome(p: JsonObject): Any {
        val acc = account(p); val ids = contracts(acc).map { it.int("id") }
        val takings = d.objs("takings").filter { it.int("contract") in ids }
        return mapOf("user" to mapOf("name" to acc.name, "FirstName" to acc.name.substringBefore(' '), "LastName" to acc.name.substringAfter(' ', ""),
                "fiscal_code" to acc.fiscalCode, "address" to acc.address, "town" to town(acc.town)?.s("name")),
            "invoices" to d.objs("invoices").count { it.int("contract") in ids && !isPaid(it) },
            "points" to "", "show_points" to false, "buttons" to town(acc.town)?.obj("citizenButtons"),
            "statistics" to mapOf("title" to "I tuoi conferimenti", "rows" to takings.groupBy { typeById(it.s("type"))?.s("name") ?: "" }
                .map { (desc, list) -> mapOf("desc" to desc, "value" to list.size) }))
    }

    private fun updatePassword(p: JsonObject): Any? {
        val acc = account(p)
        if (base64(p.req("oldpsw", "password attuale")) != acc.password) throw Fail("La password attuale non è corretta")
        val password = base64(p.req("newpsw", "nuova password"))
        if (password.isBlank() || password != p.s("confirmnewpsw")) throw Fail("Le password non coincidono")
        acc.password = password
        st.sessions.values.removeIf { it == acc.id }
        return null
    }

    private fun invoices(p: JsonObject): Any {
        val c = contract(p, account(p))
        val paid = when (p.req("state", "stato")) { "0" -> true; "1" -> false; else -> throw Fail("Stato non valido") }
        val list = d.objs("invoices").filter { it.int("contract") == c.int("id") && isPaid(it) == paid }.sortedByDescending { it.s("issue") }
        return mapOf("invoices" to page(list, p.int("page")).map {
            mapOf("invoice_id" to it.int("id"), "invoice_number" to it.int("number"), "customer_code" to c.s("customer"), "paid" to paidCount(it),
                "payments" to it.objs("payments").size, "payments_show" to true, "issue" to LocalDate.parse(it.s("issue")).format(IT), "pdf_id" to it.int("pdf"))
        })
    }

    /** The instalments of an invoice; an unpaid one carries two payment links that this server serves under pagamenti/. */
    private fun payments(p: JsonObject): Any {
        val c = contract(p, account(p))
        val inv = d.objs("invoices").firstOrNull { it.s("id") == p.req("invoice_id", "fattura") && it.int("contract") == c.int("id") }
            ?: throw Fail("Fattura non trovata")
        return mapOf("invoice" to mapOf("invoice_number" to inv.int("number"), "customer_code" to c.int("customer"), "invoice_date" to LocalDate.parse(inv.s("issue")).format(IT)),
            "payments" to inv.objs("payments").map { r ->
                val paid = r.int("id") in st.paid
                val link = { via: String -> if (paid) "" else "${server.url}pagamenti/${r.s("id")}?via=$via" }
                mapOf("payment_id" to r.int("id"), "payment_number" to r.int("number"), "state" to if (paid) 1 else 0,
                    "expiry" to LocalDate.parse(r.s("expiry")).format(IT), "amount" to r.s("amount"), "can_pay" to !paid,
                    "URL_PAGAMENTO_1" to link("pagopa"), "URL_PAGAMENTO_2" to link("carta"))
            })
    }

    private fun pdfUrl(p: JsonObject): Any {
        val ids = contracts(account(p)).map { it.int("id") }; val pdf = p.req("pdf_id", "documento")
        val inv = d.objs("invoices").firstOrNull { pdf != "0" && it.s("pdf") == pdf && it.int("contract") in ids } ?: throw Fail("Documento non trovato")
        return mapOf("pdf" to "${server.url}docs/fattura-${inv.s("id")}")
    }

    private fun takings(p: JsonObject): Any {
        val acc = account(p); val c = contract(p, acc)
        val list = d.objs("takings").filter { it.int("contract") == c.int("id") }.sortedByDescending { it.s("date") + it.s("time") }
        return mapOf("takings" to page(list, p.int("page")).map { t ->
            mapOf("id_consumer" to c.int("customer"), "town" to town(c.s("town"))?.s("name"), "address" to c.s("address"), "surname_name" to acc.name,
                "bar_code" to t.s("barCode"), "quantity" to t.s("quantity"), "description" to typeById(t.s("type"))?.s("name"),
                "take_date" to LocalDate.parse(t.s("date")).format(IT), "take_time" to t.s("time"), "img" to img(typeById(t.s("type"))?.s("icon") ?: ""), "cer" to t.s("cer"))
        })
    }

    private fun tools(p: JsonObject): Any {
        val acc = account(p)
        val chosen = if (p.s("contract_id").let { it.isBlank() || it == "null" }) contracts(acc) else listOf(contract(p, acc))
        return mapOf("tools" to chosen.flatMap { c ->
            d.objs("tools").filter { it.int("contract") == c.int("id") }.map { t ->
                mapOf("id_consumer" to c.int("customer"), "town" to town(c.s("town"))?.s("name"), "address" to c.s("address"), "surname_name" to acc.name,
                    "bar_code" to t.s("barCode"), "delivery" to LocalDate.parse(t.s("delivery")).format(IT), "description" to t.s("description"),
                    "img" to img(typeById(t.s("type"))?.s("icon") ?: ""), "cer" to t.s("cer"))
            }
        })
    }

    // ---- reports and requests
    private fun warningConfig(kind: String): (JsonObject) -> Any? = { p -> memberTown(configured(p)); d.obj("warnings")!!.obj(kind) }

    private fun report(kind: String, p: JsonObject): Any? {
        val dv = configured(p); val town = memberTown(dv); val config = d.obj("warnings")!!.obj(kind)!!
        val service = mapOf("bulky" to "Bulky", "pruning" to "Pruning", "other" to "Extraordinary")[kind]
        if (service != null && town.obj("callServices")?.flag(service) != true) throw Fail("Servizio non attivo nel tuo comune")
        val label = if (kind == "disservice" || kind == "other") {
            val t = config.objs("Types").firstOrNull { it.s("Id") == p.req("IdKind", "tipo di segnalazione") } ?: throw Fail("Tipo di segnalazione non valido")
            p.req("Description")
            mapOf("FirstNameRequired" to "Name", "SecondNameRequired" to "Surname", "TelephoneRequired" to "Phone", "EmailRequired" to "Email",
                "UserCodeRequired" to "UserCode").forEach { (flag, key) -> if (t.flag(flag)) p.req(key) }
            t.s("Label")
        } else {
            listOf("Name", "Surname", "Phone").forEach { p.req(it) }
            if (kind == "bulky") "Ritiro ingombranti" else "Ritiro sfalci e potature"
        }
        p.req("Address")
        val bags = p.int("Bags"); val bundles = p.int("Bundles")
        if (kind == "pruning") {
            if (bags + bundles <= 0) throw Fail("Indica il numero di sacchi o di fascine")
            if (bags > config.int("MaxBags") || bundles > config.int("MaxBundles"))
                throw Fail("Puoi chiedere al massimo ${config.int("MaxBags")} sacchi e ${config.int("MaxBundles")} fascine")
        }
        val images = p.strs("Images").filter { it.isNotBlank() }.map(::decodeImage)
        val fields = p.entrySet().filter { it.value.isJsonPrimitive && it.key !in setOf("authKey", "lang") }.associate { it.key to it.value.asString }
        val text = listOf(p.s("Description"), p.strs("ImageDescriptions").filter { it.isNotBlank() }.joinToString(", "),
            if (kind == "pruning") "sacchi: $bags, fascine: $bundles" else "").filter { it.isNotBlank() }.joinToString(" - ")
        st.communications += Communication(st.nextId(), dv.id, LIST_TYPES.getValue(kind), fields + mapOf("Kind" to label,
            "Description" to if (text.isEmpty()) label else "$label: $text"), images)
        return null
    }

    private fun compostRequest(listType: String, required: List<String>): (JsonObject) -> Any? = { p ->
        val dv = configured(p)
        required.forEach { p.req(it) }
        val fields = p.entrySet().filter { it.value.isJsonPrimitive && it.key !in setOf("authKey", "lang") }.associate { it.key to it.value.asString }
        val title = if (listType == "compost_request") "Richiesta compostiera" else "Richiesta informazioni sul compostaggio"
        st.communications += Communication(st.nextId(), dv.id, listType,
            fields + ("Description" to listOf(title, p.s("Description")).filter { it.isNotBlank() }.joinToString(": ")), emptyList())
        null
    }

    private fun communications(p: JsonObject): Any {
        val mine = st.communications.filter { it.device == p.s("deviceId") }.sortedByDescending { it.id }
        return mapOf("CommunicationsList" to page(mine, p.int("page")).map {
            mapOf("IdCommunication" to "${it.id}", "Date" to it.time.format(IT_TIME), "ListType" to it.listType, "IdState" to it.state, "Feedback" to false, "Smile" to "")
        })
    }

    private fun communication(p: JsonObject): Any {
        val id = p.req("IdCommunication", "comunicazione")
        val c = st.communications.firstOrNull { "${it.id}" == id && it.device == p.s("deviceId") } ?: throw Fail("Comunicazione non trovata")
        val f = c.fields
        val image = if (c.images.isNotEmpty()) "img/comm/${c.id}-0.jpg" else f["Img"] ?: "img/comm/nessuna-foto.png"
        return mapOf("IdCommunication" to "${c.id}", "ListType" to c.listType,
            "Garbages" to listOf(mapOf("Image" to img(image), "Description" to f["Description"])),
            "Sender" to mapOf("Name" to f["Name"], "Surname" to f["Surname"], "Address" to f["Address"], "Phone" to f["Phone"],
                "SendingTime" to c.time.format(IT_TIME), "LastUpdate" to (c.messages.lastOrNull()?.first ?: c.time).format(IT_TIME)),
            "State" to mapOf("Id" to c.state),
            "RicontattoMsgs" to c.messages.map { (time, text) -> mapOf("creation_time" to time.format(SQL_TIME), "full_content" to text) })
    }

    /** The app asks for "stringCompostRequestTitle" and reads "StringCompostRequestTitle": keys match ignoring case. */
    private fun dynamicStrings(p: JsonObject): Any {
        val all = d.obj("dynamicStrings")!!
        val found = p.strs("StringKeyList").mapNotNull { k -> all.keySet().firstOrNull { it.equals(k, true) } }.associateWith { all.s(it) }
        if (found.isEmpty()) throw Fail("Testi non trovati")
        return mapOf("DynamicStrings" to found)
    }

    // ---- plain web pages: Places autocomplete, images, documents, payment links
    fun web(path: String, query: Map<String, String>): Answer = when {
        path == "maps/api/place/autocomplete/json" -> Answer(200, autocomplete(query))
        path == "wf/appcompostfaq" -> html("Guida al compostaggio", d.obj("contents")!!.s("compostfaq"))
        path.startsWith("img/") -> picture(path)
        path.startsWith("docs/") -> document(path.removePrefix("docs/"))
        path.startsWith("pagamenti/") -> pay(path.removePrefix("pagamenti/"))
        path == "EcoadvicesApp" -> ecoAdvices(query["id"] ?: "")
        else -> Answer(404, mapOf("message" to "Percorso non trovato: $path"))
    }

    private fun norm(s: String) = Normalizer.normalize(s.lowercase(), Normalizer.Form.NFD).replace(Regex("\\p{M}"), "").trim()

    /** Predictions from the towns whose name, or a word of it, starts with the input, as the Places API answers. */
    private fun autocomplete(q: Map<String, String>): Any {
        // Any non-blank key is accepted here, while the Places web service also answers
        // REQUEST_DENIED when the key is present but invalid.
        if (q["key"].isNullOrBlank()) return mapOf("predictions" to emptyList<Any>(), "status" to "REQUEST_DENIED", "error_message" to "Missing API key")
        // Only the input and key parameters are read here. Parameters the Places web service
        // honours, such as language, components, types or a location bias, have no effect.
        val input = norm(q["input"] ?: "")
        if (input.isEmpty()) return mapOf("predictions" to emptyList<Any>(), "status" to "INVALID_REQUEST")
        // Matching is only a prefix test on the lower-cased, accent-free town name, or on one of
        // its words split at spaces, hyphens and apostrophes. It covers only seed towns that have
        // a placeId, while Places searches every place it knows.
        val found = towns().filter { it.has("placeId") }.filter { t -> norm(t.s("name")).let { n -> n.startsWith(input) || n.split(' ', '-', '\'').any { it.startsWith(input) } } }
        return mapOf("status" to if (found.isEmpty()) "ZERO_RESULTS" else "OK", "predictions" to found.map {
            // Each prediction lacks the matched_substrings and terms fields that the Places web
            // service includes, and its description always ends in ", Italia".
            mapOf("description" to "${it.s("name")}, ${it.s("province")}, Italia", "place_id" to it.s("placeId"), "reference" to it.s("placeId"),
                "structured_formatting" to mapOf("main_text" to it.s("name"), "secondary_text" to "${it.s("province")}, Italia"),
                "types" to listOf("locality", "political", "geocode"))
        })
    }

    private fun picture(path: String): Answer {
        Regex("img/wall/(\\d+)\\.jpg").matchEntire(path)?.let { m ->
            st.wall.firstOrNull { "${it.id}" == m.groupValues[1] }?.picture?.let { return Answer(200, it, "image/jpeg") }
        }
        Regex("img/comm/(\\d+)-(\\d+)\\.jpg").matchEntire(path)?.let { m ->
            st.communications.firstOrNull { "${it.id}" == m.groupValues[1] }?.images?.getOrNull(m.groupValues[2].toInt())?.let { return Answer(200, it, "image/jpeg") }
        }
        return Answer(200, shape(path), "image/png")
    }

    /** A plain shape for a picture the server has no file for: a photo (.jpg) fills its frame, an icon is a disc. */
    private fun shape(path: String): ByteArray {
        val photo = path.endsWith(".jpg")
        val image = if (photo) BufferedImage(320, 200, BufferedImage.TYPE_INT_ARGB) else BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB)
        with(image.createGraphics()) {
            color = Color(PICTURE_COLOURS[pictures.getOrPut(path) { pictures.size } % PICTURE_COLOURS.size])
            setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
            if (photo) fillRect(0, 0, image.width, image.height) else fillOval(0, 0, image.width, image.height)
            dispose()
        }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun html(title: String, body: String) =
        Answer(200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h1>$title</h1>$body</body></html>".toByteArray(), "text/html; charset=utf-8")

    private fun document(name: String): Answer {
        d.objs("documents").firstOrNull { it.s("id") == name }?.let { return html(it.s("title"), "<p>${it.s("description")}</p>") }
        val inv = d.objs("invoices").firstOrNull { "fattura-${it.s("id")}" == name } ?: return Answer(404, mapOf("message" to "Documento non trovato"))
        return html("Fattura n. ${inv.s("number")} del ${LocalDate.parse(inv.s("issue")).format(IT)}", inv.objs("payments").joinToString("") {
            "<p>Rata ${it.s("number")}: ${it.s("amount")}, scadenza ${LocalDate.parse(it.s("expiry")).format(IT)} - ${if (it.int("id") in st.paid) "pagata" else "da pagare"}</p>"
        })
    }

    /** The eco-advices page (WebViewActivity) of a device: the tips of the seed data, headed with the device's town. */
    private fun ecoAdvices(id: String): Answer {
        val t = st.devices[id]?.let { town(it.town) } ?: return Answer(404, mapOf("message" to "Dispositivo non configurato"))
        return html("Eco consigli - ${t.s("name")}", d.obj("contents")!!.s("ecoadvices"))
    }

    private fun pay(id: String): Answer {
        val r = d.objs("invoices").flatMap { it.objs("payments") }.firstOrNull { it.s("id") == id } ?: return Answer(404, mapOf("message" to "Rata non trovata"))
        return html("Pagamento", if (st.paid.add(r.int("id"))) "<p>Pagamento della rata ${r.s("number")} di ${r.s("amount")} registrato.</p>" else "<p>La rata risulta già pagata.</p>")
    }
}
