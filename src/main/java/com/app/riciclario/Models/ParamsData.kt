/*
 * Collects the string keys, value codes and request identifiers the app shares between screens and
 * server calls, and builds the parameter list sent with requests. InformationData does the work:
 * its constructor reads the current user, language and device through Auth and seeds a list of
 * ParamsInfo key/value pairs. Callers then add, replace, query or remove entries by key. The list
 * keeps one entry per key as long as it changes only through AddParam, because that method drops
 * an existing entry before appending. Building an InformationData also reloads the user held by
 * ParamsData, so that field reflects the most recent construction.
 */
package com.app.riciclario.Models

import com.app.riciclario.App.MyApplication
import com.app.riciclario.Models.ParamsData.ParamsInfo.Companion.PK_AUTHKEY
import com.app.riciclario.Models.ParamsData.ParamsInfo.Companion.PK_DEVICE_ID
import com.app.riciclario.Models.ParamsData.ParamsInfo.Companion.PK_KEY_JAVAWEBTOKEN
import com.app.riciclario.Models.ParamsData.ParamsInfo.Companion.PK_KEY_WEBSESSION
import com.app.riciclario.Models.ParamsData.ParamsInfo.Companion.PK_LANG
import com.app.riciclario.Models.ParamsData.ParamsInfo.Companion.PK_USERID
import com.app.riciclario.UserAuth.Auth

object ParamsData{
    /**
     * Loaded when ParamsData is first accessed, using the application context at that moment.
     * Every InformationData constructor overwrites it, so code reading it sees the value from the
     * latest load.
     */
    var user: UserDataRes? = Auth.user(MyApplication.context) //Singleton User

    /**
     * One key/value pair of the parameter list. param is a non-null Any, so an entry can never
     * hold null, and a null from GetParam always means the key is absent.
     */
    class ParamsInfo {
        // Compared by string content in the lookups below, so matching is case-sensitive.
        var key: String
        var param: Any

        // This is the only constructor, so every ParamsInfo is created with both a key and a
        // value.
        constructor(iKey: String, iParam: Any) {
            this.key = iKey
            this.param = iParam
        }

        companion object {
            //Constant
            const val PV_PAGELIMIT = "10"
            /**
             * The same numbers appear as Int in PK_DEVICE_TYPE_IOS and PK_DEVICE_TYPE_ANDROID
             * below. Compare like with like: the String "3" is not equal to the Int 3.
             */
            const val PV_OS_IOS = "1"
            const val PV_OS_ANDROID = "3"
            const val PV_CAT_TYPE_PRODUCTS = "0"
            const val PV_CAT_TYPE_APPLICATIONS = "1"

            //Device types
            const val PK_DEVICE_TYPE_IOS = 1
            const val PK_DEVICE_TYPE_ANDROID = 3

            //Barcode information Parameters
            const val PK_BUNDLETOFILL = "bundle"
            const val PK_TYPE = "Type"
            /**
             * PK_GARBAGE_BARCODE and PK_BARCODE are both "BarCode", so within one InformationData,
             * adding under either replaces the entry of the other.
             */
            const val PK_GARBAGE_BARCODE = "BarCode"
            const val PK_GARBAGE_TITLE = "title"
            const val PK_BARCODE = "BarCode"
            /**
             * Same string as PK_GARBAGETTYPE_ID further down, so both constants address one entry.
             */
            const val PK_GARBAGE_ID = "GarbageId"

            const val IC_REGISTRATION = 1

            //Request and dialog codes
            const val PK_CONTRACT_SELECT = 550
            /**
             * Codes 550 to 555 are distinct Ints, so an equality check or when on a returned code
             * selects exactly one of them.
             */
            const val PK_CONTRACT_MUST_SELECT = 551
            const val PK_CONNECTION_LOST = 552
            const val PK_CHOOSE_CITY = 553
            const val PK_DIALOGOPENED = 554
            const val PK_DIALOGOPENED_ERROR = 555

            //Request parameters
            const val PK_SERVERCODE = "serverCode" //Server Code param
            /**
             * Several keys from here on share their string with keys in other groups (email,
             * idTown, Latitude, state, type, idContent). AddParam treats such constants as one and
             * the same key.
             */
            const val PK_DEVICE_ID = "deviceId" //Device Id param
            const val PK_PUSH_PLAYER_ID = "pushPlayerId" //Push Notification player id
            const val PK_PUSH_TOKEN = "pushToken" //Push Notification Token
            const val PK_PUSH_CODE = "pushCode" //Push Notification Code
            /**
             * Seeded into every InformationData from the loaded device, next to PK_DEVICE_ID.
             */
            const val PK_AUTHKEY = "authKey" //Auth Key
            const val PK_DEVICETYPE = "so" //Device Type Param
            const val PK_LANG = "lang" //Lang param
            const val PK_APPID = "appId" //AppId param
            const val PK_NEW_LANG = "new_lang" //New Lang param
            /**
             * Seeded by the InformationData constructor together with ws and jwt, but only when
             * the user check there passes.
             */
            const val PK_USERID = "iduser" //Internal id User
            const val PK_WINTARIF_ID = "wintarifUserId" //Wintariff User Id
            const val PK_USERIDCODE = "id_consumer" //User code ID
            const val PK_USERNAME = "username" //User Name
            const val PK_USERSURNAME = "userSurname" //Surname
            const val PK_USERPASSWORD = "password" //Password
            /**
             * PK_EMAIL below holds the same "email" string.
             */
            const val PK_USEREMAIL = "email" //Email
            const val PK_USERAVATARURL = "userAvatarURL" //Avatar URL
            const val PK_USERADDRESS = "useraddress" //User address
            /**
             * Equal to PK_CONFIG_CITY_ID; both are "idTown".
             */
            const val PK_USERCITYID = "idTown"
            const val PK_USERCITYNAME = "townname"
            const val PK_USERFISCALCODE = "fiscal_code"

            const val PK_EMAIL = "email"
            const val PK_PHONE = "Phone"
            const val PK_SURNAME = "UserSecondName"
            const val PK_ADDRESS = "UserAddress"
            const val PK_LATITUDE = "Latitude"
            const val PK_LONGITUDE = "Longitude"

            const val PK_IS_TOGGLED = "Activated"

            /**
             * ws and jwt are the two session keys the InformationData constructor copies from the
             * loaded user.
             */
            const val PK_KEY_WEBSESSION = "ws"
            const val PK_KEY_JAVAWEBTOKEN = "jwt"

            /**
             * The coordinate keys here equal PK_LATITUDE, PK_LONGITUDE and the report coordinate
             * keys, so one entry in a parameter list answers to any of them.
             */
            const val PK_MYCAR_ENTRY_ID = "Id"
            const val PK_MYCAR_TITLE = "Title"
            const val PK_MYCAR_LATITUDE = "Latitude"
            const val PK_MYCAR_LONGITUDE = "Longitude"
            const val PK_MYCAR_ADDRESS = "Address"
            const val PK_MYCAR_DESCRIPTION = "Description"

            const val PK_IS_LOGGEDIN = "isLoggedIn" //Logged in flag
            const val PK_ISREGISTRATION = "isRegistration" //Registration flag

            const val PK_MUSTLOGIN = "mustlogin" //Mustlogin param
            const val PK_PREVIEW = "preview" //preview param
            const val PK_AUTOLOGIN = "autologin" //Autologin param
            const val PK_TUTORIAL_COMPLETED = "tutorial_completed" //tutorial completed

          /*Passwords*/
            const val PK_USERPASSWORDCONFIRM = "passwordconfirm" //Password confirmation
            const val PK_USEROLDPASSWORD = "oldpsw"
            const val PK_USERNEWPASSWORD = "newpsw"
            const val PK_USERNEWPASSWORDCONFIRM = "confirmnewpsw"
            const val PK_HTML_TYPE_NEWS = "0"
            const val PK_HTML_TYPE_USEMODE = "1"
            const val PK_HTML_TYPE_CONDITIONS = "2"
            const val PK_HTML_CONTENT_ID = "idContent"
            const val PK_HTML_CONTENT_TYPE = "typeContent"
            const val  id = "id"



            //PushWoosh
            const val PK_PUSHWOOSH_MUSTOPENNOT = "mustopennotification" //MustOpenNotificationFromPush

            const val PK_PAGE_TO_OPEN = "PageToOpen" //Page To Open

            //Open Pages
            const val PK_OPEN_GARBAGES = "garbages"
            const val PK_OPEN_RENTTOOLS = "renttools"

            /*Payment Page*/
            const val PK_PAYMENT_TYPE = "state"
            /**
             * Payment states are the strings "0" to "2", and PK_PAYMENT_FORCED adds "3".
             * PK_PAYMENT_ACTIVITY_PAYTYPE uses the same "state" key with its own "0" and "1"
             * meanings, so a value under that key has to be read against the right set.
             */
            const val PK_PAYMENT_EXPIRED = "1"
            const val PK_PAYMENT_ALMOST_EXPIRED = "0"
            const val PK_PAYMENT_OK = "2"

            const val PK_INVOICE_ID = "invoice_id"
            const val PK_PDF_ID = "pdf_id"

            /*Feedbacks*/
            const val PK_FEEDBACK_ID = "IdFeedback"
            const val PK_FEEDBACK_MESSAGE = "Message"
            const val PK_FEEDBACK_OPENDIALOG = "OpenDialog"

            /**
             * Same "IdFeedback" string as PK_FEEDBACK_ID.
             */
            const val PK_FEEDBACK_REACTION_ID = "IdFeedback"

            const val PK_PAYMENT_FORCED = "3" //Payment Forced
            const val PK_DIALOG_MUSTUPDATE = "dialog_mustupdate"

            /*Page count*/
            const val PK_PAGECOUNT = "page"
            const val PK_NOT_PAGECOUNT = "pagecount"

            //PAYMENT
            const val PK_PAYMENT_ACTIVITY_PAYTYPE = "state"
            const val PK_PAYMENT_ACTIVITY_PAYPARTIAL = "1"
            const val PK_PAYMENT_ACTIVITY_PAYDONE = "0"

            /*HTML*/
            const val PK_WEBVIEW_PAGE_TITLE = "WebPageTitle"
            const val PK_WEBVIEW_HTML_CONTENT_ID = "WebViewHtmlContent"

            //Notification Setting
            const val PK_SETTINGS_ENABLED = "enabled"
            const val PK_SETTINGS_NOT_TYPE = "notificationType"

            /*Activities*/
            const val PK_ACTIVITY_TO_OPEN = "activitytoopen"
            /**
             * Activity ids are distinct strings "1" to "4".
             */
            const val ID_ACTIVITY_NOTIFICATION = "1"
            const val ID_ACTIVITY_SETTINGS = "2"
            const val ID_ACTIVITY_CONTACTUS = "3"
            const val ID_ACTIVITY_SHAREBYEMAIL = "4"

            /*Configurator*/
            const val PK_CONFIG_NAME = "configFormUserName"
            const val PK_CONFIG_SURNAME = "configFormUserSurname"
            const val PK_CONFIG_TELEPHONE = "configFormUserTelephone"
            const val PK_CONFIG_EMAIL = "configFormUserEmail"
            const val PK_CONFIG_ADDRESS = "configFormUserAddress"
            const val PK_CONFIG_LAT = "latitude"
            const val PK_CONFIG_LONG = "longitude"
            const val PK_CONFIG_CITY_NAME = "TownName"
            /**
             * Same string as PK_USERCITYID.
             */
            const val PK_CONFIG_CITY_ID = "idTown"
            const val PK_CONFIG_ZONE_NAME = "ZoneName"
            const val PK_CONFIG_ZONE_ID = "idZone"
            const val PK_CONFIG_CATEGORY_NAME = "CategoryName"
            const val PK_CONFIG_CATEGORY_ID = "idCategory"
            const val PK_CONFIG_GENERIC = "generic"

            const val PK_CONFIG_WINTARIF_NAME = "WintarifName"
            const val PK_CONFIG_WINTARIF_SURNAME= "WintarifSurname"
            const val PK_CONFIG_WINTARIF_ADRESS = "WintarifAddress"
            const val PK_CONFIG_WINTARIF_TOWNNAME = "WintarifTownName"
            const val PK_CONFIG_CITY_NAME_SELECTED = "SelectedTown"
            const val PK_CONFIG_PLACE_ID = "PlaceId"


            //Notification On/Off
            const val PK_NOTIFIC_ONOFF_NEWS = "news"
            const val PK_NOTIFIC_ONOFF_GARBAGE = "garbage"


            /*Dialog Info*/
            const val PK_DIALOGMESSAGE = "dialogmessage"


            /*Notification Params*/
            const val PK_NOTIFICATION_TYPE = "type"
            const val PK_ANDROID_BUILD_VERSION = "androidBuildVersion"
            const val PK_IOS_BUILD_VERSION = "iosBuildVersion"

            const val PK_GARBAGETTYPE_ID = "GarbageId"
            const val PK_DATE = "Date"
            const val PK_GARBAGE_CENTER_ID = "CenterId"

            const val IS_RICICLARIO_REQUEST= "IsRiciclarioRequest"

            /*Button types*/
            const val PK_BUTTONTYPE_PAYMENT = 0
            /**
             * Button types are distinct Int codes from 0 to 30, with no entry for 19. A when over
             * them reaches at most one branch, and an unknown code falls through to else.
             */
            const val PK_BUTTONTYPE_TOOLS = 1
            const val PK_BUTTONTYPE_DOORTODOOR = 2
            const val PK_BUTTONTYPE_ECOISLAND = 3
            const val PK_BUTTONTYPE_DISTRIBUTOR = 4
            const val PK_BUTTONTYPE_CHANGE_PASSWORD = 5
            const val PK_BUTTONTYPE_DICTIONARY = 6
            const val PK_BUTTONTYPE_WALL = 7
            const val PK_BUTTONTYPE_MY_ACTIVE_CONTRACTS = 8
            const val PK_BUTTONTYPE_JUNKER = 9
            const val PK_BUTTONTYPE_NOTIFICATIONS = 10
            const val PK_BUTTONTYPE_COMPOST = 11
            const val PK_BUTTONTYPE_WARNINGS = 12
            const val PK_BUTTONTYPE_USE_MODE = 13
            const val PK_BUTTONTYPE_CALENDAR = 14
            const val PK_BUTTONTYPE_GARBAGE_CENTER = 15
            const val PK_BUTTONTYPE_CONDITIONS = 16
            const val PK_BUTTONTYPE_GAMES = 17
            const val PK_BUTTONTYPE_CALLSERVICE = 18
            const val PK_BUTTONTYPE_SETTINGS = 20
            const val PK_BUTTONTYPE_GARBAGE_TYPE = 21
            const val PK_BUTTONTYPE_SEGNALATIONS = 22
            const val PK_BUTTONTYPE_STREETBINS = 23
            const val PK_BUTTONTYPE_DOCUMENTS = 24
            const val PK_BUTTONTYPE_HELP = 25
            const val PK_BUTTONTYPE_BOOKINGGARBAGE = 26
            const val PK_BUTTONTYPE_BARCODE = 27
            const val PK_BUTTONTYPE_SWEEPINGSERVICE = 28
            const val PK_BUTTONTYPE_CARPARKING = 29
            const val PK_BUTTONTYPE_ACHIVED_RESULTS = 30
            /*Contract Id*/
            const val PK_CONTRACT_ID = "contract_id"
            const val PK_CONTRACT_ACTIVE = "activecontract"

            /*Forms and Args*/
            const val PK_FORMS_ARGS = "formsArgs"
            const val PK_ARGS_BUNDLE = "bundleargs"
            const val PK_ARGS_TAB_BULKY = "hasbulkytab"
            const val PK_ARGS_TAB_PRUNING = "haspruningtab"
            const val PK_ARGS_TAB_EXTRORDINARY = "hasextraordinarytab"
            const val PK_ARGS_HAS_COMPOST = "hascompost"
            const val PK_ARGS_HAS_QUESTIONARY= "hasquestionary"

            /**
             * The warning, bulky, compost, extraordinary and pruning texts each have a title key
             * and a message key. The two pruning maximum keys have values starting with "value"
             * rather than "var".
             */
            const val PK_varS_KEY_LIST = "varKeyList"
            const val PK_varS_WARNING_TITLE = "varWarningTitle"
            const val PK_varS_WARNING_MESSAGE = "varWarningMessage"
            const val PK_varS_BULKY_TITLE = "varBulkyTitle"
            const val PK_varS_BULKY_MESSAGE = "varBulkyMessage"
            const val PK_varS_COMPOST_REPORT_TITLE = "varCompostReportTitle"
            const val PK_varS_COMPOST_REPORT_MESSAGE = "varCompostReportMessage"
            const val PK_varS_COMPOST_REQUEST_TITLE = "varCompostRequestTitle"
            const val PK_varS_COMPOST_REQUEST_MESSAGE = "varCompostRequestMessage"
            const val PK_varS_EXTRAORDINARY_TITLE = "varExtraordinaryTitle"
            const val PK_varS_EXTRAORDINARY_MESSAGE = "varExtraordinaryMessage"
            const val PK_varS_PRUNING_TITLE = "varPruningTitle"
            const val PK_varS_PRUNING_MESSAGE = "varPruningMessage"
            const val PK_varS_PRUNING_MAX_PRUNING = "valuePruningMaxPruning"
            const val PK_varS_PRUNING_MAX_FASCINE = "valuePruningMaxFascine"


            const val PK_MESSAGE_UPDATE_LIST= "PK_MESSAGE_UPDATE_LIST"
            const val PK_MESSAGE_BOOKING_GARBAGES_LIST_UPDATE = "BookingGarbagesListUpdate"
            const val PK_MESSAGE_BARCODE_DETAILS_GARBAGE_TYPE_CLICK = "BarcodeDetailsGarbageTypeClick"
            const val PK_MESSAGE_RELOAD_POI_ON_MAP = "PK_MESSAGE_RELOAD_POI_ON_MAP"

            const val MSG_RELOAD_AFTER_ADDRESS_SELECTION = "MSG_RELOAD_AFTER_ADDRESS_SELECTION"

            const val PK_CHAT_BACKUP = "chatBackup"
            const val MSG_OPEN_WALL = "MSG_OPEN_WALL"


            /* Newsreminder */
            const val PK_NEWSREMINDER_SEARCH_QUERY = "searchQuery"
            const val PK_NEWSREMINDER_OPENTAB = "newspro_opentab"
            const val PK_NEWSREMINDER_OPENTAB_NEWS = "newspro_opentab_news"
            const val PK_NEWSREMINDER_OPENTAB_REMINDER = "newspro_opentab_reminder"

            /* Notifications */
            const val PK_NOTIFICATION_NAME = "Name"
            const val PK_NOTIFICATION_TITLE = "nottitle"
            const val PK_NOTIFICATION_ID = "idNotification"
            /**
             * Reminder 0 and news 1 form a separate set from the PK_NOT_TYPE codes that follow,
             * where 0 and 1 mean garbage and warning. A numeric value alone does not tell which
             * set it belongs to.
             */
            const val PK_NOTIFICATION_TYPE_REMINDER = 0
            const val PK_NOTIFICATION_TYPE_NEWS = 1
            /**
             * Notification type codes run from 0 to 14, each distinct.
             */
            const val PK_NOT_TYPE_GARBAGE = 0
            const val PK_NOT_TYPE_WARNING = 1
            const val PK_NOT_TYPE_CALLSERVICE = 2
            const val PK_NOT_TYPE_MYCONTRACTS= 3
            const val PK_NOT_TYPE_NEWSWEBVIEW= 4
            const val PK_NOT_TYPE_NEWSRSS= 5
            const val PK_NOT_TYPE_DICAPPROVE= 6
            const val PK_NOT_TYPE_OPEN_WALL_ITEM= 7
            const val PK_NOT_TYPE_SURVEY= 8
            const val PK_NOT_TYPE_FEEDBACK= 9
            const val PK_NOT_TYPE_SWEEPING= 10
            const val PK_NOT_TYPE_DISINFESTATION= 11
            const val PK_NOT_TYPE_HELP = 12
            const val PK_NOT_TYPE_GARBAGE_RESERVATION = 13
            const val PK_NOT_TYPE_NEW_BARCODE_PRODUCT_ADDED = 14
            /**
             * Same "idContent" string as PK_HTML_CONTENT_ID.
             */
            const val PK_NOTIFICATION_ID_CONTENT = "idContent"

            /*WebView*/
            const val PK_WEBVIEWTYPE_NOTIFICATION = 0
            /**
             * Same "type" key as PK_NOTIFICATION_TYPE.
             */
            const val PK_WEBVIEWTYPE = "type"
            const val PK_WEBVIEWTYPE_TEMS_AND_CONDITIONS_ID_CONTENT ="0"
            const val PK_WEBVIEWTYPE_TEMS_AND_CONDITIONS_TYPE_CONTENT = "1"

            /*Filters*/
            const val PK_FILTER_DISTANCE = "distance"

            /*Calendar*/
            const val PK_GARBAGETYPES_ID_LIST = "GarbageIdFilter"
            const val PK_CALENDAR_WEEK = "Week"
            const val PK_YEAR = "Year"

            /* Reports */
            const val PK_REPORT_USER_CODE = "UserCode"
            const val PK_REPORT_IS_SOFTLINE_LOGGEDIN = "IsSoftlineLoggedIn"
            const val PK_IMG_BASE64 = "ImgBase64"

            /*Survey*/
            const val PK_SURVEY_ID = "SurveyID"
            const val PK_SURVERY_ASWERS = "Answers"

            //Report fields
            const val PK_REPORT_TYPE = "ReportType"
            const val PK_REPORT_TYPE_BULKY = "bulky"
            const val PK_REPORT_OTHER = "other"
            const val PK_REPORT_NAME = "Name"
            const val PK_REPORT_SURNAME = "Surname"
            const val PK_REPORT_PHONE = "Phone"
            const val PK_REPORT_EMAIL = "Email"
            const val PK_REPORT_IMAGES = "Images"
            const val PK_REPORT_IMAGE_DESCRIPTIONS = "ImageDescriptions"
            const val PK_REPORT_DESCRIPTION = "Description"
            const val PK_REPORT_ADDRESS = "Address"
            const val PK_REPORT_LATITUDE = "Latitude"
            const val PK_REPORT_LONGITUDE = "Longitude"

            const val PK_REPORT_PRUNING = "pruning"
            const val PK_REPORT_DISSERVICE = "disservice"
            const val PK_REPORT_INFO_LIST = "StringKeyList"
            const val PK_REPORT_SOFTLINE_USER_ID = "SoftlineUserId"
            const val PK_REPORT_BAGS = "Bags"
            const val PK_REPORT_BUNDLES = "Bundles"

            const val PK_SUGGEST_NAME = "name"
            const val PK_SUGGEST_IMG_BASE64 = "imageBase64"

            const val PK_POI_TYPE = "PoiType"
            const val PK_POI_TYPE_ALL = "all"

            const val PK_LIST_IDS = "idlist"


            /*Communications*/
            const val PK_COMMUNICATION_ID = "IdCommunication"
            const val PK_COMMUNICATION_LISTTYPE = "ListType"

            /*Segnalations*/
            const val PK_SEGNALATION_ID = "SegnalationID"

            //Ids Pages
            const val PK_PAGEID_SURVEY = "0"
            /**
             * Page ids are distinct strings "0" to "20".
             */
            const val PK_PAGEID_MYSEGNALATIONS = "1"
            const val PK_PAGEID_MYSEGNALATION_DETAIL = "2"
            const val PK_PAGEID_GARBAGE_CENTERS_NEAR = "3"
            const val PK_PAGEID_GARBAGETYPES_LIST = "4"
            const val PK_PAGEID_GARBAGESMAP = "5"
            const val PK_PAGEID_GARBAGESCALENDAR = "6"
            const val PK_PAGEID_WEBVIEWSHOWER = "7"
            const val PK_PAGEID_DOCUMENTS = "8"
            const val PK_PAGEID_BOOKINGGARBAGE = "9"
            const val PK_PAGEID_BARCODE = "10"
            const val PK_PAGEID_CONFIG_CITY_SELECTION = "11"
            const val PK_PAGEID_REPORT = "12"
            const val PK_PAGEID_SWEEPING_SERVICE = "13"
            const val PK_PAGEID_CAR_PARKING = "14"
            const val PK_PAGEID_TUTORIAL = "15"
            const val PK_PAGEID_BARCODE_PRODUCTDETAILS = "16"
            const val PK_PAGEID_DICTIONARY_SYMBOLS = "17"
            const val PK_PAGEID_CALL_SERVICE="18"
            const val PK_PAGEID_PUSH_NOT_SETTINGS ="19"
            const val PK_PAGEID_AMBIENT_IMPACT ="20"

            /*BarCode*/
            const val PK_BARCODE_DESCRIPTION ="Description"
            const val PK_BARCODE_PRODUCT_ID = "BarCodeProductId"
        }
    }

    /**
     * Each instance holds strings captured at construction, so later changes in Auth reach only
     * instances built afterwards.
     */
    class InformationData {
        /**
         * Kept in insertion order and scanned linearly by every lookup. A replaced key ends up at
         * the position of its latest AddParam.
         */
        var parameters: ArrayList<ParamsInfo>

        init {
            // Starts empty, and all seeding below goes through AddParam, so the initial list
            // already has unique keys.
            this.parameters = ArrayList<ParamsInfo>()

            /*Create params from object*/
            user = Auth.user(MyApplication.context)
            // The user was reloaded just above into ParamsData.user, so constructing this class
            // also refreshes that shared field.
            val lang = Auth.getLang(MyApplication.context)
            val device = Auth.device(MyApplication.context)

            // Reads the device object's own PK_DEVICE_ID and PK_AUTHKEY properties, which share
            // their names with the imported key constants passed as the first argument.
            AddParam(PK_DEVICE_ID, device?.PK_DEVICE_ID.toString())
            AddParam(PK_AUTHKEY, device?.PK_AUTHKEY.toString())

            // Maps a two-letter code to a locale string, e.g. "it" becomes "it_IT" and "en"
            // becomes "en_UK". The when has no else, so any other value matches no branch and
            // leaves the lang parameter out.
            when {
                lang.equals("en") -> AddParam(PK_LANG,"en_UK")
                lang.equals("it") -> AddParam(PK_LANG,"it_IT")
                lang.equals("de") -> AddParam(PK_LANG,"de_DE")
                lang.equals("fr") -> AddParam(PK_LANG,"fr_FR")
                lang.equals("es") -> AddParam(PK_LANG,"es_ES")
                lang.equals("ne") -> AddParam(PK_LANG,"ne_NP")
            }

            // A user whose iduser is empty gets no ws, jwt or iduser entries. The list then holds
            // only deviceId, authKey and possibly lang.
            if(user?.iduser != "")
            {
                // This order fixes the tail of the initial list as ws, jwt, iduser, after
                // deviceId, authKey and lang.
                AddParam(PK_KEY_WEBSESSION, user?.ws.toString())
                AddParam(PK_KEY_JAVAWEBTOKEN, user?.jwt.toString())
                AddParam(PK_USERID, user?.iduser.toString())
            }

        }

        /**
         * Replaces by removing the old entry and appending a new one, so a replaced key moves to
         * the end. For example, with [deviceId, authKey, lang], AddParam("authKey", x) gives
         * [deviceId, lang, authKey]. iObject must be non-null.
         */
        fun AddParam( iKey: String, iObject: Any ) {
            for( p in parameters ) {
                if(p.key.equals(iKey)) {
                    // The break right after remove is required. Continuing the for loop over an
                    // ArrayList after removing from it can make the iterator throw
                    // ConcurrentModificationException.
                    parameters.remove(p)
                    break
                }
            }
            parameters.add(ParamsInfo(iKey, iObject))
        }

        /**
         * Linear scan that returns true at the first key match, and false for an empty list or
         * when no key matches.
         */
        fun HasParam(iKey: String): Boolean {

            for (p in this.parameters) {
                if (p.key == iKey) {

                    return true
                }
            }

            return false
        }

        /**
         * Removes only the first entry with the key and does nothing when the key is absent. When
         * entries come only through AddParam, that first entry is the only one.
         */
        fun RemoveParam(iKey: String) {
            for( p in parameters )
            {
                if(p.key == iKey)
                {
                    // Breaks at once for the same iterator reason as in AddParam.
                    this.parameters.remove(p)
                    break

                }
            }
        }

        /**
         * Returns the first matching value as Any, so callers cast it to the type they stored. A
         * null result means no entry has this key.
         */
        fun GetParam(iKey: String): Any? {
            for (p in this.parameters) {
                if (p.key == iKey) {
                    return p.param
                }
            }

            return null
        }

    }
}
