/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. A Retrofit instance built
 * elsewhere generates the implementation, and each method returns an unsent Call for one request.
 * Most methods send a form-encoded POST body built from a string map. The warning-report methods
 * and a few others instead take a prebuilt body string with a hand-set form Content-Type header.
 * Paths have no leading slash, so each resolves under the base URL's path, using either the
 * "wintarif/" or the "api/v0/" prefix.
 */
package com.app.riciclario.Retorfit;

import com.app.riciclario.RetrofitResModel.AddNoticeResponse;
import com.app.riciclario.RetrofitResModel.AddReportResponse;
import com.app.riciclario.RetrofitResModel.BarCodeImageResponse;
import com.app.riciclario.RetrofitResModel.BarCodeResponse;
import com.app.riciclario.RetrofitResModel.BulkyResponse;
import com.app.riciclario.RetrofitResModel.CalendarDetailsResponse;
import com.app.riciclario.RetrofitResModel.CalendarResponse;
import com.app.riciclario.RetrofitResModel.CallServiceResponse;
import com.app.riciclario.RetrofitResModel.CategoriesResponse;
import com.app.riciclario.RetrofitResModel.CategoryListResponse;
import com.app.riciclario.RetrofitResModel.ChangePasswordResponse;
import com.app.riciclario.RetrofitResModel.CityResponse;
import com.app.riciclario.RetrofitResModel.CollectionCenterDetailsResponse;
import com.app.riciclario.RetrofitResModel.CollectionCenterResponse;
import com.app.riciclario.RetrofitResModel.CollectionDetailsResponse;
import com.app.riciclario.RetrofitResModel.CollectionResponse;
import com.app.riciclario.RetrofitResModel.CommunicationsResponse;
import com.app.riciclario.RetrofitResModel.CompostingResponse;
import com.app.riciclario.RetrofitResModel.ConfWasteResponse;
import com.app.riciclario.RetrofitResModel.ConfigDataResponse;
import com.app.riciclario.RetrofitResModel.ContractsResponse;
import com.app.riciclario.RetrofitResModel.DictionaryResponse;
import com.app.riciclario.RetrofitResModel.DocumentsResponse;
import com.app.riciclario.RetrofitResModel.FormQuestionListResponse;
import com.app.riciclario.RetrofitResModel.GarbageResponse;
import com.app.riciclario.RetrofitResModel.GeolocateResponse;
import com.app.riciclario.RetrofitResModel.GetReportResponse;
import com.app.riciclario.RetrofitResModel.HomePagesResponse;
import com.app.riciclario.RetrofitResModel.InfoFromResponse;
import com.app.riciclario.RetrofitResModel.InvoicesPaymentsResponse;
import com.app.riciclario.RetrofitResModel.LoginResponse;
import com.app.riciclario.RetrofitResModel.LookComposterResponse;
import com.app.riciclario.RetrofitResModel.MyNoticesResponse;
import com.app.riciclario.RetrofitResModel.NotificationResponse;
import com.app.riciclario.RetrofitResModel.ParkingResponse;
import com.app.riciclario.RetrofitResModel.PaymentMadeResponse;
import com.app.riciclario.RetrofitResModel.PointsGarbResponse;
import com.app.riciclario.RetrofitResModel.PointsResponse;
import com.app.riciclario.RetrofitResModel.ReportResponse;
import com.app.riciclario.RetrofitResModel.StreetMechanicalResponse;
import com.app.riciclario.RetrofitResModel.SuccessResponse;
import com.app.riciclario.RetrofitResModel.SuggestResponse;
import com.app.riciclario.RetrofitResModel.SuppliedResponse;
import com.app.riciclario.RetrofitResModel.SymbolsResponse;
import com.app.riciclario.RetrofitResModel.TechAssistanceResponse;
import com.app.riciclario.RetrofitResModel.TownsResponse;
import com.app.riciclario.RetrofitResModel.UserCategoryResponse;
import com.app.riciclario.RetrofitResModel.UserDetailsResponse;
import com.app.riciclario.RetrofitResModel.WallsItemResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Every method is a POST, read-only lookups included, so parameters such as identifiers always
 * travel in the request body and never in the query string. The response type only chooses the
 * class the converter parses the reply into. Several paths are declared more than once with
 * different response types, so a single server reply must fit whichever method the caller picked.
 */
public interface ApiInterface {


    /**
     * FormUrlEncoded with FieldMap turns each map entry into one name=value pair of the body,
     * URL-encoded by Retrofit; for example a map of a→1 and b→2 becomes a=1&b=2. A null map, or a
     * null key or value inside it, makes Retrofit throw while building the request, so callers
     * must drop absent fields before calling.
     */
    @FormUrlEncoded
    @POST("wintarif/users/login")
    Call<LoginResponse> login(@FieldMap Map<String, String> map);

    /**
     * The map's iteration order sets the field order in the body. A HashMap gives no fixed order,
     * while a LinkedHashMap keeps insertion order.
     */
    @FormUrlEncoded
    @POST("wintarif/users/home")
    Call<UserDetailsResponse> getUserDetail(@FieldMap Map<String, String> map);

    /**
     * A returned Call can be run once, with execute on a background thread or enqueue for a
     * callback. Sending the same request again needs clone(), because a second execute on the same
     * Call throws.
     */
    @FormUrlEncoded
    @POST("wintarif/users/register")
    Call<SuccessResponse> register(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wintarif/users/resetpass")
    Call<SuccessResponse> resetpass(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wintarif/homepages")
    Call<HomePagesResponse> homePages(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wintarif/notifications")
    Call<NotificationResponse> getNotification(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wintarif/pois/map")
    Call<PointsResponse> getPoints(@FieldMap Map<String, String> map);

    /**
     * The list of calendars comes from this path, while getCalendarsDetails posts to its "day"
     * sub-path. Which day is returned depends only on the fields the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("wintarif/NewCalendars")
    Call<CalendarResponse> getNewCalendars(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wintarif/garbages/all")
    Call<ConfWasteResponse> getConfWaste(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wintarif/wastecenters")
    Call<CollectionCenterResponse> getWasteCenters(@FieldMap Map<String, String> map);

    /**
     * This is the detail counterpart of getWasteCenters, one path segment deeper under the same
     * resource, just as garbageDetails relates to garbageTypes.
     */
    @FormUrlEncoded
    @POST("wintarif/wastecenters/get")
    Call<CollectionCenterDetailsResponse> getWasteDetails(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wintarif/garbageTypes")
    Call<CollectionResponse> garbageTypes(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wintarif/garbageTypes/get")
    Call<CollectionDetailsResponse> garbageDetails(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wintarif/users/isRiciclarioTowns")
    Call<TownsResponse> isRiciclarioTownsApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/v0/chtmls/usemode")
    Call<InfoFromResponse> getInfoFrom(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wintarif/contents")
    Call<TechAssistanceResponse> getContents(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wintarif/users/geolocate")
    Call<GeolocateResponse> getGeolocate(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wintarif/pois/garbages")
    Call<PointsGarbResponse> getGarbages(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wintarif/users/towns")
    Call<CityResponse> getCityApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wintarif/BookingGarbages/reserve")
    Call<SuccessResponse> reserve(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wintarif/NewCalendars/day")
    Call<CalendarDetailsResponse> getCalendarsDetails(@FieldMap Map<String, String> map);

    /**
     * Barcode lookups use two paths, "detail" here and "suggest" for suggestApi and
     * getBarCodeImage, each parsed into its own response type.
     */
    @FormUrlEncoded
    @POST("wintarif/BarCodeScanners/detail")
    Call<BarCodeResponse> getBarCodeDetails(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wintarif/Compost/requestInfo")
    Call<SuccessResponse> requestInfoApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wintarif/users/updatepass")
    Call<ChangePasswordResponse> setUpdatePassApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wintarif/Compost/requestInscription")
    Call<SuccessResponse> requestInscriptionApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wintarif/BarCodeScanners/suggest")
    Call<SuggestResponse> suggestApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wintarif/users/getCategoryList")
    Call<CategoryListResponse> getCategoryListApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wintarif/users/setUserConfiguration")
    Call<UserCategoryResponse> setUserConfigurationApi(@FieldMap Map<String, String> map);

    /**
     * Same path as suggestApi, but the body is a raw string and the reply is parsed as
     * BarCodeImageResponse instead of SuggestResponse. Without FormUrlEncoded, Retrofit adds no
     * form Content-Type, so the Headers annotation sets it by hand. Retrofit does no field
     * encoding on a Body, so the caller must supply already-encoded name=value text. How the
     * String becomes bytes is decided by the converter factory registered on the Retrofit
     * instance.
     */
    @Headers({"Content-Type: application/x-www-form-urlencoded"})
    @POST("wintarif/BarCodeScanners/suggest")
    Call<BarCodeImageResponse> getBarCodeImage(@Body String map);

    @FormUrlEncoded
    @POST("wintarif/Users/usernamerecovery")
    Call<SuccessResponse> usernameRecovery(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wintarif/notifications/savePushCode")
    Call<SuccessResponse> savePushCode(@FieldMap Map<String, String> map);

    /**
     * getPdfUrlApi and getPaymentMade hit different paths but share PaymentMadeResponse, so
     * changing that class affects both the PDF-URL call and the invoice list.
     */
    @FormUrlEncoded
    @POST("wintarif/documents/getpdfurl")
    Call<PaymentMadeResponse> getPdfUrlApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wintarif/garbageTypes/garbageBins")
    Call<GarbageResponse> garbageAllList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wintarif/invoices/all")
    Call<PaymentMadeResponse> getPaymentMade(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wintarif/invoices/payments")
    Call<InvoicesPaymentsResponse> getPayments(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wintarif/Documents")
    Call<DocumentsResponse> getDocuments(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wintarif/contracts/all")
    Call<ContractsResponse> getContractList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wintarif/myCommunications")
    Call<CommunicationsResponse> getMyCommunicationsApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wintarif/myCommunications/detail")
    Call<GetReportResponse> getReportApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wintarif/contents/getDynamicStrings")
    Call<LookComposterResponse> getDynamicStringsApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wintarif/tools/all")
    Call<SuppliedResponse> getSuppliedApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wintarif/Dictionaries/symbols")
    Call<SymbolsResponse> getSymbolsApi(@FieldMap Map<String, String> map);

    /**
     * The Warnings methods all take raw Body strings. The disservice, pruning, bulky and other
     * report kinds each pair a getConfigData/<kind> fetch with a <kind> submit, and every submit
     * is parsed as AddReportResponse.
     */
    @Headers({"Content-Type: application/x-www-form-urlencoded"})
    @POST("wintarif/Warnings/getConfigData/disservice")
    Call<ReportResponse> getDisservice(@Body String map);

    @Headers({"Content-Type: application/x-www-form-urlencoded"})
    @POST("wintarif/Warnings/disservice")
    Call<AddReportResponse> addReport(@Body String map);

    @Headers({"Content-Type: application/x-www-form-urlencoded"})
    @POST("wintarif/Warnings/getConfigData/pruning")
    Call<ConfigDataResponse> getpruningData(@Body String map);

    @Headers({"Content-Type: application/x-www-form-urlencoded"})
    @POST("wintarif/Warnings/pruning")
    Call<AddReportResponse> addReportPruning(@Body String map);

    /**
     * The bulky config call shares ConfigDataResponse with the pruning and other config calls.
     * Only the disservice config call uses ReportResponse.
     */
    @Headers({"Content-Type: application/x-www-form-urlencoded"})
    @POST("wintarif/Warnings/getConfigData/bulky")
    Call<ConfigDataResponse> getConfigData(@Body String map);

    @Headers({"Content-Type: application/x-www-form-urlencoded"})
    @POST("wintarif/Warnings/bulky")
    Call<AddReportResponse> addCallReportApi(@Body String map);

    /**
     * getActivedCall is the one Warnings method with no matching submit call here, and it returns
     * CallServiceResponse.
     */
    @Headers({"Content-Type: application/x-www-form-urlencoded"})
    @POST("wintarif/Warnings/getActivedCallServices")
    Call<CallServiceResponse> getActivedCall(@Body String map);

    @Headers({"Content-Type: application/x-www-form-urlencoded"})
    @POST("wintarif/Warnings/getConfigData/other")
    Call<ConfigDataResponse> getOthesData(@Body String map);

    @Headers({"Content-Type: application/x-www-form-urlencoded"})
    @POST("wintarif/Warnings/other")
    Call<AddReportResponse> addReportOther(@Body String map);

    /**
     * The api/v0 methods use FieldMap form bodies like the wintarif ones; only the path prefix
     * differs, so both groups share one base URL.
     */
    @FormUrlEncoded
    @POST("api/v0/chtmls/infocompost")
    Call<CompostingResponse> infoCompostApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/v0/garbages/dictionary2")
    Call<DictionaryResponse> dictionary2Api(@FieldMap Map<String, String> map);

    /**
     * selectApi and categoriesApi post to different walls paths but parse into the same
     * CategoriesResponse.
     */
    @FormUrlEncoded
    @POST("api/v0/walls/select")
    Call<CategoriesResponse> selectApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/v0/walls/mine")
    Call<MyNoticesResponse> getMyNoticesApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/v0/walls/insert")
    Call<AddNoticeResponse> setNoticsApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/v0/walls/categories")
    Call<CategoriesResponse> categoriesApi(@FieldMap Map<String, String> map);

    /**
     * The bulky and cash wall posts share BulkyResponse. The walls/bulky path is separate from the
     * Warnings bulky calls above.
     */
    @FormUrlEncoded
    @POST("api/v0/walls/bulky")
    Call<BulkyResponse> setBulkyApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/v0/walls/cash")
    Call<BulkyResponse> setCashApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/v0/walls/book")
    Call<SuccessResponse> bookItemApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/v0/walls/item")
    Call<WallsItemResponse> getWallsItemApi(@FieldMap Map<String, String> map);

    /**
     * getInfoprivacy and getInfoFrom both read chtmls content into InfoFromResponse and differ
     * only in the final path segment.
     */
    @FormUrlEncoded
    @POST("api/v0/chtmls/infoprivacy")
    Call<InfoFromResponse> getInfoprivacy(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/v0/composts/get")
    Call<FormQuestionListResponse> getFormQuestionListApi(@FieldMap Map<String, String> map);

    /**
     * The add and remove FavouriteAddresses paths are each declared twice. addStreetMechanical and
     * deleteStreet read SuccessResponse, while addParkingApi and deleteParkingApi read
     * ParkingResponse. Path, method and encoding are identical, so anything that tells a street
     * entry from a parking entry must be in the map fields.
     */
    @FormUrlEncoded
    @POST("wintarif/FavouriteAddresses/add")
    Call<SuccessResponse> addStreetMechanical(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wintarif/FavouriteAddresses/remove")
    Call<SuccessResponse> deleteStreet(@FieldMap Map<String, String> map);

    /**
     * The two FavouriteAddresses list calls differ only in the trailing "address" or "parking"
     * segment, and each parses into its own type.
     */
    @FormUrlEncoded
    @POST("wintarif/FavouriteAddresses/all/address")
    Call<StreetMechanicalResponse> getAllAddress(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wintarif/FavouriteAddresses/add")
    Call<ParkingResponse> addParkingApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wintarif/FavouriteAddresses/remove")
    Call<ParkingResponse> deleteParkingApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wintarif/FavouriteAddresses/all/parking")
    Call<ParkingResponse> getParkingApi(@FieldMap Map<String, String> map);

    /**
     * Uses the single-string form of Headers, which sets the same form Content-Type as the array
     * form above. As with the other Body methods, the caller supplies the already-encoded body
     * text.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("wintarif/Settings/setGarbagesNotifications")
    Call<SuccessResponse> setNews(@Body String map);

}
