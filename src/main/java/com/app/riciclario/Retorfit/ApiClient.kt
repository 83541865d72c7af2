/*
 * Builds one shared Retrofit client on first use and exposes one asynchronous wrapper per server
 * endpoint. Every wrapper reads apiClientBase to get an ApiInterface proxy, asks it for a Call
 * built from the caller's parameters, and enqueues that call, so the method returns at once and
 * the caller's Callback receives the result later. The only shared state is USER_BASE_URL and the
 * cached mRetrofit_Base. The base URL is read only when the client is first built, so it must be
 * set before the first request; changing it later has no effect until mRetrofit_Base is set back
 * to null.
 */
package com.app.riciclario.Retorfit

import android.text.TextUtils
import com.app.riciclario.RetrofitResModel.AddNoticeResponse
import com.app.riciclario.RetrofitResModel.AddReportResponse
import com.app.riciclario.RetrofitResModel.BarCodeImageResponse
import com.app.riciclario.RetrofitResModel.BarCodeResponse
import com.app.riciclario.RetrofitResModel.BulkyResponse
import com.app.riciclario.RetrofitResModel.CalendarDetailsResponse
import com.app.riciclario.RetrofitResModel.CalendarResponse
import com.app.riciclario.RetrofitResModel.CallServiceResponse
import com.app.riciclario.RetrofitResModel.CategoriesResponse
import com.app.riciclario.RetrofitResModel.CategoryListResponse
import com.app.riciclario.RetrofitResModel.ChangePasswordResponse
import com.app.riciclario.RetrofitResModel.CityResponse
import com.app.riciclario.RetrofitResModel.CollectionCenterDetailsResponse
import com.app.riciclario.RetrofitResModel.CollectionCenterResponse
import com.app.riciclario.RetrofitResModel.CollectionDetailsResponse
import com.app.riciclario.RetrofitResModel.CollectionResponse
import com.app.riciclario.RetrofitResModel.CommunicationsResponse
import com.app.riciclario.RetrofitResModel.CompostingResponse
import com.app.riciclario.RetrofitResModel.ConfWasteResponse
import com.app.riciclario.RetrofitResModel.ConfigDataResponse
import com.app.riciclario.RetrofitResModel.ContractsResponse
import com.app.riciclario.RetrofitResModel.DictionaryResponse
import com.app.riciclario.RetrofitResModel.DocumentsResponse
import com.app.riciclario.RetrofitResModel.FormQuestionListResponse
import com.app.riciclario.RetrofitResModel.GarbageResponse
import com.app.riciclario.RetrofitResModel.GeolocateResponse
import com.app.riciclario.RetrofitResModel.GetReportResponse
import com.app.riciclario.RetrofitResModel.HomePagesResponse
import com.app.riciclario.RetrofitResModel.InfoFromResponse
import com.app.riciclario.RetrofitResModel.InvoicesPaymentsResponse
import com.app.riciclario.RetrofitResModel.LoginResponse
import com.app.riciclario.RetrofitResModel.LookComposterResponse
import com.app.riciclario.RetrofitResModel.MyNoticesResponse
import com.app.riciclario.RetrofitResModel.NotificationResponse
import com.app.riciclario.RetrofitResModel.ParkingResponse
import com.app.riciclario.RetrofitResModel.PaymentMadeResponse
import com.app.riciclario.RetrofitResModel.PointsGarbResponse
import com.app.riciclario.RetrofitResModel.PointsResponse
import com.app.riciclario.RetrofitResModel.ReportResponse
import com.app.riciclario.RetrofitResModel.StreetMechanicalResponse
import com.app.riciclario.RetrofitResModel.SuccessResponse
import com.app.riciclario.RetrofitResModel.SuggestResponse
import com.app.riciclario.RetrofitResModel.SuppliedResponse
import com.app.riciclario.RetrofitResModel.SymbolsResponse
import com.app.riciclario.RetrofitResModel.TechAssistanceResponse
import com.app.riciclario.RetrofitResModel.TownsResponse
import com.app.riciclario.RetrofitResModel.UserCategoryResponse
import com.app.riciclario.RetrofitResModel.UserDetailsResponse
import com.app.riciclario.RetrofitResModel.WallsItemResponse
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.json.JSONObject
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

object ApiClient {


    /**
     * HTTP status codes that callers can compare against Response.code() inside their Callback;
     * Retrofit itself does not use these constants.
     */
    const val RESPONSE_BAD = 400
    const val RESPONSE_SUCCESS = 200


    //Base Url
    var USER_BASE_URL: String =  "https://panel.waste-app.example/"

    /**
     * Cached client, null until the first read of retrofitBase. Setting it back to null forces the
     * next read to build a new client from the current USER_BASE_URL and rebuild its timeouts and
     * interceptor.
     */
    var mRetrofit_Base: Retrofit? = null



    /**
     * Builds the client only when none is cached and returns the cached instance on every later
     * read, so each wrapper below shares one OkHttp client and its connection pool.
     */
    val retrofitBase: Retrofit?
        get() {

            if (mRetrofit_Base == null) {
                val okHttpBuilder = OkHttpClient.Builder()
                // Connection and read timeouts allow up to 100 seconds, while the write timeout
                // allows only 15. A slow upload of a large request body therefore fails much
                // sooner than a slow server reply.
                okHttpBuilder.connectTimeout(100, TimeUnit.SECONDS)
                okHttpBuilder.readTimeout(100, TimeUnit.SECONDS)
                okHttpBuilder.writeTimeout(15, TimeUnit.SECONDS)
                // interceptors() holds OkHttp application interceptors, so ApiLogInterceptor sees
                // each call once, before OkHttp follows redirects or retries at the network level.
                okHttpBuilder.interceptors().add(ApiLogInterceptor())

                val okHttpClient = okHttpBuilder.build()

                val retrofitBuilder = Retrofit.Builder()
                // Lenient parsing lets Gson accept JSON that strict mode rejects, such as unquoted
                // names or single-quoted strings. Responses that are slightly malformed are still
                // parsed instead of being reported through onFailure.
                val gson = GsonBuilder()
                    .setLenient()
                    .create()

                TextUtils.isEmpty(USER_BASE_URL)
                // Retrofit rejects a base URL whose path does not end in "/", and it resolves the
                // relative endpoint paths in ApiInterface against this URL.
                retrofitBuilder.baseUrl(USER_BASE_URL)
                // Retrofit tries converter factories in the order they were added. Registering
                // scalars first means String parameters and String results are passed as plain
                // text. If Gson came first, it would claim them and encode a String as a quoted
                // JSON literal. Gson then handles every response model class.
                retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create())
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson))
                retrofitBuilder.client(okHttpClient)

                retrofitBuilder.build()

                mRetrofit_Base = retrofitBuilder.build()
            }
            return mRetrofit_Base
        }

    /**
     * Each access calls create and returns a fresh proxy, but every proxy is backed by the same
     * cached Retrofit instance. The !! cannot fail here, because the retrofitBase getter assigns a
     * value before it returns.
     */
    private val apiClientBase: ApiInterface
        get() {
            val retrofit = retrofitBase
            return retrofit!!.create(ApiInterface::class.java)
        }

     /**
      * Like every wrapper below, this returns without waiting. On Android, Retrofit calls
      * listener.onResponse on the main thread for any HTTP reply, including 400 or 500 codes whose
      * body may be null. It calls onFailure for network, timeout or conversion errors.
      */
     fun isRiciclarioTownsApi(json: Map<String, String>, listener: Callback<TownsResponse>){
        apiClientBase.isRiciclarioTownsApi(json).enqueue(listener)
    }

     fun homePagesApi(json: Map<String, String>, listener: Callback<HomePagesResponse>){
        apiClientBase.homePages(json).enqueue(listener)
    }

     /**
      * Reports success only as a SuccessResponse; the registration token is whatever entry the
      * caller placed in the map.
      */
     fun savePushCodeApi(json: Map<String, String>, listener: Callback<SuccessResponse>){
        apiClientBase.savePushCode(json).enqueue(listener)
    }

     fun getPointsApi(json: Map<String, String>, listener: Callback<PointsResponse>){
        apiClientBase.getPoints(json).enqueue(listener)
    }

     fun getGarbagesApi(json: Map<String, String>, listener: Callback<PointsGarbResponse>){
        apiClientBase.getGarbages(json).enqueue(listener)
    }


    /**
     * garbageTypesApi and garbageDetailsApi form a list and detail pair. The details call expects
     * the caller to pass an identifier taken from the list result.
     */
    fun garbageTypesApi(json: Map<String, String>, listener: Callback<CollectionResponse>){
        apiClientBase.garbageTypes(json).enqueue(listener)
    }

    fun garbageDetailsApi(json: Map<String, String>, listener: Callback<CollectionDetailsResponse>){
        apiClientBase.garbageDetails(json).enqueue(listener)
    }

    fun reserveApi(json: Map<String, String>, listener: Callback<SuccessResponse>){
        apiClientBase.reserve(json).enqueue(listener)
    }


    fun garbageAllList(json: Map<String, String>, listener: Callback<GarbageResponse>){
        apiClientBase.garbageAllList(json).enqueue(listener)
    }

    /**
     * This is the first of the wrappers that take a payload already serialized to a String by the
     * caller. The wrapper adds no structure of its own, so the caller must build the text in the
     * form the server expects.
     */
    fun getActivedCallAPI(json: String, listener: Callback<CallServiceResponse>){
        apiClientBase.getActivedCall(json).enqueue(listener)
    }

    fun getConfigDataAPI(json: String, listener: Callback<ConfigDataResponse>){
        apiClientBase.getConfigData(json).enqueue(listener)
    }

    /**
     * The config, pruning and others queries all parse their reply into the same
     * ConfigDataResponse model.
     */
    fun getpruningDataAPI(json: String, listener: Callback<ConfigDataResponse>){
        apiClientBase.getpruningData(json).enqueue(listener)
    }

    fun getOthesDataAPI(json: String, listener: Callback<ConfigDataResponse>){
        apiClientBase.getOthesData(json).enqueue(listener)
    }

    /**
     * Both report submissions here share AddReportResponse with addReportApi and addCallReportApi
     * below.
     */
    fun addReportPruningApi(json: String, listener: Callback<AddReportResponse>){
        apiClientBase.addReportPruning(json).enqueue(listener)
    }

    fun addReportOtherApi(json: String, listener: Callback<AddReportResponse>){
        apiClientBase.addReportOther(json).enqueue(listener)
    }

    /**
     * Reading, adding and deleting parking entries all return ParkingResponse, so a caller can
     * refresh its list from the reply to a change.
     */
    fun getParkingApi(json: Map<String, String>, listener: Callback<ParkingResponse>){
        apiClientBase.getParkingApi(json).enqueue(listener)
    }
    fun addParkingApi(json: Map<String, String>, listener: Callback<ParkingResponse>){
        apiClientBase.addParkingApi(json).enqueue(listener)
    }
    fun deleteParkingApi(json: Map<String, String>, listener: Callback<ParkingResponse>){
        apiClientBase.deleteParkingApi(json).enqueue(listener)
    }
    fun dictionary2Api(json: Map<String, String>, listener: Callback<DictionaryResponse>){
        apiClientBase.dictionary2Api(json).enqueue(listener)
    }

    fun getDocumentsApi(json: Map<String, String>, listener: Callback<DocumentsResponse>){
        apiClientBase.getDocuments(json).enqueue(listener)
    }

    fun getContentsApi(json: Map<String, String>, listener: Callback<TechAssistanceResponse>){
        apiClientBase.getContents(json).enqueue(listener)
    }

    fun getGeolocateApi(json: Map<String, String>, listener: Callback<GeolocateResponse>){
        apiClientBase.getGeolocate(json).enqueue(listener)
    }

    fun getCategoryListApi(json: Map<String, String>, listener: Callback<CategoryListResponse>){
        apiClientBase.getCategoryListApi(json).enqueue(listener)
    }

    fun setUserConfigurationApi(json: Map<String, String>, listener: Callback<UserCategoryResponse>){
        apiClientBase.setUserConfigurationApi(json).enqueue(listener)
    }
    /**
     * The JSONObject is turned into compact JSON text with toString before sending. For example,
     * an object holding id 5 is sent as {"id":5}, without whitespace.
     */
    fun getDisserviceApi(json: JSONObject, listener: Callback<ReportResponse>){
        apiClientBase.getDisservice(json.toString()).enqueue(listener)
    }
    fun addReportApi(json: String, listener: Callback<AddReportResponse>){
        apiClientBase.addReport(json).enqueue(listener)
    }
    fun addCallReportApi(json: String, listener: Callback<AddReportResponse>){
        apiClientBase.addCallReportApi(json).enqueue(listener)
    }

    /**
     * getReportApi returns previously sent reports as GetReportResponse, while the add calls above
     * return only AddReportResponse.
     */
    fun getReportApi(json: Map<String, String>, listener: Callback<GetReportResponse>){
        apiClientBase.getReportApi(json).enqueue(listener)
    }

    fun getMyCommunicationsApi(json: Map<String, String>, listener: Callback<CommunicationsResponse>){
        apiClientBase.getMyCommunicationsApi(json).enqueue(listener)
    }

    fun getContractListApi(json: Map<String, String>, listener: Callback<ContractsResponse>){
        apiClientBase.getContractList(json).enqueue(listener)
    }
    /**
     * getPaymentMadeApi and getPdfUrlApi below parse into the same PaymentMadeResponse model.
     */
    fun getPaymentMadeApi(json: Map<String, String>, listener: Callback<PaymentMadeResponse>){
        apiClientBase.getPaymentMade(json).enqueue(listener)
    }

    fun getAllAddressApi(json: Map<String, String>, listener: Callback<StreetMechanicalResponse>){
        apiClientBase.getAllAddress(json).enqueue(listener)
    }
    /**
     * Adding and deleting a street both report only a SuccessResponse, so the caller has to call
     * getAllAddressApi again to see the updated list.
     */
    fun addStreetMechanicalApi(json: Map<String, String>, listener: Callback<SuccessResponse>){
        apiClientBase.addStreetMechanical(json).enqueue(listener)
    }

    fun deleteStreetApi(json: Map<String, String>, listener: Callback<SuccessResponse>){
        apiClientBase.deleteStreet(json).enqueue(listener)
    }



    fun getPaymentsApi(json: Map<String, String>, listener: Callback<InvoicesPaymentsResponse>){
        apiClientBase.getPayments(json).enqueue(listener)
    }

    fun getSuppliedApi(json: Map<String, String>, listener: Callback<SuppliedResponse>){
        apiClientBase.getSuppliedApi(json).enqueue(listener)
    }


    fun getConfWasteApi(json: Map<String, String>, listener: Callback<ConfWasteResponse>){
        apiClientBase.getConfWaste(json).enqueue(listener)
    }

    fun getPdfUrlApi(json: Map<String, String>, listener: Callback<PaymentMadeResponse>){
        apiClientBase.getPdfUrlApi(json).enqueue(listener)
    }

    fun getBarCodeDetailsApi(json: Map<String, String>, listener: Callback<BarCodeResponse>){
        apiClientBase.getBarCodeDetails(json).enqueue(listener)
    }
    fun getBarCodeImageApi(json: Map<String, String>, listener: Callback<BarCodeImageResponse>){
        // This call sends the map as a single pre-encoded string instead of passing the map
        // through. Each pair becomes key=value joined by "&", with only the values URL-encoded as
        // UTF-8 form data, where a space becomes "+". For example, code "A B&1" and size "2"
        // become code=A+B%261&size=2. Keys are not encoded, so a key containing "&" or "=" would
        // split the pairs wrongly. Pair order follows the map's iteration order.
        apiClientBase.getBarCodeImage(json.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }).enqueue(listener)
    }
    fun getSymbolsApi(json: Map<String, String>, listener: Callback<SymbolsResponse>){
        apiClientBase.getSymbolsApi(json).enqueue(listener)
    }
    /**
     * getInfoprivacyApi and getInfoFromApi below both parse their reply into InfoFromResponse.
     */
    fun getInfoprivacyApi(json: Map<String, String>, listener: Callback<InfoFromResponse>){
        apiClientBase.getInfoprivacy(json).enqueue(listener)
    }
    fun getUserDetailApi(json: Map<String, String>, listener: Callback<UserDetailsResponse>){
        apiClientBase.getUserDetail(json).enqueue(listener)
    }
    /**
     * Both success and rejection of the password change arrive in onResponse as a
     * ChangePasswordResponse; onFailure is reserved for transport errors.
     */
    fun setUpdatePassApi(json: Map<String, String>, listener: Callback<ChangePasswordResponse>){
        apiClientBase.setUpdatePassApi(json).enqueue(listener)
    }

    /**
     * The result is parsed into LoginResponse. Where any session data from it is stored is up to
     * the caller's Callback.
     */
    fun loginApi(json: Map<String, String>, listener: Callback<LoginResponse>){
        apiClientBase.login(json).enqueue(listener)
    }
    fun registerApi(json: Map<String, String>, listener: Callback<SuccessResponse>){
        apiClientBase.register(json).enqueue(listener)
    }

    /**
     * usernameRecovery and resetpass report only a SuccessResponse, so any message to show the
     * user comes from that model.
     */
    fun usernameRecoveryApi(json: Map<String, String>, listener: Callback<SuccessResponse>){
        apiClientBase.usernameRecovery(json).enqueue(listener)
    }
    fun resetpassApi(json: Map<String, String>, listener: Callback<SuccessResponse>){
        apiClientBase.resetpass(json).enqueue(listener)
    }
    fun getCityApi(json: Map<String, String>, listener: Callback<CityResponse>){
        apiClientBase.getCityApi(json).enqueue(listener)
    }

    /**
     * The calendar list and calendar details are separate requests. The details call takes the key
     * of an entry chosen from the list result.
     */
    fun getNewCalendarsApi(json: Map<String, String>, listener: Callback<CalendarResponse>){
        apiClientBase.getNewCalendars(json).enqueue(listener)
    }

    fun getCalendarsDetailsApi(json: Map<String, String>, listener: Callback<CalendarDetailsResponse>){
        apiClientBase.getCalendarsDetails(json).enqueue(listener)
    }

    /**
     * setNews takes a String payload like the text-based wrappers above; its name lacks the Api
     * suffix the others use.
     */
    fun setNews(json: String, listener: Callback<SuccessResponse>) {
        apiClientBase.setNews(json).enqueue(listener)
    }

    fun getNotificationApi(json: Map<String, String>, listener: Callback<NotificationResponse>){
        apiClientBase.getNotification(json).enqueue(listener)
    }

    fun getInfoFromApi(json: Map<String, String>, listener: Callback<InfoFromResponse>){
        apiClientBase.getInfoFrom(json).enqueue(listener)
    }


    /**
     * The waste center list and waste center details form a list and detail pair with separate
     * response models.
     */
    fun getWasteCentersApi(json: Map<String, String>, listener: Callback<CollectionCenterResponse>){
        apiClientBase.getWasteCenters(json).enqueue(listener)
    }

    fun getWasteDetailsApi(json: Map<String, String>, listener: Callback<CollectionCenterDetailsResponse>){
        apiClientBase.getWasteDetails(json).enqueue(listener)
    }


    /**
     * categoriesApi and selectApi parse into the same CategoriesResponse model, so one adapter can
     * render either result.
     */
    fun categoriesApi(json: Map<String, String>, listener: Callback<CategoriesResponse>){
        apiClientBase.categoriesApi(json).enqueue(listener)
    }

    fun selectApi(json: Map<String, String>, listener: Callback<CategoriesResponse>){
        apiClientBase.selectApi(json).enqueue(listener)
    }

    fun getWallsItemApi(json: Map<String, String>, listener: Callback<WallsItemResponse>){
        apiClientBase.getWallsItemApi(json).enqueue(listener)
    }

    /**
     * bookItemApi is the booking step for an entry returned by getWallsItemApi and only reports a
     * SuccessResponse.
     */
    fun bookItemApi(json: Map<String, String>, listener: Callback<SuccessResponse>){
        apiClientBase.bookItemApi(json).enqueue(listener)
    }

    /**
     * Unlike the other set calls here, this one returns a dedicated AddNoticeResponse. The notices
     * the user has sent are read back through getMyNoticesApi.
     */
    fun setNoticsApi(json: Map<String, String>, listener: Callback<AddNoticeResponse>){
        apiClientBase.setNoticsApi(json).enqueue(listener)
    }

    fun suggestApi(json: Map<String, String>, listener: Callback<SuggestResponse>){
        apiClientBase.suggestApi(json).enqueue(listener)
    }

    fun infoCompostApiCall(json: Map<String, String>, listener: Callback<CompostingResponse>){
        apiClientBase.infoCompostApi(json).enqueue(listener)
    }

    /**
     * The reply is parsed into LookComposterResponse even though the wrapper is named for dynamic
     * strings; Gson fills only the fields that model declares.
     */
    fun getDynamicStringsApiCall(json: Map<String, String>, listener: Callback<LookComposterResponse>){
        apiClientBase.getDynamicStringsApi(json).enqueue(listener)
    }

    /**
     * The inscription and information requests both reply with SuccessResponse. The matching form
     * questions come from getFormQuestionListApiCall.
     */
    fun requestInscriptionApiCall(json: Map<String, String>, listener: Callback<SuccessResponse>){
        apiClientBase.requestInscriptionApi(json).enqueue(listener)
    }
    fun requestInfoApiCall(json: Map<String, String>, listener: Callback<SuccessResponse>){
        apiClientBase.requestInfoApi(json).enqueue(listener)
    }
    fun getFormQuestionListApiCall(json: Map<String, String>, listener: Callback<FormQuestionListResponse>){
        apiClientBase.getFormQuestionListApi(json).enqueue(listener)
    }

    fun getMyNoticesApi(json: Map<String, String>, listener: Callback<MyNoticesResponse>){
        apiClientBase.getMyNoticesApi(json).enqueue(listener)
    }

    /**
     * setBulkyApi and setCashApi both parse their reply into BulkyResponse.
     */
    fun setBulkyApi(json: Map<String, String>, listener: Callback<BulkyResponse>){
        apiClientBase.setBulkyApi(json).enqueue(listener)
    }

    fun setCashApi(json: Map<String, String>, listener: Callback<BulkyResponse>){
        apiClientBase.setCashApi(json).enqueue(listener)
    }

}
