/*
 * Describes, as a Retrofit interface, the HTTP calls the app makes to its backend: accounts and
 * profiles, services, media items and views, collections, favorites, reminders, watch positions,
 * TV channels and program guide, search, verification codes, PINs and purchases. Retrofit turns
 * each annotated method into a request whose relative path is resolved against a base URL, and the
 * companion's buildApiUrl builds that URL by appending the api/v2/ segment. Every method returns
 * an RxJava Single, so the Retrofit instance needs an RxJava call adapter and a converter that can
 * read and write the listed data classes. Calls share no state; only the guide queries read the
 * synced clock, and only when their time arguments are left at default.
 */
package ru.rt.video.app.api

import io.reactivex.Single

import java.util.Date

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import ru.rt.video.app.ext.lang.ensureTrailingSlash
import ru.rt.video.app.ext.util.dateToMillis
import ru.rt.video.app.networkdata.data.AccountSettings
import ru.rt.video.app.networkdata.data.AgeLevelList
import ru.rt.video.app.networkdata.data.BaseContentItem
import ru.rt.video.app.networkdata.data.BuyContentRequest
import ru.rt.video.app.networkdata.data.BuyContentResponse
import ru.rt.video.app.networkdata.data.CategoryList
import ru.rt.video.app.networkdata.data.ChangePasswordRequest
import ru.rt.video.app.networkdata.data.ChangePinCodeParams
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.ChannelList
import ru.rt.video.app.networkdata.data.ChannelPreviewDuration
import ru.rt.video.app.networkdata.data.ChannelPreviewViewedData
import ru.rt.video.app.networkdata.data.ChannelPreviewViewedResponse
import ru.rt.video.app.networkdata.data.CheckLoginResponse
import ru.rt.video.app.networkdata.data.CollectionResponse
import ru.rt.video.app.networkdata.data.CollectionsResponse
import ru.rt.video.app.networkdata.data.ConfirmTicketByIdRequest
import ru.rt.video.app.networkdata.data.ContentAvailability
import ru.rt.video.app.networkdata.data.ContentData
import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.networkdata.data.CreateMediaPositionResponse
import ru.rt.video.app.networkdata.data.CreateProfileParams
import ru.rt.video.app.networkdata.data.CreateProfileResponse
import ru.rt.video.app.networkdata.data.DeleteCredentialRequest
import ru.rt.video.app.networkdata.data.DeleteProfileByIDParams
import ru.rt.video.app.networkdata.data.DeviceBody
import ru.rt.video.app.networkdata.data.DeviceResponse
import ru.rt.video.app.networkdata.data.DevicesListResponse
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.networkdata.data.EpgResponse
import ru.rt.video.app.networkdata.data.EpisodeList
import ru.rt.video.app.networkdata.data.GetContentTypesResponse
import ru.rt.video.app.networkdata.data.GetServiceItemsResponse
import ru.rt.video.app.networkdata.data.ItvDevicesRequest
import ru.rt.video.app.networkdata.data.ItvSessionRequest
import ru.rt.video.app.networkdata.data.ListServicesResponse
import ru.rt.video.app.networkdata.data.MediaItemFullInfo
import ru.rt.video.app.networkdata.data.MediaItemList
import ru.rt.video.app.networkdata.data.MediaPositionData
import ru.rt.video.app.networkdata.data.MediaPositionDictionary
import ru.rt.video.app.networkdata.data.MediaPositionRequest
import ru.rt.video.app.networkdata.data.MediaPositionsResponse
import ru.rt.video.app.networkdata.data.MediaViewListResponse
import ru.rt.video.app.networkdata.data.MyCollectionDictionary
import ru.rt.video.app.networkdata.data.NotificationResponse
import ru.rt.video.app.networkdata.data.OfferResponse
import ru.rt.video.app.networkdata.data.Profile
import ru.rt.video.app.networkdata.data.ProfileListResponse
import ru.rt.video.app.networkdata.data.ProfilePatch
import ru.rt.video.app.networkdata.data.PromoCodeRequest
import ru.rt.video.app.networkdata.data.PurchaseHistoryResponse
import ru.rt.video.app.networkdata.data.PushToken
import ru.rt.video.app.networkdata.data.RawMenuResponse
import ru.rt.video.app.networkdata.data.RegisterAccountResponse
import ru.rt.video.app.networkdata.data.RemindersDictionary
import ru.rt.video.app.networkdata.data.RemindersList
import ru.rt.video.app.networkdata.data.ResetPasswordRequest
import ru.rt.video.app.networkdata.data.ResetPinRequest
import ru.rt.video.app.networkdata.data.SearchResponse
import ru.rt.video.app.networkdata.data.SeasonList
import ru.rt.video.app.networkdata.data.SendEmailCodeRequest
import ru.rt.video.app.networkdata.data.SendEmailResponse
import ru.rt.video.app.networkdata.data.SendSmsCodeRequest
import ru.rt.video.app.networkdata.data.SendSmsResponse
import ru.rt.video.app.networkdata.data.ServerResponse
import ru.rt.video.app.networkdata.data.Service
import ru.rt.video.app.networkdata.data.ServiceDictionary
import ru.rt.video.app.networkdata.data.ServiceDictionaryTypeOfItem
import ru.rt.video.app.networkdata.data.ServiceItemsResponse
import ru.rt.video.app.networkdata.data.ServiceTabsListResponse
import ru.rt.video.app.networkdata.data.ServicesDictionaryResponse
import ru.rt.video.app.networkdata.data.SessionResponse
import ru.rt.video.app.networkdata.data.SortDir
import ru.rt.video.app.networkdata.data.StartupRequest
import ru.rt.video.app.networkdata.data.SwitchCurrentProfileParams
import ru.rt.video.app.networkdata.data.SystemInfo
import ru.rt.video.app.networkdata.data.TicketResponse
import ru.rt.video.app.networkdata.data.TvDictionary
import ru.rt.video.app.networkdata.data.UpdateEmailRequest
import ru.rt.video.app.networkdata.data.UpdatePhoneRequest
import ru.rt.video.app.networkdata.data.UpdateTokenRequest
import ru.rt.video.app.networkdata.data.UpdateTokenResponse
import ru.rt.video.app.networkdata.data.UserSessionRequest
import ru.rt.video.app.networkdata.data.ValidateEmailRequest
import ru.rt.video.app.networkdata.data.ValidatePasswordRequest
import ru.rt.video.app.networkdata.data.ValidatePinCodeParams
import ru.rt.video.app.networkdata.data.ValidatePinCodeResponse
import ru.rt.video.app.networkdata.data.ValidateSmsCodeRequest
import ru.rt.video.app.networkdata.data.VodDictionary
import ru.rt.video.app.networkdata.data.auth.LoginAction
import ru.rt.video.app.networkdata.data.mediaview.MediaView
import ru.rt.video.app.utils.timesync.SyncedTime

/**
 * Each method maps to one endpoint, and its Single emits the converted body on a successful status
 * or an error otherwise, except where the type is wrapped in Response. Path values are substituted
 * into the URL, and a query argument that is null is left out entirely, which is how the many
 * nullable defaults below make filters optional. The suppressions silence lint about methods with
 * no caller and about long parameter lists.
 */
@Suppress("unused", "LongParameterList")
interface IRemoteApi {

    // User account
    @POST("user/accounts")
    fun registerAccount(@Body userSessionRequest: UserSessionRequest): Single<RegisterAccountResponse>

    /**
     * Both values travel in the query string, so the login appears in the request URL; the
     * LoginAction constant is turned into text by Retrofit's string conversion.
     */
    @GET("user/check_login")
    fun checkLogin(@Query("login") login: String, @Query("action") action: LoginAction): Single<CheckLoginResponse>

    // Offer
    @GET("user/offer")
    fun getOffer(): Single<OfferResponse>

    /**
     * No account id is passed, so which settings come back depends on what identifies the caller
     * outside these parameters.
     */
    @GET("user/account_settings")
    fun getAccountSettings(): Single<AccountSettings>

    /**
     * The request object is serialized by the configured converter as the POST body.
     */
    @POST("user/update_token")
    fun updateToken(@Body updateTokenRequest: UpdateTokenRequest): Single<UpdateTokenResponse>

    /**
     * The outcome arrives as a generic ServerResponse, so callers read success from that object or
     * from an error on the Single.
     */
    @POST("user/password/reset")
    fun resetPassword(@Body resetPasswordRequest: ResetPasswordRequest): Single<ServerResponse>

    // ------------------------------ User profiles ------------------------------
    @GET("user/profiles/{id}")
    fun getProfile(@Path("id") id: Int): Single<Profile>

    /**
     * Lists profiles with no paging parameters, unlike the media and collection endpoints below.
     */
    @GET("user/profiles")
    fun getProfiles(): Single<ProfileListResponse>

    /**
     * The new profile's data travels only in the body; the created result comes back as
     * CreateProfileResponse.
     */
    @POST("user/profiles")
    fun createProfile(@Body createProfileParams: CreateProfileParams): Single<CreateProfileResponse>

    @HTTP(method = "DELETE", path = "user/profiles/{id}", hasBody = true)
    fun deleteProfile(@Path("id") id: Int, @Body deleteProfileByIDParams: DeleteProfileByIDParams): Single<ServerResponse>

    /**
     * Same body-carrying DELETE as profile deletion; the credential request object goes in the
     * body rather than the URL.
     */
    @HTTP(method = "DELETE", path = "user/phone", hasBody = true)
    fun deletePhone(@Body deleteCredentialRequest: DeleteCredentialRequest): Single<NotificationResponse>

    /**
     * Shares DeleteCredentialRequest with deletePhone, so only the path tells the server which
     * credential is removed.
     */
    @HTTP(method = "DELETE", path = "user/email", hasBody = true)
    fun deleteEmail(@Body deleteCredentialRequest: DeleteCredentialRequest): Single<NotificationResponse>

    /**
     * Sends ProfilePatch as the PATCH body for the profile named in the path; how absent fields
     * are handled depends on how the converter serializes ProfilePatch.
     */
    @PATCH("user/profiles/{id}")
    fun patchProfile(
        @Path("id") id: Int, @Body profilePatch: ProfilePatch
    ): Single<ServerResponse>

    /**
     * The target profile travels inside SwitchCurrentProfileParams, not in the URL, since the path
     * is fixed.
     */
    @POST("user/profiles/switch")
    fun switchProfile(@Body switchCurrentProfileParams: SwitchCurrentProfileParams): Single<NotificationResponse>

    /**
     * Posts the StartupRequest body and gets only a generic ServerResponse back.
     */
    @POST("user/startup")
    fun sendStartupRequest(@Body startupRequest: StartupRequest): Single<ServerResponse>

    // ------------------------------ Service items ------------------------------
    @GET("user/services")
    fun getServices(
        @Query("type_id") typeId: Int? = null,
        @Query("limit") limit: Int?
    ): Single<ListServicesResponse>

    /**
     * Fetches one service by the numeric id placed in the path.
     */
    @GET("user/services/{id}")
    fun getService(@Path("id") id: Int): Single<Service>

    /**
     * Takes no arguments and returns the tab list for services.
     */
    @GET("user/services/tabs")
    fun getServiceTabs(): Single<ServiceTabsListResponse>

    /**
     * Dictionaries for a single service, while getAllServicesDictionary reads
     * user/services/dictionaries with no id.
     */
    @GET("user/services/{id}/dictionaries")
    fun getServiceDictionary(@Path("id") id: Int): Single<ServiceDictionary>

    /**
     * Paged and filtered listing; each genre or theme argument is one plain String query value,
     * and any left null is dropped, so a call with only the id gets the server's default page. For
     * example, getServiceItems(5, limit = 20, offset = 40) requests
     * user/services/5/items?limit=20&offset=40.
     */
    @GET("user/services/{id}/items")
    fun getServiceItems(
        @Path("id") id: Int,
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @Query("item_type") itemType: ServiceDictionaryTypeOfItem? = null,
        @Query("films_genres") filmsGenres: String? = null,
        @Query("series_genres") seriesGenres: String? = null,
        @Query("karaoke_genres") karaokeGenres: String? = null,
        @Query("channels_themes") channelsThemes: String? = null
    ): Single<GetServiceItemsResponse>

    /**
     * Same dictionaries segment as getServiceDictionary but without a service id.
     */
    @GET("user/services/dictionaries")
    fun getAllServicesDictionary(): Single<ServicesDictionaryResponse>

    // ------------------------------ Media items ------------------------------
    @GET("user/media_items")
    fun getMediaItems(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int = 0,
        @Query("year_ge") yearGe: Int? = null,
        @Query("year_le") yearLe: Int? = null,
        @Query("genres") genres: String? = null,
        @Query("countries") countries: String? = null,
        @Query("with_total_count") withTotalCount: Boolean = false,
        @Query("category_id") categoryId: Int? = null,
        @Query("filter_purchased") filterPurchased: Boolean = false,
        @Query("filter_not_purchased") filterNotPurchased: Boolean = false,
        @Query("sort_by") sortBy: String? = null,
        @Query("sort_dir") sortDir: SortDir? = null
    ): Single<MediaItemList>

    /**
     * Full details for one media item, typed as MediaItemFullInfo rather than the list entries of
     * getMediaItems.
     */
    @GET("user/media_items/{id}")
    fun getMediaItem(@Path("id") id: Int): Single<MediaItemFullInfo>

    // Media Views
    @GET("user/media_views/{id}")
    fun getMediaView(@Path("id") id: Int): Single<MediaView>

    /**
     * Overload of getMediaView by alias name; passing an Int or a String chooses between
     * user/media_views/{id} and user/media_views/alias/{name}.
     */
    @GET("user/media_views/alias/{name}")
    fun getMediaView(@Path("name") name: String): Single<MediaView>

    /**
     * The id fills only part of the last segment: id 12 requests
     * user/media_views/alias/vod_category_12.
     */
    @GET("user/media_views/alias/vod_category_{id}")
    fun getMediaViewForCategory(@Path("id") id: Int): Single<MediaView>

    /**
     * The item id goes in the query string, on the fixed alias item, rather than into the path.
     */
    @GET("user/media_views/alias/item")
    fun getMediaViewForItem(@Query("media_item_id") mediaItemId: Int): Single<MediaView>

    /**
     * Lists media views without any paging or filter parameters.
     */
    @GET("user/media_views")
    fun getMediaViews(): Single<MediaViewListResponse>

    // Collections
    @GET("user/collections/{id}")
    fun getCollection(
        @Path("id") id: Int,
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null
    ): Single<CollectionResponse>

    /**
     * Returns all collections with no paging, whereas getCollection pages one collection by limit
     * and offset.
     */
    @GET("user/collections")
    fun getCollections(): Single<CollectionsResponse>

    /**
     * Fixed alias popular_services, returning the same MediaView type as the other alias lookups.
     */
    @GET("user/media_views/alias/popular_services")
    fun getServicesMediaView(): Single<MediaView>

    /**
     * DELETE on the whole media_positions collection with no content type or id, unlike
     * deleteMediaPosition, which addresses one entry.
     */
    @DELETE("user/media_positions")
    fun clearMediaPositions(): Single<ServerResponse>

    // ------------------------------ User MyCollection ------------------------------
    @GET("user/my_collection")
    fun getMyCollection(
        @Query("type") type: String? = null,
        @Query("offset") offset: Int? = null,
        @Query("limit") limit: Int? = null,
        @Query("filter") filter: String? = null,
        @Query("sort_by") sortBy: String? = null,
        @Query("sort_dir") sortDir: SortDir? = null
    ): Single<ServiceItemsResponse>

    /**
     * Dictionary for the my_collection listing, read with no arguments.
     */
    @GET("user/my_collection/dictionary")
    fun getMyCollectionDictionary(): Single<MyCollectionDictionary>

    // ------------------------------ User Favorites ------------------------------
    @GET("user/favorites")
    fun getFavorites(
        @Query("content_type", encoded = true) contentType: ContentType? = null,
        @Query("offset") offset: Int? = null,
        @Query("limit") limit: Int? = null
    ): Single<ServiceItemsResponse>

    /**
     * Favorite categories come back as GetContentTypesResponse.
     */
    @GET("user/favorites/dictionaries")
    fun getFavoritesCategories(): Single<GetContentTypesResponse>

    /**
     * The response is typed as the same ContentData class that is sent.
     */
    @POST("user/favorites")
    fun createFavorite(@Body contentData: ContentData): Single<ContentData>

    /**
     * One favorite is addressed by the pair of content type and id in the path.
     */
    @DELETE("user/favorites/{content_type}/{content_id}")
    fun deleteFavorite(@Path("content_type") type: ContentType, @Path("content_id") id: Int): Single<ServerResponse>

    // ------------------------------ User Reminders ------------------------------
    @GET("user/reminders")
    fun getReminders(
        @Query("offset") offset: Int? = null,
        @Query("limit") limit: Int? = null,
        @Query("content_type") contentType: ContentType? = null
    ): Single<RemindersList>

    /**
     * Dictionary for reminders, parallel to the favorites and positions dictionaries.
     */
    @GET("user/reminders/dictionaries")
    fun getRemindersDictionary(): Single<RemindersDictionary>

    /**
     * Reads one reminder by content type and id, returned as a BaseContentItem.
     */
    @GET("user/reminders/{content_type}/{content_id}")
    fun getReminder(
        @Path("content_type") type: ContentType,
        @Path("content_id") id: Int
    ): Single<BaseContentItem>

    /**
     * Same shape as createFavorite: ContentData in, ContentData out, on the reminders path.
     */
    @POST("user/reminders")
    fun createReminder(@Body contentData: ContentData): Single<ContentData>

    /**
     * Removes one reminder addressed by content type and id in the path.
     */
    @DELETE("user/reminders/{content_type}/{content_id}")
    fun deleteReminder(
        @Path("content_type") type: ContentType,
        @Path("content_id") id: Int
    ): Single<ServerResponse>

    // ------------------------------ User MediaPositions ------------------------------
    @GET("user/media_positions")
    fun getMediaPositions(
        @Query("content_type", encoded = true) contentType: String? = null,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int? = null,
        @Query("sort_by") sortBy: String? = "timestamp",
        @Query("sort_dir") sortDir: String? = "desc",
        @Query("device_ids") deviceIds: String? = null
    ): Single<MediaPositionsResponse>

    /**
     * Posting a position returns CreateMediaPositionResponse rather than ServerResponse.
     */
    @POST("user/media_positions")
    fun createMediaPosition(@Body mediaPostionRequest: MediaPositionRequest): Single<CreateMediaPositionResponse>

    /**
     * Removes the position for one content type and id; clearMediaPositions removes them all.
     */
    @DELETE("user/media_positions/{content_type}/{content_id}")
    fun deleteMediaPosition(
        @Path("content_type") type: ContentType,
        @Path("content_id") id: Int
    ): Single<ServerResponse>

    /**
     * Reads the stored position for one content type and id as MediaPositionData.
     */
    @GET("user/media_positions/{content_type}/{content_id}")
    fun getMediaPositionData(
        @Path("content_type") type: ContentType,
        @Path("content_id") id: Int
    ): Single<MediaPositionData>

    /**
     * Dictionary for positions, fetched with no arguments.
     */
    @GET("user/media_positions/dictionaries")
    fun getMediaPositionsDictionary(): Single<MediaPositionDictionary>

    //TV channels
    @GET("user/channels")
    fun getChannels(
        @Query("themes") themes: List<Long>? = null,
        @Query("with_details") withDetails: Boolean = true
    ): Single<ChannelList>

    /**
     * One channel by id, while getChannels returns the list filtered by themes.
     */
    @GET("user/channels/{id}")
    fun getChannel(@Path("id") id: Int): Single<Channel>

    /**
     * A List query value is repeated once per element, so channel ids [1, 2] with limit 5 give
     * channels_ids=1&channels_ids=2&limit=5; a null limit is omitted.
     */
    @GET("user/epg")
    fun getEpg(@Query("channels_ids") channelsIds: List<Int>, @Query("limit") limit: Int? = null): Single<EpgResponse>

    /**
     * Takes the channel ids already joined into one String, sent as a single channels_ids value.
     * Both time bounds default to the same instant, read from SyncedTime each time the caller
     * omits them, and the limit defaults to 10000; passing null for a bound drops it from the
     * query.
     */
    @GET("user/epg")
    fun getEpg(
        @Query("channels_ids") channelsIds: String,
        @Query("start_time") startTime: Long? = dateToMillis(Date(SyncedTime.syncedTimeMillis)),
        @Query("end_time") endTime: Long? = dateToMillis(Date(SyncedTime.syncedTimeMillis)),
        @Query("limit") limit: Int = 10000
    ): Single<EpgResponse>

    /**
     * start_time is non-null here, so it is always sent, defaulting to the synced current time,
     * and limit defaults to 1. Since the first overload also takes a List<Int>, passing startTime
     * selects this one.
     */
    @GET("user/epg")
    fun getEpg(
        @Query("channels_ids") channelsIds: List<Int>,
        @Query("start_time") startTime: Long = dateToMillis(Date(SyncedTime.syncedTimeMillis)),
        @Query("limit") limit: Int = 1
    ): Single<EpgResponse>

    /**
     * Reads user/epg/{id} and returns a single Epg rather than an EpgResponse.
     */
    @GET("user/epg/{id}")
    fun getChannelProgram(@Path("id") id: Int): Single<Epg>

    /**
     * Categories are read with no arguments.
     */
    @GET("user/categories")
    fun getCategories(): Single<CategoryList>

    /**
     * DELETE on user/sessions with no parameters or body.
     */
    @DELETE("user/sessions")
    fun deleteSessions(): Single<ServerResponse>

    // VOD searchcategories
    @GET("user/vod_dictionaries")
    fun getVodDictionaries(@Query("category") id: Int): Single<VodDictionary>

    /**
     * Age levels are read with no arguments.
     */
    @GET("user/age_levels")
    fun getAgeLevels(): Single<AgeLevelList>

    /**
     * The promo code goes in the POST body, not the URL.
     */
    @POST("user/promo_code")
    fun activatePromoCode(@Body promoCodeRequest: PromoCodeRequest): Single<NotificationResponse>

    /**
     * This and createItvSession use the itv/ prefix instead of user/, still resolved under the
     * same api/v2/ base.
     */
    @POST("itv/devices")
    fun generateUidDevice(@Body itvDevicesRequest: ItvDevicesRequest): Single<DeviceResponse>

    // GET /user/devices
    @GET("user/devices")
    fun getUserDevices(): Single<DevicesListResponse>

    /**
     * The path starts with a slash, so Retrofit resolves it from the host root: the request goes
     * to /api/v2/user/devices whatever path precedes api/v2/ in the base URL.
     */
    @HTTP(method = "DELETE", path = "/api/v2/user/devices", hasBody = true)
    fun deleteUserDevices(@Body deviceBody: DeviceBody): Single<ServerResponse>

    /**
     * Shares UserSessionRequest with registerAccount but posts to user/sessions and returns a
     * SessionResponse.
     */
    @POST("user/sessions")
    fun createUserSession(@Body userSessionRequest: UserSessionRequest): Single<SessionResponse>

    /**
     * Same SessionResponse type as createUserSession, built from an ItvSessionRequest.
     */
    @POST("itv/sessions")
    fun createItvSession(@Body itvSessionRequest: ItvSessionRequest): Single<SessionResponse>

    // user search
    @GET("user/search")
    fun search(
        @Query("query", encoded = true) query: String,
        @Query("content_types", encoded = true) contentTypes: String? = null,
        @Query("offset") offset: Int? = null,
        @Query("limit") limit: Int? = null,
        @Query("media_items", encoded = true) mediaItems: String? = null
    ): Single<SearchResponse>

    /**
     * contentTypes is marked encoded, so Retrofit inserts it as given and the caller must supply
     * an already URL-encoded value.
     */
    @GET("user/recommendations")
    fun searchRecommendations(
        @Query("offset") offset: Int? = null,
        @Query("limit") limit: Int? = null,
        @Query("content_types", encoded = true) contentTypes: String? = null
    ): Single<SearchResponse>

    /**
     * Only this method adds a static header, sending Ignore-Session-Missing with value true on
     * this request alone.
     */
    @GET("user/system_info")
    @Headers("Ignore-Session-Missing:true")
    fun getSystemInfo(): Single<SystemInfo>

    /**
     * The channel id goes in the path and the result is a ChannelPreviewDuration.
     */
    @GET("user/channel_preview/{channel_id}")
    fun loadChannelPreview(@Path("channel_id") channelId: Int): Single<ChannelPreviewDuration>

    /**
     * Posts the viewed data and gets a ChannelPreviewViewedResponse.
     */
    @POST("user/channel_preview")
    fun sendChannelPreviewData(@Body channelPreviewViewedData: ChannelPreviewViewedData): Single<ChannelPreviewViewedResponse>

    /**
     * Wrapping in Response makes the Single emit the response itself for any HTTP status, so
     * callers check the status code instead of catching an error.
     */
    @GET("itv/lifecheck")
    fun lifecheck(): Single<Response<Any>>

    /**
     * Response<Void> discards the body, so success is judged from the status alone.
     */
    @POST("user/push_token")
    fun pushFirebaseToken(@Body pushToken: PushToken): Single<Response<Void>>

    /**
     * Returns the menu as RawMenuResponse, which callers convert further.
     */
    @GET("user/menu")
    fun getMenu(): Single<RawMenuResponse>

    /**
     * The SMS code request is posted in the body and answered with SendSmsResponse.
     */
    @POST("user/send_sms_code")
    fun sendSmsCode(@Body sendSmsCodeRequest: SendSmsCodeRequest): Single<SendSmsResponse>

    /**
     * Email counterpart of sendSmsCode, with its own request and response types.
     */
    @POST("user/send_email_code")
    fun sendEmailCode(@Body sendEmailCodeRequest: SendEmailCodeRequest): Single<SendEmailResponse>

    /**
     * Validates the emailed code through a POST body and returns a generic ServerResponse.
     */
    @POST("user/email_code/validate")
    fun validateEmailCode(@Body validateEmailRequest: ValidateEmailRequest): Single<ServerResponse>

    /**
     * Posts the new phone data and returns a NotificationResponse, like the other credential
     * updates.
     */
    @POST("user/phone")
    fun updatePhone(@Body updatePhoneRequest: UpdatePhoneRequest): Single<NotificationResponse>

    /**
     * Posts the new email data, mirroring updatePhone.
     */
    @POST("user/email")
    fun updateEmail(@Body updateEmailRequest: UpdateEmailRequest): Single<NotificationResponse>

    /**
     * SMS counterpart of validateEmailCode.
     */
    @POST("user/sms_code/validate")
    fun validateSmsCode(@Body validateSmsCodeRequest: ValidateSmsCodeRequest): Single<ServerResponse>

    /**
     * The password is checked through the POST body, not the query string.
     */
    @POST("user/password/validate")
    fun validatePassword(@Body validatePasswordRequest: ValidatePasswordRequest): Single<ServerResponse>

    /**
     * Sends ChangePasswordRequest as the body and returns a ServerResponse.
     */
    @POST("user/password/change")
    fun changePassword(@Body changePasswordRequest: ChangePasswordRequest): Single<ServerResponse>

    /**
     * with_purchase_options defaults to true and, being non-null, is always sent; the sort fields
     * are plain Strings here, unlike the SortDir enum used elsewhere.
     */
    @GET("user/seasons")
    fun getSeasons(
        @Query("series_id") seriesId: Int,
        @Query("with_purchase_options") withPurchaseOptions: Boolean = true,
        @Query("sort_by") sortBy: String? = null,
        @Query("sort_dir") sortDir: String? = null
    ): Single<SeasonList>

    /**
     * The defaults request purchase options but not positions: getEpisodes(7) asks for
     * season_id=7&with_media_position=false&with_purchase_options=true.
     */
    @GET("user/episodes")
    fun getEpisodes(
        @Query("season_id") seasonId: Int,
        @Query("with_media_position") withMediaPosition: Boolean = false,
        @Query("with_purchase_options") withPurchaseOptions: Boolean = true,
        @Query("sort_by") sortBy: String? = null,
        @Query("sort_dir") sortDir: String? = null
    ): Single<EpisodeList>

    /**
     * Resetting is a DELETE with a body on the same path that changePin posts to.
     */
    @HTTP(method = "DELETE", path = "user/profiles/pin", hasBody = true)
    fun resetPin(@Body resetPinRequest: ResetPinRequest): Single<ServerResponse>

    /**
     * POST on user/profiles/pin with the change parameters in the body.
     */
    @POST("user/profiles/pin")
    fun changePin(@Body changePinCodeParams: ChangePinCodeParams): Single<ServerResponse>

    /**
     * Returns ValidatePinCodeResponse rather than a generic ServerResponse.
     */
    @POST("user/profiles/pin/validate")
    fun validatePin(@Body validatePinCodeParams: ValidatePinCodeParams): Single<ValidatePinCodeResponse>

    /**
     * contentType is a raw String here, not the ContentType enum, and assetId is omitted when
     * null.
     */
    @GET("user/content_availability")
    fun contentAvailability(
        @Query("content_type") contentType: String,
        @Query("content_id") contentId: Int,
        @Query("asset_id") assetId: Int? = null
    ): Single<ContentAvailability>

    // Payment methods
    @PUT("user/payment_methods/{id}/set_default")
    fun setDefaultPaymentMethod(@Path("id") id: Int): Single<ServerResponse>

    /**
     * The purchase details go in the body and the result is a BuyContentResponse.
     */
    @POST("user/buy")
    fun buy(@Body buyContentRequest: BuyContentRequest): Single<BuyContentResponse>

    /**
     * The ticket id is a String in the path, and the confirmation data goes in the body.
     */
    @POST("user/tickets/{ticket_id}/confirm")
    fun confirmTicket(@Path("ticket_id") id: String, @Body confirmTicketByIdRequest: ConfirmTicketByIdRequest): Single<TicketResponse>

    /**
     * Both paging arguments are optional and dropped from the query when null.
     */
    @GET("user/purchases_history")
    fun getPurchaseHistory(@Query("offset") offset: Int? = null, @Query("limit") limit: Int? = null): Single<PurchaseHistoryResponse>

    // Tickets

    @GET("user/tickets/{ticket_id}")
    fun getTicketById(@Path("ticket_id") id: String): Single<TicketResponse>

    // TV dictionaries

    @GET("user/tv_dictionaries")
    fun getTvDictionary(): Single<TvDictionary>

    /**
     * Holds the only non-request member, used to build the base URL for Retrofit.
     */
    companion object {
        // Appends api/v2/ after ensureTrailingSlash runs on baseUrl; the relative paths above,
        // such as user/profiles, then resolve under that segment, since Retrofit requires a base
        // URL ending in a slash.
        fun buildApiUrl(baseUrl: String) =
            baseUrl.ensureTrailingSlash() + "api/v2/"
    }
}
