/*
 * Declares the server's HTTP endpoints as a Retrofit interface. A Retrofit instance generates the
 * implementation, and each method only builds a Call describing one request, which runs when the
 * caller invokes execute() or enqueue(). Relative paths resolve against the instance's base URL,
 * and @Path arguments fill the matching template placeholders and are URL-encoded. @Body objects
 * go through the instance's converters, which also turn each reply into the declared type
 * argument. Every method except the three credential calls, the location upload and the
 * PseudoMobilePhone group needs an Authorization header value from the caller on every call.
 */
package jp.co.belvaria.haisoapp.web

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * A returned Call can run only once, so a retry needs clone(). The Authorization string is sent
 * exactly as passed, so it must already contain any scheme prefix the server expects.
 */
interface WebApiService {
    // Authentication

    @POST("api/Auth/Login")
    fun postAuthLogin(@Body requestBody: LoginForm): Call<LoginResult>

    /**
     * Returns the same LoginResult type as the form login but takes a MobilePhoneLoginForm body.
     * Neither login method sends an Authorization header.
     */
    @POST("api/Auth/LoginFromMobilePhone")
    fun postAuthLoginFromMobilePhone(@Body requestBody: MobilePhoneLoginForm): Call<LoginResult>

    /**
     * Sends and receives the same Tokens type with no Authorization header, so the tokens travel
     * only in the request and response bodies.
     */
    @POST("api/Auth/Refresh")
    fun postAuthRefresh(@Body requestBody: Tokens): Call<Tokens>

    /**
     * Carries nothing but the header. The Unit type argument means no reply content is read into
     * an object.
     */
    @POST("api/Auth/Logout")
    fun postAuthLogout(@Header("Authorization") authHeader: String): Call<Unit>

    /**
     * Unlike plain logout, this names the phone by a uuid path segment in addition to sending the
     * header.
     */
    @POST("api/Auth/LogoutFromMobilePhone/{uuid}")
    fun postAuthLogoutFromMobilePhone(@Path("uuid") uuid: String, @Header("Authorization") authHeader: String): Call<Unit>

    // BackgroundTask

    @POST("api/BackgroundTask/BarcodeListOutputParameters")
    fun postBackgroundTaskBarcodeListOutputParameters(@Body requestBody: BarcodeListOutputParameters, @Header("Authorization") authHeader: String): Call<BackgroundTaskProgress>

    /**
     * All three output-parameter starters reply with BackgroundTaskProgress, the same type the
     * Progress lookup returns, so one handler can read both the start reply and later polls.
     */
    @POST("api/BackgroundTask/DispatchTableOutputParameters")
    fun postBackgroundTaskDispatchTableOutputParameters(@Body requestBody: DispatchTableOutputParameter, @Header("Authorization") authHeader: String): Call<BackgroundTaskProgress>

    /**
     * The shipping-order starter uses a plural body type name, while the dispatch-table starter
     * above uses a singular one. Each must be passed exactly its declared class.
     */
    @POST("api/BackgroundTask/ShippingOrderOutputParameters")
    fun postBackgroundTaskShippingOrderOutputParameters(@Body requestBody: ShippingOrderOutputParameters, @Header("Authorization") authHeader: String): Call<BackgroundTaskProgress>

    /**
     * The two BackgroundTask lookups are the only methods here that take a Long id; all other
     * numeric ids are Int, so this value must not be narrowed before it is passed.
     */
    @GET("api/BackgroundTask/Progress/{backgroundTaskId}")
    fun getBackgroundTaskProgress(@Path("backgroundTaskId") backgroundTaskId: Long, @Header("Authorization") authHeader: String): Call<BackgroundTaskProgress>

    /**
     * Declares the whole reply as a ByteArray, so the entire file is held in memory. How the raw
     * body becomes bytes depends on the converter factories of the Retrofit instance.
     */
    @GET("api/BackgroundTask/Download/{backgroundTaskId}")
    fun getBackgroundTaskDownload(@Path("backgroundTaskId") backgroundTaskId: Long, @Header("Authorization") authHeader: String): Call<ByteArray>

    // CrewCandidate

    @POST("api/CrewCandidate/ListQuery")
    fun postCrewCandidateListQuery(@Body requestBody: CrewCandidateListQuery, @Header("Authorization") authHeader: String): Call<List<CrewCandidateListItem>>

    // DeliveryCandidate

    @POST("api/DeliveryCandidate/Query")
    fun postDeliveryCandidateQuery(@Body requestBody: DeliveryCandidateQuery, @Header("Authorization") authHeader: String): Call<List<DeliveryCandidateListItem>>

    // DeliveryEvent

    @POST("api/DeliveryEvent")
    fun postDeliveryEvent(@Body requestBody: DeliveryEventUploadForm, @Header("Authorization") authHeader: String): Call<DeliveryEventUploadResult>

    // DeliveryStatus

    @POST("api/DeliveryStatus/ListQuery")
    fun postDeliveryStatusListQuery(@Body requestBody: ListQuery<LocationTrackingFindForm>, @Header("Authorization") authHeader: String): Call<ListResult<LocationTrackingListItem>>

    /**
     * Most ListContentQuery routes in this interface share the non-generic ListContentQuery body.
     * The ListQuery routes instead take ListQuery<T> with a find form specific to their group.
     */
    @POST("api/DeliveryStatus/ListContentQuery")
    fun postDeliveryStatusListContentQuery(@Body requestBody: ListContentQuery, @Header("Authorization") authHeader: String): Call<LocationTrackingListContent>

    /**
     * The path segment is spelled TackingContent, and that spelling is what goes into the request
     * URL, so it must match the server route exactly. staffId is inserted as an Int.
     */
    @GET("api/DeliveryStatus/TackingContent/{staffId}")
    fun getDeliveryStatusTackingContent(@Path("staffId") staffId: Int, @Header("Authorization") authHeader: String): Call<LocationTrackingContent>

    /**
     * The map query travels in a POST body rather than the URL, and the reply is converted to
     * GoogleMapPath.
     */
    @POST("api/DeliveryStatus/PathQueryForGoogleMap")
    fun postDeliveryStatusPathQueryForGoogleMap(@Body requestBody: GoogleMapPathQuery, @Header("Authorization") authHeader: String): Call<GoogleMapPath>

    /**
     * This is a separate route from ListContentQuery above, with its own
     * DeliveryStatusListContentQuery body and DeliveryStatusListContent reply.
     */
    @POST("api/DeliveryStatus/PostListContentQuery")
    fun postDeliveryStatusPostListContentQuery(@Body requestBody: DeliveryStatusListContentQuery, @Header("Authorization") authHeader: String): Call<DeliveryStatusListContent>

    // Edge

    @POST("api/Edge/EditForm")
    fun postEdgeEditForm(@Body requestBody: EdgeEditForm, @Header("Authorization") authHeader: String): Call<EdgeEditResult>

    /**
     * Pairs with postEdgeEditForm: this call takes an EdgeEditContentQuery and returns
     * EdgeEditContent, while the form call returns EdgeEditResult.
     */
    @POST("api/Edge/EditContentQuery")
    fun postEdgeEditContentQuery(@Body requestBody: EdgeEditContentQuery, @Header("Authorization") authHeader: String): Call<EdgeEditContent>

    /**
     * Replies with SubmissionResult<EdgeRouteListItem>. That wrapper is generic over the edited
     * row type, and many groups below use it with their own item types.
     */
    @POST("api/Edge/OriginEditForm")
    fun postEdgeOriginEditForm(@Body requestBody: EdgeOriginEditForm, @Header("Authorization") authHeader: String): Call<SubmissionResult<EdgeRouteListItem>>

    /**
     * Route-name edits reply with the same SubmissionResult<EdgeRouteListItem> type as origin
     * edits, so both replies can be handled alike.
     */
    @POST("api/Edge/RouteNameEditForm")
    fun postEdgeRouteNameEditForm(@Body requestBody: EdgeRouteNameEditForm, @Header("Authorization") authHeader: String): Call<SubmissionResult<EdgeRouteListItem>>

    /**
     * Deletion by form is a POST with an EdgeDeleteForm body. deleteEdgeRoute below uses the
     * DELETE verb with path segments instead.
     */
    @POST("api/Edge/DeleteForm")
    fun postEdgeDeleteForm(@Body requestBody: EdgeDeleteForm, @Header("Authorization") authHeader: String): Call<EdgeDeleteResult>

    @GET("api/Edge/NextDefaultRouteName/{planTemplateId}/{originNodeId}")
    fun getEdgeNextDefaultRouteName(@Path("planTemplateId") planTemplateId: Int, @Path("originNodeId") originNodeId: Int, @Header("Authorization") authHeader: String): Call<String>

    /**
     * edgeId selects the edge whose origin edit content is fetched.
     */
    @GET("api/Edge/OriginEditContent/{edgeId}")
    fun getEdgeOriginEditContent(@Path("edgeId") edgeId: Int, @Header("Authorization") authHeader: String): Call<EdgeOriginEditContent>

    /**
     * Lists every edge belonging to one plan template, selected by planTemplateId.
     */
    @GET("api/Edge/ListContent/{planTemplateId}")
    fun getEdgeListContent(@Path("planTemplateId") planTemplateId: Int, @Header("Authorization") authHeader: String): Call<EdgeListContent>

    /**
     * routeUuid is a String segment that Retrofit URL-encodes. Even though the verb is DELETE, the
     * reply is still converted to an EdgeRouteListItem.
     */
    @DELETE("api/Edge/Route/{planTemplateId}/{routeUuid}")
    fun deleteEdgeRoute(@Path("planTemplateId") planTemplateId: Int, @Path("routeUuid") routeUuid: String, @Header("Authorization") authHeader: String): Call<EdgeRouteListItem>

    // E2eRoute

    @GET("api/E2eRoute/OriginEditContent/{planId}/{routeUuid}/{nodeId}")
    fun getE2eRouteOriginEditContent(@Path("planId") planId: Int, @Path("routeUuid") routeUuid: String, @Path("nodeId") nodeId: Int, @Header("Authorization") authHeader: String): Call<E2eRouteEditContent>

    /**
     * Origin content is addressed by plan, route uuid and node, and destination content by plan
     * and trip. Both return E2eRouteEditContent.
     */
    @GET("api/E2eRoute/DestinationEditContent/{planId}/{tripId}")
    fun getE2eRouteDestinationEditContent(@Path("planId") planId: Int, @Path("tripId") tripId: Int, @Header("Authorization") authHeader: String): Call<E2eRouteEditContent>

    // Location

    @POST("api/Location/{uuid}")
    fun postLocation(@Path("uuid") uuid: String, @Body requestBody: ByteArray): Call<Unit>

    // LocationSharing

    @POST("api/LocationSharing/EditForm")
    fun postLocationSharingEditForm(@Body requestBody: LocationSharingEditForm, @Header("Authorization") authHeader: String): Call<Unit>

    /**
     * This query body is generic: ListQuery wraps a LocationSharingFindForm, and the ListResult
     * reply wraps LocationSharingListItem rows.
     */
    @POST("api/LocationSharing/ListQuery")
    fun postLocationSharingListQuery(@Body requestBody: ListQuery<LocationSharingFindForm>, @Header("Authorization") authHeader: String): Call<ListResult<LocationSharingListItem>>

    /**
     * This group has its own query type, LocationSharingListContentQuery, instead of the shared
     * ListContentQuery.
     */
    @POST("api/LocationSharing/ListContentQuery")
    fun postLocationSharingListContentQuery(@Body requestBody: LocationSharingListContentQuery, @Header("Authorization") authHeader: String): Call<LocationSharingListContent>

    // Logcat

    @POST("api/Logcat")
    fun postLogcat(@Body requestBody: ByteArray, @Header("Authorization") authHeader: String): Call<Unit>

    // MobilePhone

    @POST("api/MobilePhone")
    fun postMobilePhone(@Body requestBody: MobilePhoneEditForm, @Header("Authorization") authHeader: String): Call<SubmissionResult<MobilePhoneListItem>>

    /**
     * The generic body and reply types come from the method signature. Retrofit keeps them, so
     * converters see ListQuery<MobilePhoneFindForm> rather than a raw ListQuery.
     */
    @POST("api/MobilePhone/ListQuery")
    fun postMobilePhoneListQuery(@Body requestBody: ListQuery<MobilePhoneFindForm>, @Header("Authorization") authHeader: String): Call<ListResult<MobilePhoneListItem>>

    /**
     * Uses the shared ListContentQuery body.
     */
    @POST("api/MobilePhone/ListContentQuery")
    fun postMobilePhoneListContentQuery(@Body requestBody: ListContentQuery, @Header("Authorization") authHeader: String): Call<MobilePhoneListContent>

    /**
     * Sends a MobilePhonePushRequest, and the Unit reply means no content is read back.
     */
    @POST("api/MobilePhone/PushRequest")
    fun postMobilePhonePushRequest(@Body requestBody: MobilePhonePushRequest, @Header("Authorization") authHeader: String): Call<Unit>

    // MpPlan

    @GET("api/MpPlan")
    fun getMpPlan(@Header("Authorization") authHeader: String): Call<MpPlanContentSet>

    /**
     * Returns the reply as a raw ByteArray rather than a converted object, unlike getMpPlan, so
     * any unpacking is left to the caller.
     */
    @POST("api/MpPlan/GzipQuery")
    fun postMpPlanGzipQuery(@Body requestBody: MpPlanQuery, @Header("Authorization") authHeader: String): Call<ByteArray>

    /**
     * Takes no arguments besides the header and returns a plain List<Staff>, not a ListResult.
     */
    @GET("api/MpPlan/Crews")
    fun getMpPlanCrews(@Header("Authorization") authHeader: String): Call<List<Staff>>

    // MyHospital

    @POST("api/MyHospital/{nodeId}")
    fun postMyHospital(@Path("nodeId") nodeId: Int, @Header("Authorization") authHeader: String): Call<Unit>

    /**
     * The one-argument overloads target api/MyHospital/{nodeId}, and the header-only overloads
     * below target api/MyHospital. Which route is hit depends only on whether nodeId is passed.
     */
    @DELETE("api/MyHospital/{nodeId}")
    fun deleteMyHospital(@Path("nodeId") nodeId: Int, @Header("Authorization") authHeader: String): Call<Unit>

    /**
     * This header-only POST reaches the bare api/MyHospital route with no body.
     */
    @POST("api/MyHospital")
    fun postMyHospital(@Header("Authorization") authHeader: String): Call<Unit>

    /**
     * This header-only DELETE reaches the bare api/MyHospital route.
     */
    @DELETE("api/MyHospital")
    fun deleteMyHospital(@Header("Authorization") authHeader: String): Call<Unit>

    /**
     * Takes the generic ListQuery with a MyHospitalFindForm.
     */
    @POST("api/MyHospital/ListQuery")
    fun postMyHospitalListQuery(@Body requestBody: ListQuery<MyHospitalFindForm>, @Header("Authorization") authHeader: String): Call<ListResult<MyHospitalListItem>>

    /**
     * Uses the shared ListContentQuery body.
     */
    @POST("api/MyHospital/ListContentQuery")
    fun postMyHospitalListContentQuery(@Body requestBody: ListContentQuery, @Header("Authorization") authHeader: String): Call<MyHospitalListContent>

    // Node

    @POST("api/Node")
    fun postNode(@Body requestBody: NodeEditForm, @Header("Authorization") authHeader: String): Call<SubmissionResult<NodeListItem>>

    /**
     * Overloaded with the header-only form below. Passing nodeId fetches the content for that
     * node; omitting it calls the route without an id.
     */
    @GET("api/Node/EditContent/{nodeId}")
    fun getNodeEditContent(@Path("nodeId") nodeId: Int, @Header("Authorization") authHeader: String): Call<NodeEditContent>

    /**
     * Same name and reply type as the overload above, but the request carries no id segment.
     */
    @GET("api/Node/EditContent")
    fun getNodeEditContent(@Header("Authorization") authHeader: String): Call<NodeEditContent>

    /**
     * Takes the generic ListQuery with a NodeFindForm.
     */
    @POST("api/Node/ListQuery")
    fun postNodeListQuery(@Body requestBody: ListQuery<NodeFindForm>, @Header("Authorization") authHeader: String): Call<ListResult<NodeListItem>>

    /**
     * Uses the shared ListContentQuery body.
     */
    @POST("api/Node/ListContentQuery")
    fun postNodeListContentQuery(@Body requestBody: ListContentQuery, @Header("Authorization") authHeader: String): Call<NodeListContent>

    /**
     * Even though the verb is DELETE, the reply is a NodeListItem for the affected node.
     */
    @DELETE("api/Node/{nodeId}")
    fun deleteNode(@Path("nodeId") nodeId: Int, @Header("Authorization") authHeader: String): Call<NodeListItem>

    /**
     * Pairs with deleteNode: it uses POST on a RevertDeleted route and also returns a
     * NodeListItem.
     */
    @POST("api/Node/RevertDeleted/{nodeId}")
    fun postNodeRevertDeleted(@Path("nodeId") nodeId: Int, @Header("Authorization") authHeader: String): Call<NodeListItem>

    /**
     * The nested generic reply type List<AutoCompletionResult<Int>> comes from the method's
     * signature, so the converter receives the full type.
     */
    @POST("api/Node/HospitalAutoCompletionQuery")
    fun postNodeHospitalAutoCompletionQuery(@Body requestBody: HospitalAutoCompletionQuery, @Header("Authorization") authHeader: String): Call<List<AutoCompletionResult<Int>>>

    // Plan

    @POST("api/Plan/CreateForm")
    fun postPlanCreateForm(@Body requestBody: PlanCreateForm, @Header("Authorization") authHeader: String): Call<PlanCreateResult>

    /**
     * Takes no id and returns PlanCreateContent, the reply counterpart of the PlanCreateForm body.
     */
    @GET("api/Plan/CreateContent")
    fun getPlanCreateContent(@Header("Authorization") authHeader: String): Call<PlanCreateContent>

    /**
     * planId selects the plan whose edit content is fetched.
     */
    @GET("api/Plan/EditContent/{planId}")
    fun getPlanEditContent(@Path("planId") planId: Int, @Header("Authorization") authHeader: String): Call<PlanEditContent>

    /**
     * Takes the generic ListQuery with a PlanFindForm.
     */
    @POST("api/Plan/ListQuery")
    fun postPlanListQuery(@Body requestBody: ListQuery<PlanFindForm>, @Header("Authorization") authHeader: String): Call<ListResult<PlanListItem>>

    /**
     * Uses the shared ListContentQuery body.
     */
    @POST("api/Plan/ListContentQuery")
    fun postPlanListContentQuery(@Body requestBody: ListContentQuery, @Header("Authorization") authHeader: String): Call<PlanListContent>

    /**
     * routeSelectAllType is an enum placed in the path. Retrofit turns it into text through the
     * converters' string conversion and falls back to toString(), which for an enum is its
     * constant name unless overridden.
     */
    @GET("api/Plan/ValidateSharable/{planId}/{routeSelectAllType}")
    fun getPlanValidateSharable(@Path("planId") planId: Int, @Path("routeSelectAllType") routeSelectAllType: RouteSelectAllType, @Header("Authorization") authHeader: String): Call<List<PlanSharingValidationError>>

    /**
     * Sends no body; the plan is named only by its path id, and the reply is Unit.
     */
    @POST("api/Plan/Sharing/{planId}")
    fun postPlanSharing(@Path("planId") planId: Int, @Header("Authorization") authHeader: String): Call<Unit>

    /**
     * Deleting a plan returns Unit, unlike the node and staff deletes, which return the removed
     * item.
     */
    @DELETE("api/Plan/{planId}")
    fun deletePlan(@Path("planId") planId: Int, @Header("Authorization") authHeader: String): Call<Unit>

    /**
     * Replies with SubmissionResult<PlanListItem>.
     */
    @POST("api/Plan/RemarksEditForm")
    fun postPlanRemarksEditForm(@Body requestBody: PlanRemarksEditForm, @Header("Authorization") authHeader: String): Call<SubmissionResult<PlanListItem>>

    // PlanTemplate

    @GET("api/PlanTemplate/EditContent/{planTemplateId}")
    fun getPlanTemplateEditContent(@Path("planTemplateId") planTemplateId: Int, @Header("Authorization") authHeader: String): Call<PlanTemplateEditContent>

    /**
     * Overloaded like the Node and Staff EditContent methods: this header-only form calls the
     * route without a planTemplateId.
     */
    @GET("api/PlanTemplate/EditContent")
    fun getPlanTemplateEditContent(@Header("Authorization") authHeader: String): Call<PlanTemplateEditContent>

    /**
     * Takes the generic ListQuery with a PlanTemplateFindForm.
     */
    @POST("api/PlanTemplate/ListQuery")
    fun postPlanTemplateListQuery(@Body requestBody: ListQuery<PlanTemplateFindForm>, @Header("Authorization") authHeader: String): Call<ListResult<PlanTemplateListItem>>

    /**
     * Uses the shared ListContentQuery body.
     */
    @POST("api/PlanTemplate/ListContentQuery")
    fun postPlanTemplateListContentQuery(@Body requestBody: ListContentQuery, @Header("Authorization") authHeader: String): Call<PlanTemplateListContent>

    /**
     * Replies with SubmissionResult<PlanTemplateListItem>.
     */
    @POST("api/PlanTemplate")
    fun postPlanTemplate(@Body requestBody: PlanTemplateEditForm, @Header("Authorization") authHeader: String): Call<SubmissionResult<PlanTemplateListItem>>

    /**
     * Deleting a plan template returns Unit.
     */
    @DELETE("api/PlanTemplate/{planTemplateId}")
    fun deletePlanTemplate(@Path("planTemplateId") planTemplateId: Int, @Header("Authorization") authHeader: String): Call<Unit>

    // PseudoMobilePhone

    @GET("api/PseudoMobilePhone/List")
    fun getPseudoMobilePhoneList(): Call<List<PseudoMobilePhone>>

    /**
     * No PseudoMobilePhone method sends an Authorization header. The phone is identified by the
     * login form or by the uuid path segment.
     */
    @POST("api/PseudoMobilePhone/Login")
    fun postPseudoMobilePhoneLogin(@Body requestBody: PseudoMobilePhoneLoginForm): Call<PseudoMobilePhoneLoginResult>

    /**
     * Logs out the phone named by the uuid segment, with no header.
     */
    @POST("api/PseudoMobilePhone/Logout/{uuid}")
    fun postPseudoMobilePhoneLogout(@Path("uuid") uuid: String): Call<Unit>

    /**
     * Deletes the location histories of the phone named by the uuid segment, with no header.
     */
    @DELETE("api/PseudoMobilePhone/LocationHistories/{uuid}")
    fun deletePseudoMobilePhoneLocationHistories(@Path("uuid") uuid: String): Call<Unit>

    /**
     * mode is an enum path segment, converted to text in the same way as RouteSelectAllType above.
     */
    @POST("api/PseudoMobilePhone/LocationServiceMode/{uuid}/{mode}")
    fun postPseudoMobilePhoneLocationServiceMode(@Path("uuid") uuid: String, @Path("mode") mode: LocationServiceMode): Call<Unit>

    // Recipient

    @POST("api/Recipient")
    fun postRecipient(@Body requestBody: RecipientEditForm, @Header("Authorization") authHeader: String): Call<SubmissionResult<RecipientListItem>>

    /**
     * Overloaded with the header-only form below; the two differ only by the recipientId segment.
     */
    @GET("api/Recipient/EditContent/{recipientId}")
    fun getRecipientEditContent(@Path("recipientId") recipientId: Int, @Header("Authorization") authHeader: String): Call<RecipientEditContent>

    /**
     * Calls the EditContent route without a recipientId.
     */
    @GET("api/Recipient/EditContent")
    fun getRecipientEditContent(@Header("Authorization") authHeader: String): Call<RecipientEditContent>

    /**
     * Takes the generic ListQuery with a RecipientFindForm.
     */
    @POST("api/Recipient/ListQuery")
    fun postRecipientListQuery(@Body requestBody: ListQuery<RecipientFindForm>, @Header("Authorization") authHeader: String): Call<ListResult<RecipientListItem>>

    /**
     * Uses the shared ListContentQuery body.
     */
    @POST("api/Recipient/ListContentQuery")
    fun postRecipientListContentQuery(@Body requestBody: ListContentQuery, @Header("Authorization") authHeader: String): Call<RecipientListContent>

    // Settings

    @POST("api/Settings/PerFreightCompanyDispatchTable")
    fun postSettingsPerFreightCompanyDispatchTable(@Body requestBody: DispatchTableSettings, @Header("Authorization") authHeader: String): Call<Unit>

    /**
     * Shares the DispatchTableSettings body with the per-freight-company call above, so only the
     * route decides which scope the settings are saved under.
     */
    @POST("api/Settings/PerStaffDispatchTable")
    fun postSettingsPerStaffDispatchTable(@Body requestBody: DispatchTableSettings, @Header("Authorization") authHeader: String): Call<Unit>

    /**
     * Takes its own EdgeListSettings body and replies with Unit.
     */
    @POST("api/Settings/PerStaffEdgeList")
    fun postSettingsPerStaffEdgeList(@Body requestBody: EdgeListSettings, @Header("Authorization") authHeader: String): Call<Unit>

    /**
     * Takes its own TripListSettings body and replies with Unit.
     */
    @POST("api/Settings/PerStaffTripList")
    fun postSettingsPerStaffTripList(@Body requestBody: TripListSettings, @Header("Authorization") authHeader: String): Call<Unit>

    // SlipCsvFileArchive

    @POST("api/SlipCsvFileArchive/UploadForm")
    fun postSlipCsvFileArchiveUploadForm(@Body requestBody: SlipCsvFileArchiveUploadForm, @Header("Authorization") authHeader: String): Call<CsvFileSubmissionResult>

    /**
     * Takes the archive-specific SlipCsvFileArchiveUploadContentQuery and returns
     * SlipCsvFileArchiveUploadContent.
     */
    @POST("api/SlipCsvFileArchive/UploadContentQuery")
    fun postSlipCsvFileArchiveUploadContentQuery(@Body requestBody: SlipCsvFileArchiveUploadContentQuery, @Header("Authorization") authHeader: String): Call<SlipCsvFileArchiveUploadContent>

    // SlipCsvFiles

    @POST("api/SlipCsvFiles/UploadForm")
    fun postSlipCsvFilesUploadForm(@Body requestBody: SlipCsvFilesUploadForm, @Header("Authorization") authHeader: String): Call<CsvFileSubmissionResult>

    /**
     * Mirrors the archive group: both upload forms return CsvFileSubmissionResult, but each
     * content query has its own body and reply types.
     */
    @POST("api/SlipCsvFiles/UploadContentQuery")
    fun postSlipCsvFilesUploadContentQuery(@Body requestBody: SlipCsvFilesUploadContentQuery, @Header("Authorization") authHeader: String): Call<SlipCsvFilesUploadContent>

    // Staff

    @POST("api/Staff")
    fun postStaff(@Body requestBody: StaffEditForm, @Header("Authorization") authHeader: String): Call<SubmissionResult<StaffListItem>>

    /**
     * Overloaded with the header-only form below; the two differ only by the staffId segment.
     */
    @GET("api/Staff/EditContent/{staffId}")
    fun getStaffEditContent(@Path("staffId") staffId: Int, @Header("Authorization") authHeader: String): Call<StaffEditContent>

    /**
     * Calls the EditContent route without a staffId.
     */
    @GET("api/Staff/EditContent")
    fun getStaffEditContent(@Header("Authorization") authHeader: String): Call<StaffEditContent>

    /**
     * Takes the generic ListQuery with a StaffFindForm.
     */
    @POST("api/Staff/ListQuery")
    fun postStaffListQuery(@Body requestBody: ListQuery<StaffFindForm>, @Header("Authorization") authHeader: String): Call<ListResult<StaffListItem>>

    /**
     * Uses the shared ListContentQuery body.
     */
    @POST("api/Staff/ListContentQuery")
    fun postStaffListContentQuery(@Body requestBody: ListContentQuery, @Header("Authorization") authHeader: String): Call<StaffListContent>

    /**
     * Even though the verb is DELETE, the reply is a StaffListItem for the affected staff member.
     */
    @DELETE("api/Staff/{staffId}")
    fun deleteStaff(@Path("staffId") staffId: Int, @Header("Authorization") authHeader: String): Call<StaffListItem>

    /**
     * Reverses deleteStaff with a POST on a RevertDeleted route and also returns a StaffListItem.
     */
    @POST("api/Staff/RevertDeleted/{staffId}")
    fun postStaffRevertDeleted(@Path("staffId") staffId: Int, @Header("Authorization") authHeader: String): Call<StaffListItem>

    // Trip

    @POST("api/Trip/CreateProvisionalForm")
    fun postTripCreateProvisionalForm(@Body requestBody: CreateProvisionalForm, @Header("Authorization") authHeader: String): Call<CreateProvisionalResult>

    /**
     * The arrival, shipping, delivery, departure and route-name edit forms all reply with
     * SubmissionResult<TripRouteListItem>, so one handler can process any of them.
     */
    @POST("api/Trip/ArrivalTimeEditForm")
    fun postTripArrivalTimeEditForm(@Body requestBody: TripArrivalTimeEditForm, @Header("Authorization") authHeader: String): Call<SubmissionResult<TripRouteListItem>>

    /**
     * Shipping-time edits reply with the same SubmissionResult<TripRouteListItem> type.
     */
    @POST("api/Trip/ShippingTimeEditForm")
    fun postTripShippingTimeEditForm(@Body requestBody: TripShippingTimeEditForm, @Header("Authorization") authHeader: String): Call<SubmissionResult<TripRouteListItem>>

    /**
     * Delivery edits reply with the same SubmissionResult<TripRouteListItem> type.
     */
    @POST("api/Trip/DeliveryEditForm")
    fun postTripDeliveryEditForm(@Body requestBody: TripDeliveryEditForm, @Header("Authorization") authHeader: String): Call<SubmissionResult<TripRouteListItem>>

    /**
     * Departure-time edits reply with the same SubmissionResult<TripRouteListItem> type.
     */
    @POST("api/Trip/DepartureTimeEditForm")
    fun postTripDepartureTimeEditForm(@Body requestBody: TripDepartureTimeEditForm, @Header("Authorization") authHeader: String): Call<SubmissionResult<TripRouteListItem>>

    /**
     * Crew dispatch replies with Unit, unlike the other trip forms, which return a result object.
     */
    @POST("api/Trip/CrewDispatchForm")
    fun postTripCrewDispatchForm(@Body requestBody: CrewDispatchForm, @Header("Authorization") authHeader: String): Call<Unit>

    /**
     * Route-name edits reply with the same SubmissionResult<TripRouteListItem> type.
     */
    @POST("api/Trip/RouteNameEditForm")
    fun postTripRouteNameEditForm(@Body requestBody: TripRouteNameEditForm, @Header("Authorization") authHeader: String): Call<SubmissionResult<TripRouteListItem>>

    /**
     * Replies with TripEditResult, the same type deleteTrip returns.
     */
    @POST("api/Trip/EditForm")
    fun postTripEditForm(@Body requestBody: TripEditForm, @Header("Authorization") authHeader: String): Call<TripEditResult>

    /**
     * Takes a TripEditContentQuery and returns TripEditContent.
     */
    @POST("api/Trip/EditContentQuery")
    fun postTripEditContentQuery(@Body requestBody: TripEditContentQuery, @Header("Authorization") authHeader: String): Call<TripEditContent>

    /**
     * tripId selects the trip whose delivery edit content is fetched.
     */
    @GET("api/Trip/DeliveryEditContent/{tripId}")
    fun getTripDeliveryEditContent(@Path("tripId") tripId: Int, @Header("Authorization") authHeader: String): Call<TripDeliveryEditContent>

    /**
     * Like the Edge version, but keyed by planId instead of planTemplateId. It also returns a bare
     * String converted by the registered converters.
     */
    @GET("api/Trip/NextDefaultRouteName/{planId}/{originNodeId}")
    fun getTripNextDefaultRouteName(@Path("planId") planId: Int, @Path("originNodeId") originNodeId: Int, @Header("Authorization") authHeader: String): Call<String>

    /**
     * planId selects the plan whose trip list content is fetched.
     */
    @GET("api/Trip/ListContent/{planId}")
    fun getTripListContent(@Path("planId") planId: Int, @Header("Authorization") authHeader: String): Call<TripListContent>

    /**
     * Returns the same TripEditResult type as postTripEditForm, so edit and delete replies can be
     * handled alike.
     */
    @DELETE("api/Trip/{tripId}")
    fun deleteTrip(@Path("tripId") tripId: Int, @Header("Authorization") authHeader: String): Call<TripEditResult>

    // PendingDelivery

    @POST("api/PendingDelivery")
    fun postPendingDelivery(@Body requestBody: PendingDeliveryEditForm, @Header("Authorization") authHeader: String): Call<SubmissionResult<PendingDeliveryListItem>>

    /**
     * Takes a PendingDeliveryEditContentQuery and returns PendingDeliveryEditContent.
     */
    @POST("api/PendingDelivery/EditContentQuery")
    fun postPendingDeliveryEditContentQuery(@Body requestBody: PendingDeliveryEditContentQuery, @Header("Authorization") authHeader: String): Call<PendingDeliveryEditContent>

    /**
     * planTemplateId goes into the path and the ListQuery goes into the body. The order of the
     * Kotlin parameters has no effect on the request.
     */
    @POST("api/PendingDelivery/ListQuery/{planTemplateId}")
    fun postPendingDeliveryListQuery(@Path("planTemplateId") planTemplateId: Int, @Body requestBody: ListQuery<PendingDeliveryFindForm>, @Header("Authorization") authHeader: String): Call<ListResult<PendingDeliveryListItem>>

    /**
     * The verb is DELETE and the path also contains a Delete segment. The pending delivery is
     * named by its id.
     */
    @DELETE("api/PendingDelivery/Delete/{pendingDeliveryId}")
    fun deletePendingDeliveryDelete(@Path("pendingDeliveryId") pendingDeliveryId: Int, @Header("Authorization") authHeader: String): Call<Unit>

    /**
     * Uses the same DELETE verb but is keyed by planTemplateId instead of a single pending
     * delivery id.
     */
    @DELETE("api/PendingDelivery/DeleteByPlanTemplateId/{planTemplateId}")
    fun deletePendingDeliveryDeleteByPlanTemplateId(@Path("planTemplateId") planTemplateId: Int, @Header("Authorization") authHeader: String): Call<Unit>

    // AutoUpdate

    @GET("api/AutoUpdate/LatestApkUrl/{productId}")
    fun getAutoUpdateLatestApkUrl(@Path("productId") productId: String, @Header("Authorization") authHeader: String): Call<Unit>

    /**
     * Each DPC method mirrors a regular AutoUpdate method on its own route, with the same
     * productId String segment.
     */
    @GET("api/AutoUpdate/LatestDpcApkUrl/{productId}")
    fun getAutoUpdateLatestDpcApkUrl(@Path("productId") productId: String, @Header("Authorization") authHeader: String): Call<Unit>

    /**
     * Returns VersionInfo for the given productId.
     */
    @GET("api/AutoUpdate/LatestVersionInfo/{productId}")
    fun getAutoUpdateLatestVersionInfo(@Path("productId") productId: String, @Header("Authorization") authHeader: String): Call<VersionInfo>

    /**
     * Returns VersionInfo from the DPC route for the given productId.
     */
    @GET("api/AutoUpdate/LatestDpcVersionInfo/{productId}")
    fun getAutoUpdateLatestDpcVersionInfo(@Path("productId") productId: String, @Header("Authorization") authHeader: String): Call<VersionInfo>

    /**
     * Declares the APK reply as a ByteArray, so the whole package is held in memory once
     * converted.
     */
    @GET("api/AutoUpdate/LatestApk/{productId}")
    fun getAutoUpdateLatestApk(@Path("productId") productId: String, @Header("Authorization") authHeader: String): Call<ByteArray>

    /**
     * Like the regular APK download, the whole DPC APK arrives in memory as a single ByteArray.
     */
    @GET("api/AutoUpdate/LatestDpcApk/{productId}")
    fun getAutoUpdateLatestDpcApk(@Path("productId") productId: String, @Header("Authorization") authHeader: String): Call<ByteArray>
}
