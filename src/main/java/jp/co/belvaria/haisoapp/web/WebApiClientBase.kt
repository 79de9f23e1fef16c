/*
 * Exposes a back-end web API as blocking Kotlin methods, one per WebApiService endpoint, each
 * returning a decoded result or throwing. Every method obtains a Response, throws HttpException
 * when the status is outside 2xx, and, when it has a result type, returns the body with a non-null
 * assertion. The Retrofit service is built on first use from baseUrl and configureHttpClient, then
 * cached until either property is reassigned. Most methods pass a Call-creating lambda to the
 * abstract executeWithAuthHeader, which reads authHeader. The login, refresh, location-upload and
 * pseudo-mobile-phone methods execute their Call directly and send no authHeader.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.json.Json
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Subclasses implement only executeWithAuthHeader and set authHeader. All other configuration goes
 * through baseUrl and configureHttpClient after construction. Nothing touches the network or
 * builds Retrofit objects until the first endpoint method reads the lazily built service.
 */
abstract class WebApiClientBase() {
    /**
     * OkHttpのHttpClientをカスタマイズする場合に設定します。
     */
    var configureHttpClient: ((OkHttpClient.Builder) -> Unit)? = null
        set(value) {
            field = value
            // Dropping the cached service makes the next endpoint call rebuild it, so the new
            // callback takes effect then and not here. Assigning null makes that rebuild fall back
            // to Retrofit's default client. Setting both properties in a row still causes only one
            // rebuild, on the next call.
            _service = null
        }

    /**
     * サービスのURLを設定します。
     */
    var baseUrl = "http://example.com"
        set(value) {
            field = value
            _service = null
        }

    /**
     * Passed as the last argument of every service call made inside an executeWithAuthHeader
     * lambda. It is read when the lambda runs, not when the endpoint method starts, so a subclass
     * that changes it and invokes the same lambda again gets a Call carrying the new value. It
     * starts as an empty string and this class never assigns it.
     */
    protected var authHeader = ""

    /**
     * スレッドセーフ対応はしません。
     */
    private var _service: WebApiService? = null

    /**
     * Returns the cached service or builds one. Every endpoint method reads this property,
     * including inside the lambdas given to executeWithAuthHeader. Each lambda invocation
     * therefore sees a rebuilt service if baseUrl or configureHttpClient changed in between.
     */
    private val service: WebApiService
        get() {
            // Copied to a local because _service is a mutable property that Kotlin cannot
            // smart-cast after a null check. The copy also ensures the returned value is the one
            // that was tested. Two threads arriving here together can each build a service, and
            // the later assignment is the one kept.
            var service = _service
            if (service == null) {
                // Content type the JSON converter writes on the request bodies it serializes.
                val mediaType = "application/json; charset=utf-8".toMediaType()
                val json = Json {
                    // Response keys that the target Kotlin class does not declare are skipped
                    // instead of failing decoding, so extra server fields do not break these
                    // calls. A missing key for a property without a default value still makes
                    // decoding throw.
                    ignoreUnknownKeys = true
                }
                val factory = json.asConverterFactory(mediaType)
                // Retrofit asks converter factories in the order they were added and uses the
                // first one that returns a converter. ByteArrayConverterFactory is therefore
                // consulted before the JSON factory for every request and response type, and the
                // JSON factory handles whatever it declines.
                val builder = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(ByteArrayConverterFactory())
                    .addConverterFactory(factory)
                // When the callback is null, no client is set and Retrofit creates its own default
                // OkHttpClient. Otherwise the callback gets a fresh OkHttpClient.Builder to
                // modify, and the client built from it is used for every call through this service
                // until the next rebuild.
                configureHttpClient?.let {
                    val clientBuilder = OkHttpClient.Builder()
                    it(clientBuilder)
                    builder.client(clientBuilder.build())
                }
                // If baseUrl is rejected, the builder throws before this line, the assignment
                // below never runs, and _service stays null. The next access then tries the build
                // again.
                service = builder.build().create(WebApiService::class.java)
                _service = service
            }
            return service
        }
    /**
     * Executes the Call directly, with no authHeader argument. A non-2xx status such as 401
     * becomes an HttpException whose code() is 401 and which carries the Response. A 2xx response
     * with a null body makes the !! throw NullPointerException.
     */
    fun postAuthLogin(requestBody: LoginForm): LoginResult {
        val response = service.postAuthLogin(requestBody).execute()
        // isSuccessful is true only for codes 200 through 299. A 204 passes this check, but
        // Retrofit gives it a null body, so methods that return a value then fail at the !!.
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    /**
     * Unlike login, logout goes through executeWithAuthHeader with the current authHeader. Only
     * the status is checked and any body is ignored, so every 2xx counts as success, including
     * 204.
     */
    fun postAuthLogout() {
        val response = executeWithAuthHeader {
            service.postAuthLogout(
                authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
    }
    /**
     * Phone login runs like postAuthLogin: direct execution, no authHeader, and the same 2xx and
     * non-null-body rules. Its request object is MobilePhoneLoginForm.
     */
    fun postAuthLoginFromMobilePhone(requestBody: MobilePhoneLoginForm): LoginResult {
        val response = service.postAuthLoginFromMobilePhone(requestBody).execute()
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    /**
     * Passes uuid ahead of authHeader, in the parameter order of the service method. As with other
     * Unit methods, a successful response's body is never read.
     */
    fun postAuthLogoutFromMobilePhone(uuid: String) {
        val response = executeWithAuthHeader {
            service.postAuthLogoutFromMobilePhone(
                uuid, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
    }
    /**
     * Sent directly, so it does not depend on authHeader. The returned Tokens go back to the
     * caller and are not stored in this class. A subclass that wants them reflected in authHeader
     * must assign it itself.
     */
    fun postAuthRefresh(requestBody: Tokens): Tokens {
        val response = service.postAuthRefresh(requestBody).execute()
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    /**
     * Returns the whole response body as one in-memory ByteArray. For this result type
     * ByteArrayConverterFactory is asked for a converter before the JSON factory.
     */
    fun getAutoUpdateLatestApk(productId: String): ByteArray {
        val response = executeWithAuthHeader {
            service.getAutoUpdateLatestApk(
                productId, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun getAutoUpdateLatestApkUrl(productId: String) {
        val response = executeWithAuthHeader {
            service.getAutoUpdateLatestApkUrl(
                productId, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
    }
    /**
     * VersionInfo is decoded by the JSON factory with unknown keys ignored. The result is non-null
     * or this method throws.
     */
    fun getAutoUpdateLatestVersionInfo(productId: String): VersionInfo {
        val response = executeWithAuthHeader {
            service.getAutoUpdateLatestVersionInfo(
                productId, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    /**
     * Follows the same pattern as getAutoUpdateLatestApk, with productId and authHeader as its
     * only arguments. It calls the service's Dpc method, so the two downloads can come from
     * different endpoints for the same productId.
     */
    fun getAutoUpdateLatestDpcApk(productId: String): ByteArray {
        val response = executeWithAuthHeader {
            service.getAutoUpdateLatestDpcApk(
                productId, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun getAutoUpdateLatestDpcApkUrl(productId: String) {
        val response = executeWithAuthHeader {
            service.getAutoUpdateLatestDpcApkUrl(
                productId, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
    }
    fun getAutoUpdateLatestDpcVersionInfo(productId: String): VersionInfo {
        val response = executeWithAuthHeader {
            service.getAutoUpdateLatestDpcVersionInfo(
                productId, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    /**
     * Takes the id as Long, unlike the Int ids used elsewhere in this class. The
     * postBackgroundTask...OutputParameters methods below also return BackgroundTaskProgress, and
     * this method fetches that same type by id.
     */
    fun getBackgroundTaskProgress(backgroundTaskId: Long): BackgroundTaskProgress {
        val response = executeWithAuthHeader {
            service.getBackgroundTaskProgress(
                backgroundTaskId, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    /**
     * The download arrives as raw bytes, with no JSON decoding when ByteArrayConverterFactory
     * supplies the converter. The entire body is held in memory before it is returned.
     */
    fun getBackgroundTaskDownload(backgroundTaskId: Long): ByteArray {
        val response = executeWithAuthHeader {
            service.getBackgroundTaskDownload(
                backgroundTaskId, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    /**
     * The request object is serialized by whichever converter factory accepts
     * BarcodeListOutputParameters first. The response is decoded as BackgroundTaskProgress.
     */
    fun postBackgroundTaskBarcodeListOutputParameters(requestBody: BarcodeListOutputParameters): BackgroundTaskProgress {
        val response = executeWithAuthHeader {
            service.postBackgroundTaskBarcodeListOutputParameters(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postBackgroundTaskShippingOrderOutputParameters(requestBody: ShippingOrderOutputParameters): BackgroundTaskProgress {
        val response = executeWithAuthHeader {
            service.postBackgroundTaskShippingOrderOutputParameters(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postBackgroundTaskDispatchTableOutputParameters(requestBody: DispatchTableOutputParameter): BackgroundTaskProgress {
        val response = executeWithAuthHeader {
            service.postBackgroundTaskDispatchTableOutputParameters(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    /**
     * An empty JSON array decodes to an empty list and passes the !!. Only a null body, such as
     * from a 204, fails it.
     */
    fun postCrewCandidateListQuery(requestBody: CrewCandidateListQuery): List<CrewCandidateListItem> {
        val response = executeWithAuthHeader {
            service.postCrewCandidateListQuery(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postDeliveryCandidateQuery(requestBody: DeliveryCandidateQuery): List<DeliveryCandidateListItem> {
        val response = executeWithAuthHeader {
            service.postDeliveryCandidateQuery(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    /**
     * Any non-2xx status is thrown before the body is examined. A caller catching HttpException
     * can read the status from code() and the error body from response().
     */
    fun postDeliveryEvent(requestBody: DeliveryEventUploadForm): DeliveryEventUploadResult {
        val response = executeWithAuthHeader {
            service.postDeliveryEvent(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postDeliveryStatusPostListContentQuery(requestBody: DeliveryStatusListContentQuery): DeliveryStatusListContent {
        val response = executeWithAuthHeader {
            service.postDeliveryStatusPostListContentQuery(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postDeliveryStatusPathQueryForGoogleMap(requestBody: GoogleMapPathQuery): GoogleMapPath {
        val response = executeWithAuthHeader {
            service.postDeliveryStatusPathQueryForGoogleMap(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    /**
     * The single Int argument goes first and authHeader last, the same order every get...(id)
     * method here uses.
     */
    fun getDeliveryStatusTackingContent(staffId: Int): LocationTrackingContent {
        val response = executeWithAuthHeader {
            service.getDeliveryStatusTackingContent(
                staffId, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postDeliveryStatusListContentQuery(requestBody: ListContentQuery): LocationTrackingListContent {
        val response = executeWithAuthHeader {
            service.postDeliveryStatusListContentQuery(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    /**
     * ListQuery and ListResult are generic. The JSON converter derives their serializers from the
     * full parameterized types declared on the service method, including the find-form and
     * list-item type arguments.
     */
    fun postDeliveryStatusListQuery(requestBody: ListQuery<LocationTrackingFindForm>): ListResult<LocationTrackingListItem> {
        val response = executeWithAuthHeader {
            service.postDeliveryStatusListQuery(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    /**
     * Three identifying values are passed in the order planId, routeUuid, nodeId, followed by
     * authHeader. Swapping the two Int arguments would still compile, because both are Int.
     */
    fun getE2eRouteOriginEditContent(planId: Int, routeUuid: String, nodeId: Int): E2eRouteEditContent {
        val response = executeWithAuthHeader {
            service.getE2eRouteOriginEditContent(
                planId, routeUuid, nodeId, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    /**
     * Takes planId and tripId, whereas the origin variant above takes planId, routeUuid and
     * nodeId. Both return E2eRouteEditContent.
     */
    fun getE2eRouteDestinationEditContent(planId: Int, tripId: Int): E2eRouteEditContent {
        val response = executeWithAuthHeader {
            service.getE2eRouteDestinationEditContent(
                planId, tripId, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun getEdgeListContent(planTemplateId: Int): EdgeListContent {
        val response = executeWithAuthHeader {
            service.getEdgeListContent(
                planTemplateId, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postEdgeEditContentQuery(requestBody: EdgeEditContentQuery): EdgeEditContent {
        val response = executeWithAuthHeader {
            service.postEdgeEditContentQuery(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postEdgeEditForm(requestBody: EdgeEditForm): EdgeEditResult {
        val response = executeWithAuthHeader {
            service.postEdgeEditForm(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postEdgeDeleteForm(requestBody: EdgeDeleteForm): EdgeDeleteResult {
        val response = executeWithAuthHeader {
            service.postEdgeDeleteForm(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun getEdgeOriginEditContent(edgeId: Int): EdgeOriginEditContent {
        val response = executeWithAuthHeader {
            service.getEdgeOriginEditContent(
                edgeId, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    /**
     * SubmissionResult is generic. Its EdgeRouteListItem argument, taken from the service method's
     * declared return type, decides how the nested item is decoded.
     */
    fun postEdgeOriginEditForm(requestBody: EdgeOriginEditForm): SubmissionResult<EdgeRouteListItem> {
        val response = executeWithAuthHeader {
            service.postEdgeOriginEditForm(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    /**
     * The String result goes through the same converter chain as every other type. The !! rejects
     * only a null body.
     */
    fun getEdgeNextDefaultRouteName(planTemplateId: Int, originNodeId: Int): String {
        val response = executeWithAuthHeader {
            service.getEdgeNextDefaultRouteName(
                planTemplateId, originNodeId, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postEdgeRouteNameEditForm(requestBody: EdgeRouteNameEditForm): SubmissionResult<EdgeRouteListItem> {
        val response = executeWithAuthHeader {
            service.postEdgeRouteNameEditForm(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    /**
     * A successful delete returns the body, decoded as EdgeRouteListItem, so the caller receives
     * the item the server sent back.
     */
    fun deleteEdgeRoute(planTemplateId: Int, routeUuid: String): EdgeRouteListItem {
        val response = executeWithAuthHeader {
            service.deleteEdgeRoute(
                planTemplateId, routeUuid, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    /**
     * Executes directly with no authHeader. The raw ByteArray body is sent alongside uuid, and
     * only the status is checked.
     */
    fun postLocation(uuid: String, requestBody: ByteArray) {
        val response = service.postLocation(
            uuid, requestBody
        ).execute()
        if (!response.isSuccessful)
            throw HttpException(response)
    }
    fun postLocationSharingListContentQuery(requestBody: LocationSharingListContentQuery): LocationSharingListContent {
        val response = executeWithAuthHeader {
            service.postLocationSharingListContentQuery(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postLocationSharingListQuery(requestBody: ListQuery<LocationSharingFindForm>): ListResult<LocationSharingListItem> {
        val response = executeWithAuthHeader {
            service.postLocationSharingListQuery(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    /**
     * Returns nothing, so the server's reply to an edit is not decoded. Success means only a 2xx
     * status.
     */
    fun postLocationSharingEditForm(requestBody: LocationSharingEditForm) {
        val response = executeWithAuthHeader {
            service.postLocationSharingEditForm(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
    }
    /**
     * Unlike postLocation, this ByteArray upload goes through executeWithAuthHeader and sends
     * authHeader.
     */
    fun postLogcat(requestBody: ByteArray) {
        val response = executeWithAuthHeader {
            service.postLogcat(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
    }
    fun postMobilePhoneListContentQuery(requestBody: ListContentQuery): MobilePhoneListContent {
        val response = executeWithAuthHeader {
            service.postMobilePhoneListContentQuery(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postMobilePhoneListQuery(requestBody: ListQuery<MobilePhoneFindForm>): ListResult<MobilePhoneListItem> {
        val response = executeWithAuthHeader {
            service.postMobilePhoneListQuery(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postMobilePhone(requestBody: MobilePhoneEditForm): SubmissionResult<MobilePhoneListItem> {
        val response = executeWithAuthHeader {
            service.postMobilePhone(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postMobilePhonePushRequest(requestBody: MobilePhonePushRequest) {
        val response = executeWithAuthHeader {
            service.postMobilePhonePushRequest(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
    }
    /**
     * The only argument is authHeader. The result is decoded as MpPlanContentSet.
     */
    fun getMpPlan(): MpPlanContentSet {
        val response = executeWithAuthHeader {
            service.getMpPlan(
                authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    /**
     * Returns the response body unchanged as bytes. Nothing in this method decompresses or decodes
     * them.
     */
    fun postMpPlanGzipQuery(requestBody: MpPlanQuery): ByteArray {
        val response = executeWithAuthHeader {
            service.postMpPlanGzipQuery(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun getMpPlanCrews(): List<Staff> {
        val response = executeWithAuthHeader {
            service.getMpPlanCrews(
                authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postMyHospitalListContentQuery(requestBody: ListContentQuery): MyHospitalListContent {
        val response = executeWithAuthHeader {
            service.postMyHospitalListContentQuery(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postMyHospitalListQuery(requestBody: ListQuery<MyHospitalFindForm>): ListResult<MyHospitalListItem> {
        val response = executeWithAuthHeader {
            service.postMyHospitalListQuery(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    /**
     * Has a no-argument overload below. Kotlin picks the overload by argument count, and each
     * calls the WebApiService overload with the same shape.
     */
    fun postMyHospital(nodeId: Int) {
        val response = executeWithAuthHeader {
            service.postMyHospital(
                nodeId, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
    }
    /**
     * Calls the service overload that takes only authHeader. Like the nodeId form, it checks only
     * the status.
     */
    fun postMyHospital() {
        val response = executeWithAuthHeader {
            service.postMyHospital(
                authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
    }
    /**
     * Overloaded the same way as postMyHospital: this form sends nodeId, and the one below sends
     * only authHeader.
     */
    fun deleteMyHospital(nodeId: Int) {
        val response = executeWithAuthHeader {
            service.deleteMyHospital(
                nodeId, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
    }
    fun deleteMyHospital() {
        val response = executeWithAuthHeader {
            service.deleteMyHospital(
                authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
    }
    fun postNodeListContentQuery(requestBody: ListContentQuery): NodeListContent {
        val response = executeWithAuthHeader {
            service.postNodeListContentQuery(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postNodeListQuery(requestBody: ListQuery<NodeFindForm>): ListResult<NodeListItem> {
        val response = executeWithAuthHeader {
            service.postNodeListQuery(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    /**
     * The no-argument overload below calls the header-only service method. Both return
     * NodeEditContent.
     */
    fun getNodeEditContent(nodeId: Int): NodeEditContent {
        val response = executeWithAuthHeader {
            service.getNodeEditContent(
                nodeId, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun getNodeEditContent(): NodeEditContent {
        val response = executeWithAuthHeader {
            service.getNodeEditContent(
                authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postNode(requestBody: NodeEditForm): SubmissionResult<NodeListItem> {
        val response = executeWithAuthHeader {
            service.postNode(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    /**
     * Returns the NodeListItem from the response body. postNodeRevertDeleted below takes the same
     * nodeId and returns the same type.
     */
    fun deleteNode(nodeId: Int): NodeListItem {
        val response = executeWithAuthHeader {
            service.deleteNode(
                nodeId, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postNodeRevertDeleted(nodeId: Int): NodeListItem {
        val response = executeWithAuthHeader {
            service.postNodeRevertDeleted(
                nodeId, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    /**
     * The result is a list of AutoCompletionResult with Int type argument. An empty array decodes
     * to an empty list, not null.
     */
    fun postNodeHospitalAutoCompletionQuery(requestBody: HospitalAutoCompletionQuery): List<AutoCompletionResult<Int>> {
        val response = executeWithAuthHeader {
            service.postNodeHospitalAutoCompletionQuery(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    /**
     * Sends planTemplateId as a separate argument alongside the ListQuery body, in that order,
     * before authHeader.
     */
    fun postPendingDeliveryListQuery(planTemplateId: Int, requestBody: ListQuery<PendingDeliveryFindForm>): ListResult<PendingDeliveryListItem> {
        val response = executeWithAuthHeader {
            service.postPendingDeliveryListQuery(
                planTemplateId, requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postPendingDeliveryEditContentQuery(requestBody: PendingDeliveryEditContentQuery): PendingDeliveryEditContent {
        val response = executeWithAuthHeader {
            service.postPendingDeliveryEditContentQuery(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postPendingDelivery(requestBody: PendingDeliveryEditForm): SubmissionResult<PendingDeliveryListItem> {
        val response = executeWithAuthHeader {
            service.postPendingDelivery(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    /**
     * Deletes by pendingDeliveryId. The method below takes a planTemplateId instead. Both check
     * only the status.
     */
    fun deletePendingDeliveryDelete(pendingDeliveryId: Int) {
        val response = executeWithAuthHeader {
            service.deletePendingDeliveryDelete(
                pendingDeliveryId, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
    }
    fun deletePendingDeliveryDeleteByPlanTemplateId(planTemplateId: Int) {
        val response = executeWithAuthHeader {
            service.deletePendingDeliveryDeleteByPlanTemplateId(
                planTemplateId, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
    }
    fun postPlanListContentQuery(requestBody: ListContentQuery): PlanListContent {
        val response = executeWithAuthHeader {
            service.postPlanListContentQuery(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postPlanListQuery(requestBody: ListQuery<PlanFindForm>): ListResult<PlanListItem> {
        val response = executeWithAuthHeader {
            service.postPlanListQuery(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun getPlanCreateContent(): PlanCreateContent {
        val response = executeWithAuthHeader {
            service.getPlanCreateContent(
                authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postPlanCreateForm(requestBody: PlanCreateForm): PlanCreateResult {
        val response = executeWithAuthHeader {
            service.postPlanCreateForm(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun getPlanEditContent(planId: Int): PlanEditContent {
        val response = executeWithAuthHeader {
            service.getPlanEditContent(
                planId, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postPlanRemarksEditForm(requestBody: PlanRemarksEditForm): SubmissionResult<PlanListItem> {
        val response = executeWithAuthHeader {
            service.postPlanRemarksEditForm(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    /**
     * Returns PlanSharingValidationError items decoded from the body. An empty array gives an
     * empty list and passes the !!. The enum argument is handed to the service method as is.
     */
    fun getPlanValidateSharable(planId: Int, routeSelectAllType: RouteSelectAllType): List<PlanSharingValidationError> {
        val response = executeWithAuthHeader {
            service.getPlanValidateSharable(
                planId, routeSelectAllType, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    /**
     * Returns Unit, so any 2xx reply counts as success and its body is discarded.
     */
    fun postPlanSharing(planId: Int) {
        val response = executeWithAuthHeader {
            service.postPlanSharing(
                planId, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
    }
    fun deletePlan(planId: Int) {
        val response = executeWithAuthHeader {
            service.deletePlan(
                planId, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
    }
    fun postPlanTemplateListContentQuery(requestBody: ListContentQuery): PlanTemplateListContent {
        val response = executeWithAuthHeader {
            service.postPlanTemplateListContentQuery(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postPlanTemplateListQuery(requestBody: ListQuery<PlanTemplateFindForm>): ListResult<PlanTemplateListItem> {
        val response = executeWithAuthHeader {
            service.postPlanTemplateListQuery(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun getPlanTemplateEditContent(planTemplateId: Int): PlanTemplateEditContent {
        val response = executeWithAuthHeader {
            service.getPlanTemplateEditContent(
                planTemplateId, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    /**
     * Calls the header-only service overload. Kotlin resolves it by the empty argument list, not
     * by name.
     */
    fun getPlanTemplateEditContent(): PlanTemplateEditContent {
        val response = executeWithAuthHeader {
            service.getPlanTemplateEditContent(
                authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postPlanTemplate(requestBody: PlanTemplateEditForm): SubmissionResult<PlanTemplateListItem> {
        val response = executeWithAuthHeader {
            service.postPlanTemplate(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun deletePlanTemplate(planTemplateId: Int) {
        val response = executeWithAuthHeader {
            service.deletePlanTemplate(
                planTemplateId, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
    }
    /**
     * Executes directly with no authHeader, as do all pseudo mobile phone methods down to
     * deletePseudoMobilePhoneLocationHistories.
     */
    fun getPseudoMobilePhoneList(): List<PseudoMobilePhone> {
        val response = service.getPseudoMobilePhoneList().execute()
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    /**
     * Sent without authHeader. The returned PseudoMobilePhoneLoginResult is not stored in this
     * class.
     */
    fun postPseudoMobilePhoneLogin(requestBody: PseudoMobilePhoneLoginForm): PseudoMobilePhoneLoginResult {
        val response = service.postPseudoMobilePhoneLogin(requestBody).execute()
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postPseudoMobilePhoneLogout(uuid: String) {
        val response = service.postPseudoMobilePhoneLogout(uuid).execute()
        if (!response.isSuccessful)
            throw HttpException(response)
    }
    /**
     * Passes uuid and the LocationServiceMode value to the service method and checks only the
     * status. How the enum is encoded is decided by the service declaration.
     */
    fun postPseudoMobilePhoneLocationServiceMode(uuid: String, mode: LocationServiceMode) {
        val response = service.postPseudoMobilePhoneLocationServiceMode(
            uuid, mode
        ).execute()
        if (!response.isSuccessful)
            throw HttpException(response)
    }
    /**
     * Executes directly, keyed only by uuid, and returns nothing. A non-2xx status still throws
     * HttpException.
     */
    fun deletePseudoMobilePhoneLocationHistories(uuid: String) {
        val response = service.deletePseudoMobilePhoneLocationHistories(uuid).execute()
        if (!response.isSuccessful)
            throw HttpException(response)
    }
    fun postRecipientListContentQuery(requestBody: ListContentQuery): RecipientListContent {
        val response = executeWithAuthHeader {
            service.postRecipientListContentQuery(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postRecipientListQuery(requestBody: ListQuery<RecipientFindForm>): ListResult<RecipientListItem> {
        val response = executeWithAuthHeader {
            service.postRecipientListQuery(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun getRecipientEditContent(recipientId: Int): RecipientEditContent {
        val response = executeWithAuthHeader {
            service.getRecipientEditContent(
                recipientId, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    /**
     * The no-argument overload, resolved by arity, calls the header-only service method and
     * returns the same RecipientEditContent type.
     */
    fun getRecipientEditContent(): RecipientEditContent {
        val response = executeWithAuthHeader {
            service.getRecipientEditContent(
                authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postRecipient(requestBody: RecipientEditForm): SubmissionResult<RecipientListItem> {
        val response = executeWithAuthHeader {
            service.postRecipient(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    /**
     * The settings methods from here through postSettingsPerFreightCompanyDispatchTable return
     * Unit, so success is judged by status alone.
     */
    fun postSettingsPerStaffEdgeList(requestBody: EdgeListSettings) {
        val response = executeWithAuthHeader {
            service.postSettingsPerStaffEdgeList(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
    }
    fun postSettingsPerStaffTripList(requestBody: TripListSettings) {
        val response = executeWithAuthHeader {
            service.postSettingsPerStaffTripList(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
    }
    fun postSettingsPerStaffDispatchTable(requestBody: DispatchTableSettings) {
        val response = executeWithAuthHeader {
            service.postSettingsPerStaffDispatchTable(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
    }
    /**
     * Takes the same DispatchTableSettings type as the per-staff method above but calls a
     * different service method.
     */
    fun postSettingsPerFreightCompanyDispatchTable(requestBody: DispatchTableSettings) {
        val response = executeWithAuthHeader {
            service.postSettingsPerFreightCompanyDispatchTable(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
    }
    fun postSlipCsvFileArchiveUploadContentQuery(requestBody: SlipCsvFileArchiveUploadContentQuery): SlipCsvFileArchiveUploadContent {
        val response = executeWithAuthHeader {
            service.postSlipCsvFileArchiveUploadContentQuery(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    /**
     * Both slip CSV upload forms, this one and postSlipCsvFilesUploadForm, return
     * CsvFileSubmissionResult decoded from the body.
     */
    fun postSlipCsvFileArchiveUploadForm(requestBody: SlipCsvFileArchiveUploadForm): CsvFileSubmissionResult {
        val response = executeWithAuthHeader {
            service.postSlipCsvFileArchiveUploadForm(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postSlipCsvFilesUploadContentQuery(requestBody: SlipCsvFilesUploadContentQuery): SlipCsvFilesUploadContent {
        val response = executeWithAuthHeader {
            service.postSlipCsvFilesUploadContentQuery(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postSlipCsvFilesUploadForm(requestBody: SlipCsvFilesUploadForm): CsvFileSubmissionResult {
        val response = executeWithAuthHeader {
            service.postSlipCsvFilesUploadForm(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postStaffListContentQuery(requestBody: ListContentQuery): StaffListContent {
        val response = executeWithAuthHeader {
            service.postStaffListContentQuery(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postStaffListQuery(requestBody: ListQuery<StaffFindForm>): ListResult<StaffListItem> {
        val response = executeWithAuthHeader {
            service.postStaffListQuery(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun getStaffEditContent(staffId: Int): StaffEditContent {
        val response = executeWithAuthHeader {
            service.getStaffEditContent(
                staffId, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun getStaffEditContent(): StaffEditContent {
        val response = executeWithAuthHeader {
            service.getStaffEditContent(
                authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postStaff(requestBody: StaffEditForm): SubmissionResult<StaffListItem> {
        val response = executeWithAuthHeader {
            service.postStaff(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    /**
     * A successful delete returns the StaffListItem from the body. postStaffRevertDeleted takes
     * the same staffId and returns the same type.
     */
    fun deleteStaff(staffId: Int): StaffListItem {
        val response = executeWithAuthHeader {
            service.deleteStaff(
                staffId, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postStaffRevertDeleted(staffId: Int): StaffListItem {
        val response = executeWithAuthHeader {
            service.postStaffRevertDeleted(
                staffId, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun getTripListContent(planId: Int): TripListContent {
        val response = executeWithAuthHeader {
            service.getTripListContent(
                planId, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postTripEditContentQuery(requestBody: TripEditContentQuery): TripEditContent {
        val response = executeWithAuthHeader {
            service.postTripEditContentQuery(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    /**
     * Returns TripEditResult, the same result type as deleteTrip below, decoded by the JSON
     * factory.
     */
    fun postTripEditForm(requestBody: TripEditForm): TripEditResult {
        val response = executeWithAuthHeader {
            service.postTripEditForm(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun deleteTrip(tripId: Int): TripEditResult {
        val response = executeWithAuthHeader {
            service.deleteTrip(
                tripId, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postTripCreateProvisionalForm(requestBody: CreateProvisionalForm): CreateProvisionalResult {
        val response = executeWithAuthHeader {
            service.postTripCreateProvisionalForm(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    /**
     * Takes planId where getEdgeNextDefaultRouteName takes planTemplateId. Both return a non-null
     * String or throw.
     */
    fun getTripNextDefaultRouteName(planId: Int, originNodeId: Int): String {
        val response = executeWithAuthHeader {
            service.getTripNextDefaultRouteName(
                planId, originNodeId, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    /**
     * Five trip form methods, this one through postTripDeliveryEditForm, return SubmissionResult
     * with TripRouteListItem. The type argument comes from each service method's declared return
     * type.
     */
    fun postTripRouteNameEditForm(requestBody: TripRouteNameEditForm): SubmissionResult<TripRouteListItem> {
        val response = executeWithAuthHeader {
            service.postTripRouteNameEditForm(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postTripShippingTimeEditForm(requestBody: TripShippingTimeEditForm): SubmissionResult<TripRouteListItem> {
        val response = executeWithAuthHeader {
            service.postTripShippingTimeEditForm(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postTripDepartureTimeEditForm(requestBody: TripDepartureTimeEditForm): SubmissionResult<TripRouteListItem> {
        val response = executeWithAuthHeader {
            service.postTripDepartureTimeEditForm(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postTripArrivalTimeEditForm(requestBody: TripArrivalTimeEditForm): SubmissionResult<TripRouteListItem> {
        val response = executeWithAuthHeader {
            service.postTripArrivalTimeEditForm(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    /**
     * Takes a tripId and returns TripDeliveryEditContent. postTripDeliveryEditForm below submits a
     * TripDeliveryEditForm and returns SubmissionResult with TripRouteListItem.
     */
    fun getTripDeliveryEditContent(tripId: Int): TripDeliveryEditContent {
        val response = executeWithAuthHeader {
            service.getTripDeliveryEditContent(
                tripId, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    fun postTripDeliveryEditForm(requestBody: TripDeliveryEditForm): SubmissionResult<TripRouteListItem> {
        val response = executeWithAuthHeader {
            service.postTripDeliveryEditForm(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
        return response.body()!!
    }
    /**
     * Returns Unit. The last endpoint follows the same status-only check as the other Unit
     * methods.
     */
    fun postTripCrewDispatchForm(requestBody: CrewDispatchForm) {
        val response = executeWithAuthHeader {
            service.postTripCrewDispatchForm(
                requestBody, authHeader
            )
        }
        if (!response.isSuccessful)
            throw HttpException(response)
    }
    /**
     * Subclasses return a Response for a Call obtained from createCall, and callers here only test
     * isSuccessful and read body. Each invocation of createCall builds a fresh Call that reads the
     * current service and authHeader. A Retrofit Call can be executed only once, so an
     * implementation that retries must invoke createCall again rather than re-execute the first
     * Call.
     */
    protected abstract fun<T> executeWithAuthHeader(createCall: () -> Call<T>): Response<T>
}
