/*
 * Maps the client's calls to the /client_api backend onto Retrofit, one annotated method per HTTP
 * endpoint. Retrofit builds the implementation at run time. Each argument goes into a path
 * segment, a query parameter, a header, a JSON body or a multipart part, and each response is
 * decoded into the declared model type. There are two calling styles. Suspend methods send the
 * request when a coroutine calls them and return the decoded body or throw. Methods returning Call
 * send nothing until the caller runs execute or enqueue on the Call. Many endpoints set an API
 * version, either as a fixed version header or as an argument. The interface keeps no state.
 */
package app.api

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import com.beldevia.data.model.network.CameraListNt
import com.beldevia.data.model.network.ImageNt
import com.beldevia.data.model.network.ImageUploadResults
import com.beldevia.data.model.network.checklists.AcceptanceRequestNt
import com.beldevia.data.model.network.checklists.AcceptanceResponseNt
import com.beldevia.data.model.network.checklists.PremiseChecklistsNt
import com.beldevia.data.model.network.PhotoUploadResult
import com.beldevia.data.model.network.VideoUploadResult
import com.beldevia.data.model.network.acceptanceservice.AcceptanceChecklistResponse
import com.beldevia.data.model.network.acceptanceservice.AcceptanceDetailsResponse
import com.beldevia.data.model.network.acceptanceservice.WelbeTiaRequest
import com.beldevia.data.model.network.acceptanceservice.AcceptanceResultsResponse
import com.beldevia.data.model.network.acceptanceservice.AcceptanceTypesResponse
import com.beldevia.data.model.network.adding_user.AddingUserDataNt
import com.beldevia.data.model.network.auth.CheckCodeRequest
import com.beldevia.data.model.network.auth.CheckCodeResponse
import com.beldevia.data.model.network.auth.CheckPremiseOwnerRequestNt
import com.beldevia.data.model.network.auth.CheckPremiseOwnerResponseNt
import com.beldevia.data.model.network.auth.FirstVisitDataNt
import com.beldevia.data.model.network.auth.RegisterDeviceRequestV2
import com.beldevia.data.model.network.auth.RegistrationRequestNtV2
import com.beldevia.data.model.network.auth.RegistrationRequestsResponse
import com.beldevia.data.model.network.auth.RegistrationResponseNt
import com.beldevia.data.model.network.auth.RegistrationUserRoleNt
import com.beldevia.data.model.network.auth.SendCodeRequest
import com.beldevia.data.model.network.auth.SendCodeResponse
import com.beldevia.data.model.network.auth.address.AddressBuildingNumberNt
import com.beldevia.data.model.network.auth.address.AddressCityNt
import com.beldevia.data.model.network.auth.address.AddressPageNt
import com.beldevia.data.model.network.auth.address.AddressMiriTroNt
import com.beldevia.data.model.network.auth.address.AddressProjectNt
import com.beldevia.data.model.network.auth.address.AddressStreetNt
import com.beldevia.data.model.network.auth.address.CheckPremiseRequestNt
import com.beldevia.data.model.network.auth.address.CheckPremiseResponseNt
import com.beldevia.data.model.network.cameras.CameraFavoriteRequest
import com.beldevia.data.model.network.cameras.CameraRecordingServiceResponseNt
import com.beldevia.data.model.network.categories_page.CategoryNt
import com.beldevia.data.model.network.categories_page.ServiceNt
import com.beldevia.data.model.network.chat.ChatMessagesPageNt
import com.beldevia.data.model.network.chat.ChatNt
import com.beldevia.data.model.network.chat.CheckRequest
import com.beldevia.data.model.network.chat.CreateChatResponse
import com.beldevia.data.model.network.chat.SendMessageRequest
import com.beldevia.data.model.network.chat.SendMessageResult
import com.beldevia.data.model.network.company_info.CompanyInfoNt
import com.beldevia.data.model.network.company_requisites.CompanyRequisiteNt
import com.beldevia.data.model.network.counters.CounterDetailResponse
import com.beldevia.data.model.network.counters.CounterHistoryResponse
import com.beldevia.data.model.network.counters.CounterNameFormRequest
import com.beldevia.data.model.network.counters.CounterResponse
import com.beldevia.data.model.network.counters.CounterStatisticNt
import com.beldevia.data.model.network.feedback.CsiFeedbackResponse
import com.beldevia.data.model.network.feedback.NtCsiFeedback
import com.beldevia.data.model.network.feedback.NtCsiFeedbackDetail
import com.beldevia.data.model.network.feedback.SendCsiFeedbackResponseNt
import com.beldevia.data.model.network.feedback.nps.NpsAvailableNt
import com.beldevia.data.model.network.feedback.nps.NpsFeedbackSkipNt
import com.beldevia.data.model.network.feedback.nps.NtNpsFeedback
import com.beldevia.data.model.network.feedback.nps.SendNpsFeedbackResponseNt
import com.beldevia.data.model.network.files.AllowedFileTypesNt
import com.beldevia.data.model.network.intercom_selection.MainIntercomBodyNt
import com.beldevia.data.model.network.lorratec_settings.LorratecNotificationsSettingsNt
import com.beldevia.data.model.network.lorratec_tablet.GarvoRiaBody
import com.beldevia.data.model.network.lorratec_tablet.GarvoRiaNt
import com.beldevia.data.model.network.invoice_v2.InvoiceIdNt
import com.beldevia.data.model.network.invoice_v2.PremiseOrInvoiceIdNt
import com.beldevia.data.model.network.issuing_key.RecordingCreateBody
import com.beldevia.data.model.network.issuing_key.RecordingCreateNt
import com.beldevia.data.model.network.loyalty_program.LoyaltyProfileNt
import com.beldevia.data.model.network.loyalty_program.LoyaltyProgramAvailabilityNt
import com.beldevia.data.model.network.loyalty_program.OfferInformationNt
import com.beldevia.data.model.network.loyalty_program.OfferStatusNt
import com.beldevia.data.model.network.loyalty_program.UserBalanceNt
import com.beldevia.data.model.network.loyalty_program.codes_history.PromoCodeNt
import com.beldevia.data.model.network.loyalty_program.main.LoyaltyAvailabilityRequest
import com.beldevia.data.model.network.loyalty_program.main.LoyaltyPaymentAvailabilityNt
import com.beldevia.data.model.network.loyalty_program.operation_history.OperationHistoryDetailNt
import com.beldevia.data.model.network.loyalty_program.paying_utility_bills.AccrualByPremiseNt
import com.beldevia.data.model.network.loyalty_program.paying_utility_bills.AccrualByPremiseRequest
import com.beldevia.data.model.network.loyalty_program.paying_utility_bills.AccrualsPayAvailabilityNt
import com.beldevia.data.model.network.loyalty_program.paying_utility_bills.LoyaltyPremiseNt
import com.beldevia.data.model.network.loyalty_program.paying_utility_bills.PayAllPremisesAccrualsRequestNt
import com.beldevia.data.model.network.loyalty_program.promo_code.generation.GenerationDataNt
import com.beldevia.data.model.network.loyalty_program.promo_code.generation.GenerationResultNt
import com.beldevia.data.model.network.main_page.BonusDataRequest
import com.beldevia.data.model.network.main_page.BonusLoyaltyInfoNt
import com.beldevia.data.model.network.main_page.EmergencySectionDataNt
import com.beldevia.data.model.network.main_page.InvoiceNt
import com.beldevia.data.model.network.main_page.KeyIssueTicketRequest
import com.beldevia.data.model.network.main_page.KeySectionTicketDataNt
import com.beldevia.data.model.network.main_page.KeysSectionDataNt
import com.beldevia.data.model.network.main_page.MainIntercomNt
import com.beldevia.data.model.network.main_page.MainIntercomRequest
import com.beldevia.data.model.network.main_page.MainPageServiceNt
import com.beldevia.data.model.network.main_page.MetersDataNt
import com.beldevia.data.model.network.main_page.PremiseSectionDataNt
import com.beldevia.data.model.network.main_page.ReadinessStatusSectionDataNt
import com.beldevia.data.model.network.news.NewsDetailsNt
import com.beldevia.data.model.network.news.NewsResponse
import com.beldevia.data.model.network.notifications.NotificationSettingsNt
import com.beldevia.data.model.network.notifications.NotificationsListNt
import com.beldevia.data.model.network.notifications.SaveNotificationsSettingsRequest
import com.beldevia.data.model.network.notifications.UnreadNotificationsCountResponse
import com.beldevia.data.model.network.notifications.UnreadNotificationsResponse
import com.beldevia.data.model.network.payments.PaymentDetailResponse
import com.beldevia.data.model.network.payments.PaymentFormResponse
import com.beldevia.data.model.network.payments.PaymentInvoiceDetailResponse
import com.beldevia.data.model.network.payments.PaymentInvoiceResponse
import com.beldevia.data.model.network.payments.PaymentMethodsByInvoiceNt
import com.beldevia.data.model.network.payments.PaymentMethodsByPremiseNt
import com.beldevia.data.model.network.premise_info.InfoSectionDataNt
import com.beldevia.data.model.network.premise_info.DalveLixSectionDataNt
import com.beldevia.data.model.network.premise_info.change_name.NameChangeDataNt
import com.beldevia.data.model.network.premise_info.company_section.CompanyResponse
import com.beldevia.data.model.network.premise_users.PremiseUserNt
import com.beldevia.data.model.network.premise_users.UserAdditionListRequest
import com.beldevia.data.model.network.premise_users.UserAdditionRequestNt
import com.beldevia.data.model.network.premise_users.UserProfileWithRoleNt
import com.beldevia.data.model.network.premise_users.UserRoleInfoNt
import com.beldevia.data.model.network.premium.UserProfileNt
import com.beldevia.data.model.network.property.PropertyNt
import com.beldevia.data.model.network.property.UserPropertyResponse
import com.beldevia.data.model.network.quiz.QuizAnswersRequest
import com.beldevia.data.model.network.quiz.QuizAnswersStatisticNt
import com.beldevia.data.model.network.quiz.QuizPageNt
import com.beldevia.data.model.network.zalratia.ScIncomeSectionDataNt
import com.beldevia.data.model.network.zalratia.LormeRioCommonResponseNt
import com.beldevia.data.model.network.zalratia.LormeRioDebtResponseNt
import com.beldevia.data.model.network.zalratia.LormeRioInfoBlockNt
import com.beldevia.data.model.network.zalratia.ScStatsReportBlockNt
import com.beldevia.data.model.network.sentry.SentryDsnNt
import com.beldevia.data.model.network.sentry.SentryDsnRequest
import com.beldevia.data.model.network.service.AvailableUserServicesNt
import com.beldevia.data.model.network.service.BonusActionsResponse
import com.beldevia.data.model.network.service.DaysSlotsResponse
import com.beldevia.data.model.network.service.DiscountDetailsNt
import com.beldevia.data.model.network.service.DiscountGroupsResult
import com.beldevia.data.model.network.service.FavoriteDiscountsResult
import com.beldevia.data.model.network.service.ServiceApplication
import com.beldevia.data.model.network.service.ServiceApplicationResponse
import com.beldevia.data.model.network.service.ServiceConstructorNt
import com.beldevia.data.model.network.service.ServiceInfoNt
import com.beldevia.data.model.network.service.ServiceItemNt
import com.beldevia.data.model.network.service.TimeSlotsResponse
import com.beldevia.data.model.network.service_requests.CancelAppealResponse
import com.beldevia.data.model.network.service_requests.CancellationReasonNt
import com.beldevia.data.model.network.service_requests.CompanyAppealReasonsNt
import com.beldevia.data.model.network.service_requests.OutageListNt
import com.beldevia.data.model.network.service_requests.ServiceRequestDetailsNt
import com.beldevia.data.model.network.service_requests.ServiceRequestsResponse
import com.beldevia.data.model.network.services.ServiceByCategoryNt
import com.beldevia.data.model.network.settings.lorratec.LorratecSettingCallingEnabledNt
import com.beldevia.data.model.network.settings.lorratec.LorratecSettingNt
import com.beldevia.data.model.network.settings.lorratec.LorratecSettingTimeEndNt
import com.beldevia.data.model.network.tech_docs.TechDocNt
import com.beldevia.data.model.network.telephone_directory.PhoneDirectoryNt
import com.beldevia.data.model.network.update.UpdateInfoForUpdateNt
import com.beldevia.data.model.network.update.UpdateSoftwareInfoV2Nt
import com.beldevia.data.model.network.user.UserEmailFormRequest
import com.beldevia.data.model.network.user.UserResponse
import com.beldevia.data.model.network.utility_providers.SelreZaNt

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import kotlin.DeprecationLevel
import kotlin.ReplaceWith

import retrofit2.http.PUT

/**
 * Every path starts with a slash. Retrofit therefore resolves it against the host of the base URL
 * and drops any path segment that base URL carries. A suspend method throws Retrofit's
 * HttpException on a non-2xx status instead of returning null. A Call<Unit> method discards the
 * body, so the caller judges success from the Response status. Some methods share one endpoint and
 * differ only in the model they decode into. For example, getServiceInfo and getServiceConstructor
 * both GET /client_api/services/{id}/, and getUserRoles and getClientRoles both GET the user_role
 * path.
 */
interface ClientApi {

    /**
     * получить листинг доступных пользователю слотов
     */
    @GET("/client_api/services/elements/calendar_dates/{id}/")
    suspend fun getDaysSlots(@Path("id") id: String): DaysSlotsResponse

    /**
     * получение листинга слотов на дату
     */
    @GET("/client_api/services/elements/calendar_dates/{id}/{date}")
    suspend fun getTimeSlots(@Path("id") id: String, @Path("date") date: Long): TimeSlotsResponse

    /**
     * получить избранные купоны
     */
    @GET("/client_api/services/{service_id}/bonus/cards/favorites/")
    suspend fun getFavoriteBonusCards(
        @Path("service_id") serviceId: String,
        @Query("page") page: Int
    ): FavoriteDiscountsResult

    /**
     * получить (поиск по строке) список записей справочника купонов
     */
    @GET("/client_api/services/{service_id}/bonus/cards/")
    suspend fun getBonusCards(
        @Path("service_id") serviceId: String,
        @Query("search") query: String,
        @Query("page") page: Int
    ): FavoriteDiscountsResult

    /**
     * получение информации по бонусной карте
     */
    @GET("/client_api/services/bonus/cards/{card_id}/")
    suspend fun getDiscountDetails(
        @Path("card_id") cardId: String
    ): DiscountDetailsNt

    /**
     * детальная информация по услуге
     */
    @GET("/client_api/services/{id}/")
    suspend fun getServiceInfo(@Path("id") id: String): ServiceInfoNt

    /**
     * конструктор услуги
     */
    @GET("/client_api/services/{id}/")
    suspend fun getServiceConstructor(@Path("id") id: String): ServiceConstructorNt

    /**
     * добавить купон в избранное
     */
    @POST("/client_api/services/bonus/cards/{card_id}/favorite/")
    fun addBonusCardToFavorites(
        @Path("card_id") cardId: String
    ): Call<Unit>

    /**
     * убрать купон из избранного
     */
    @DELETE("/client_api/services/bonus/cards/{card_id}/favorite/")
    fun removeBonusCardFromFavorites(
        @Path("card_id") cardId: String
    ): Call<Unit>

    /**
     * получить список категорий скидок
     */
    @GET("/client_api/services/{service_id}/bonus/categories/")
    suspend fun getBonusCategories(
        @Path("service_id") serviceId: String,
        @Query("page") page: Int
    ): DiscountGroupsResult

    /**
     * получить листинг акций
     */
    @GET("/client_api/services/{service_id}/bonus/promotions/")
    suspend fun getBonusPromotions(
        @Path("service_id") serviceId: String,
        @Query("page") page: Int
    ): BonusActionsResponse

    /**
     * получить доступные пользователю услуги
     */
    @GET("/client_api/v2/user/user/available_services/")
    suspend fun getAvailableUserServices(): AvailableUserServicesNt

    /**
     * создать заявку на услугу
     */
    @POST("/client_api/tickets/services/")
    suspend fun createServiceApplication(
        @Body request: ServiceApplication
    ): ServiceApplicationResponse

    /**
     * получить листинг начислений
     */
    @Deprecated(
        message = "Возвращает устаревшую модель квитанции",
        replaceWith = ReplaceWith("ApplicationApi.getAccruals(premiseId)"),
        level = DeprecationLevel.WARNING
    )
    /**
     * The version is fixed here as a static 2.9 header. getAccrualDetail, next to it, takes its
     * version as an argument instead. Retrofit writes the Boolean with toString, so isMainPage
     * true sends is_main_page=true together with premise_id. An empty JSON array decodes to an
     * empty list. The deprecation level is WARNING, so existing callers still compile and only get
     * a warning that points them to ApplicationApi.getAccruals.
     */
    @GET("/client_api/v2/payment/accruals/")
    @Headers("version: 2.9")
    suspend fun getAccruals(
        @Query("premise_id") premiseId: String,
        @Query("is_main_page") isMainPage: Boolean
    ): List<InvoiceNt>

    /**
     * получить детали начисления по помещению или квитанции
     */
    @POST("/client_api/v2/payment/accruals/detail/")
    suspend fun getAccrualDetail(
        @Header("version") version: String,
        @Body request: PremiseOrInvoiceIdNt,
    ): InvoiceIdNt

    /**
     * получить листинг неоплаченных счетов
     */
    @GET("/client_api/payment/invoice/premises/{premiseId}/unpaid/")
    suspend fun getPaymentInvoices(
        @Path("premiseId") premiseId: String,
        @Header("version") version: String = "2.6"
    ): List<PaymentInvoiceResponse>

    /**
     * получить детальную информацию по конкретному счёту
     */
    @GET("/client_api/payment/invoice/{invoiceId}/")
    suspend fun getInvoiceDetail(@Path("invoiceId") invoiceId: Int): PaymentInvoiceDetailResponse

    /**
     * получить ссылку для оплаты счёта выбранным способом
     */
    @GET("/client_api/payment/invoice/{invoiceId}/payment_url/")
    suspend fun getInvoicePaymentForm(
        @Path("invoiceId") invoiceId: Int,
        @Query("payment_method") type: String
    ): PaymentFormResponse

    /**
     * Unlike most paths here, this one has no trailing slash, so the URL ends with the id itself.
     * For example, premiseId "42" gives /client_api/v2/payment/premises/payment_types/42. Retrofit
     * percent-encodes path values, so a slash inside an id becomes %2F instead of a new path
     * segment. No version header is sent, and the answer is decoded into
     * PaymentMethodsByPremiseNt.
     */
    @GET("/client_api/v2/payment/premises/payment_types/{premise_id}")
    suspend fun getPaymentMethodsByPremise(@Path("premise_id") premiseId: String): PaymentMethodsByPremiseNt

    /**
     * This is the invoice version of the call above. The Int id becomes text in the path, so
     * invoice 7 gives /client_api/v2/payment/invoice/payment_types/7. Premise ids in this
     * interface are Strings, while invoice ids are Int, as in getInvoiceDetail and
     * getInvoicePaymentForm.
     */
    @GET("/client_api/v2/payment/invoice/payment_types/{invoice_id}")
    suspend fun getPaymentMethodsByInvoice(@Path("invoice_id") invoiceId: Int): PaymentMethodsByInvoiceNt

    /**
     * получить ссылку для оплаты по помещению на указанную сумму
     */
    @GET("/client_api/v2/payment/premises/payment_url/{premiseId}")
    suspend fun getLanleBexForm(
        @Path("premiseId") premiseId: String,
        @Query("amount") sum: Double,
        @Query("payment_method") type: String
    ): PaymentFormResponse

    /**
     * получить детальную информацию по платежу
     */
    @GET("/client_api/payment/{paymentId}/")
    suspend fun getPaymentDetail(@Path("paymentId") paymentId: Int): PaymentDetailResponse

    /**
     * получить помещение по id
     */
    @GET("/client_api/client/premises/{id}/?expand=premise_type,building,building.project,accounts")
    @Headers("version: 2.8")
    suspend fun getProperty(@Path("id") id: String): PropertyNt

    /**
     * получить статус банковской обработки платежа
     */
    @GET("/client_api/payment/status/bank_process/")
    suspend fun getBankProcessStatus(@Query("payment_id") paymentId: Int): ResponseBody

    /**
     * Получение данных о готовности помещения
     * */
    @GET("/client_api/v2/premises/commissioning/{premise_id}")
    suspend fun getReadinessStatus(
        @Path("premise_id") premiseId: String
    ): ReadinessStatusSectionDataNt

    /**
     * получить причины обращений в компанию
     */
    @GET("/client_api/buildings/{building_id}/company_appeal_reason/")
    suspend fun getCompanyAppealReasons(@Path("building_id") buildingId: String): CompanyAppealReasonsNt

    /**
     * получить причины отмены заявки
     */
    @GET("/client_api/v2/tickets/appeals/cancel_reason/{ticket_id}")
    suspend fun getCancellationReasons(@Path("ticket_id") id: String): List<CancellationReasonNt>

    /**
     * отменить заявку
     */
    @POST("/client_api/v2/tickets/appeals/cancel/")
    fun cancelAppeal(@Body cancelAppealResponse: CancelAppealResponse): Call<Unit>

    /**
     * получить список заявок по помещению
     */
    @GET("/client_api/v2/tickets/premises/appeals/{premise_id}")
    suspend fun getServiceApplications(@Path("premise_id") premiseId: String,
                                       @Header("version") version: String = "2.5"): ServiceRequestsResponse

    /**
     * получить детальную информацию по заявке
     */
    @GET("/client_api/v2/tickets/appeals/{request_id}/")
    @Headers("version: 2.6")
    suspend fun getServiceRequestDetails(@Path("request_id") id: String): ServiceRequestDetailsNt

    /**
     * завершить заявку
     */
    @POST("/client_api/tickets/appeals/finish/{id}/")
    fun finishAppeal(@Path("id") id: String): Call<Unit>

    /**
     * проверка заявки
     */
    @POST("/client_api/v2/tickets/appeals/check/")
    fun checkAppeal(@Body checkRequest: CheckRequest): Call<Unit>

    /**
     * создать чат по конкретной заявке
     */
    @POST("/client_api/tickets/appeals/{id}/chat/")
    suspend fun createAppealChat(@Path("id") id: String): CreateChatResponse

    /**
     * получить данные по чату
     */
    @GET("/client_api/chats/{id}/")
    suspend fun getChat(@Path("id") id: String): ChatNt

    /**
     * получить сообщения в чате
     */
    @GET("/client_api/chats/{chat_id}/messages/")
    suspend fun getChatMessages(
        @Path("chat_id") chatId: String,
        @Query("last_message_id") lastMessageId: String
    ): ChatMessagesPageNt

    /**
     * отправить сообщение в чат
     */
    @POST("/client_api/v2/chats/{chat_id}/messages/")
    suspend fun sendChatMessage(
        @Path("chat_id") chatId: String,
        @Body message: SendMessageRequest
    ): SendMessageResult

    /**
     * удалить уведомления по чату
     */
    @DELETE("/client_api/notifications/chats/{chat_id}/")
    fun deleteChat(@Path("chat_id") chatId: String): Call<Unit>

    /**
     * получить телефонный справочник компании
     */
    @GET("/client_api/v2/company/telephone_directory/{company_id}/")
    @Headers("version: 2.6")
    suspend fun getPhoneDirectory(@Path("company_id") companyId: String): PhoneDirectoryNt

    /**
     * получить информацию по компании
     */
    @GET("/client_api/v2/company/{company_id}/detail/")
    suspend fun getCompanyDetails(
        @Path("company_id") companyId: String,
        @Query("premise_id") premiseId: String,
        @Header("version") version: String
    ): CompanyInfoNt

    /**
     * получить список домофонов
     */
    @POST("/client_api/v2/lorratec/")
    @Headers("version: 2.6")
    suspend fun getLorratec(@Body mainIntercomRequestBody: MainIntercomRequest): List<MainIntercomNt>

    /**
     * выбрать основной домофон
     */
    @POST("/client_api/v2/lorratec/intercom_as_main/")
    @Headers("version: 2.7")
    fun setMainIntercom(@Body mainIntercomBody: MainIntercomBodyNt): Call<Unit>

    /**
     * открыть дверь домофона
     */
    @GET("/client_api/v2/intercom/{intercom_id}/open/")
    fun openIntercom(
        @Path("intercom_id") id: String
    ): Call<Unit>

    /**
     * получить настройки планшета домофона
     */
    @POST("/client_api/v2/intercom/tablet_settings/")
    suspend fun getGarvoRia(@Body requestBody: GarvoRiaBody): GarvoRiaNt

    /**
     * Reads the intercom notification settings of a premise under the v1 notification_center
     * prefix, while most calls here use v2. Only the premise id is sent, in the path. The result
     * model, LorratecNotificationsSettingsNt, is a different type from the LorratecSettingNt that
     * getBelviNixSetting returns, so the two reads hit different endpoints and decode different
     * JSON.
     */
    @GET("/client_api/v1/notification_center/intercom_notification/{premise_id}/")
    suspend fun getIntercomNotificationsSettings(
        @Path("premise_id") premiseId: String
    ): LorratecNotificationsSettingsNt

    /**
     * This is the read for the setting that switchBelviNixSetting and setBelviNixSetting change
     * through their own POST endpoints. Both of those return Call<Unit> with the body discarded.
     * To show the state after a change, the caller has to fetch it again with this method.
     */
    @GET("/client_api/v1/notification_center/get_intercom_notification_setting/{premise_id}/")
    suspend fun getBelviNixSetting(@Path("premise_id") premiseId: String): LorratecSettingNt

    /**
     * Toggles calling for the premise's intercom notifications, with the flag carried in
     * LorratecSettingCallingEnabledNt. It returns Call<Unit>, so the switch is not sent until the
     * caller executes it.
     */
    @POST("/client_api/v1/notification_center/switch_intercom_notification_setting/{premise_id}/")
    fun switchBelviNixSetting(
        @Path("premise_id") premiseId: String,
        @Body setting: LorratecSettingCallingEnabledNt
    ): Call<Unit>

    /**
     * Sets the time-end part of the intercom notification setting through
     * LorratecSettingTimeEndNt. It is a separate endpoint from the switch above, so changing one
     * does not send the other. Like the switch, nothing is sent until the Call is executed.
     */
    @POST("/client_api/v1/notification_center/set_intercom_notification_setting/{premise_id}/")
    fun setBelviNixSetting(
        @Path("premise_id") premiseId: String,
        @Body setting: LorratecSettingTimeEndNt
    ): Call<Unit>

    /**
     * запрос авторизационного кода на телефон
     */
    @POST("/client_api/v2/auth/send_confirm_code/")
    @Headers("version: 2.5")
    suspend fun sendConfirmCode(
        @Body request: SendCodeRequest
    ): SendCodeResponse

    /**
     * вход по коду подтверждения
     */
    @POST("/client_api/v2/auth/login/")
    suspend fun login(
        @Body request: CheckCodeRequest
    ): CheckCodeResponse

    /**
     * A GET with no parameters and no version header. The answer is decoded into FirstVisitDataNt.
     * Because this is a suspend call, a non-2xx status throws an exception instead of giving a
     * null result.
     */
    @GET("/client_api/v2/auth/is_first_visit/")
    suspend fun getFirstVisitData(): FirstVisitDataNt

    /**
     * отправить заявку на регистрацию
     */
    @POST("/client_api/v2/auth/register_request/")
    @Headers("version: 2.5")
    suspend fun sendRegistrationRequest(@Body request: RegistrationRequestNtV2): RegistrationResponseNt

    /**
     * зарегистрировать устройство
     */
    @POST("/client_api/v2/user/user/register_device/")
    @Headers("version: 2.2")
    fun registerDevice(@Body request: RegisterDeviceRequestV2): Call<Unit>

    /**
     * проверить помещение по адресу
     */
    @POST("/client_api/v2/address/check_premise/")
    suspend fun checkPremise(@Body checkPremiseRequest: CheckPremiseRequestNt)
            : CheckPremiseResponseNt

    /**
     * проверить владельца помещения
     */
    @POST("/client_api/v2/address/check_premise_owner/")
    suspend fun checkPremiseOwner(@Body request: CheckPremiseOwnerRequestNt)
            : CheckPremiseOwnerResponseNt

    /**
     * список заявок на регистрацию по номеру телефона
     */
    @GET("/client_api/v2/auth/requests/")
    @Headers("version: 2.7")
    suspend fun getRegistrationRequests(
        @Query("phone") phone: String
    ): RegistrationRequestsResponse

    /**
     * список ролей пользователя
     */
    @GET("/client_api/v2/user/user_role/")
    suspend fun getUserRoles(): AddressPageNt<RegistrationUserRoleNt>

    /**
     * the roles of one version of the role list (adding a user to an account asks for "add_user")
     */
    @GET("/client_api/v2/user/user_role/")
    suspend fun getClientRoles(@Query("version") version: String): AddressPageNt<RegistrationUserRoleNt>

    /**
     * получить заявки на добавление пользователей
     */
    @POST("/client_api/v2/account_requests/")
    @Headers("version: 2.7")
    suspend fun getAccountRequests(
        @Body request: UserAdditionListRequest,
    ): List<UserAdditionRequestNt>

    /**
     * отклонить заявку
     */
    @GET("/client_api/v2/account_requests/decline/{request_id}/")
    @Headers("version: 2.5")
    fun declineAccountRequest(@Path("request_id") id: String): Call<Unit>

    /**
     * одобрить заявку
     */
    @GET("/client_api/v2/account_requests/accept/{request_id}/")
    @Headers("version: 2.5")
    fun acceptAccountRequest(@Path("request_id") id: String): Call<Unit>

    /**
     * список пользователей лицевого счёта
     */
    @GET("/client_api/v2/accounts/{account_id}/allowed_persons/list_users/")
    suspend fun getAccountUsers(@Path("account_id") accountId: String): List<PremiseUserNt>

    /**
     * получить роль пользователя в лицевом счёте
     */
    @GET("/client_api/v2/accounts/{account_id}/allowed_persons/user/{user_id}/")
    suspend fun getUserRoleInfo(
        @Path("account_id") accountId: String,
        @Path("user_id") userId: String
    ): UserRoleInfoNt

    /**
     * добавить пользователя к лицевому счёту
     */
    @POST("/client_api/accounts/{account_id}/allowed_account_user/")
    fun addAccountUser(
        @Path("account_id") accountId: String,
        @Body data: AddingUserDataNt
    ): Call<Unit>

    /**
     * убрать пользователя с лицевого счёта
     */
    @DELETE("/client_api/v2/accounts/{account_id}/allowed_account_user/user/{user_id}/")
    fun removeAccountUser(
        @Path("account_id") accountId: String,
        @Path("user_id") userId: String
    ): Call<Unit>

    /**
     * получить профиль пользователя с ролью в помещении
     */
    @GET("/client_api/v2/user/user_profile/{user_id}/premise/{premise_id}/")
    @Headers("version: 2.6")
    suspend fun getUserProfileWithRole(
        @Path("user_id") userId: String,
        @Path("premise_id") premiseId: String
    ): UserProfileWithRoleNt

    /**
     * This is the first step of a chain of address lookups, which the parameter lists make plain.
     * getProjects takes a city id, getStreets a project id, getBuildings a street id and
     * getPremiseTypes a building id, so each chosen item's id feeds the next call's query. This
     * call sends no page arguments, so it returns whatever single page the server sends by
     * default, wrapped in AddressPageNt.
     */
    @GET("/client_api/city/")
    suspend fun getCities(): AddressPageNt<AddressCityNt>

    /**
     * This call is paged explicitly. Retrofit appends the query values in parameter order, so page
     * 1, page size 20 and city "5" give /client_api/project/?page=1&page_size=20&city=5. All three
     * are non-null, so each is always sent. Unlike getStreets and the steps after it, the path has
     * no v2 prefix.
     */
    @GET("/client_api/project/")
    suspend fun getProjects(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("city") cityId: String
    ): AddressPageNt<AddressProjectNt>

    /**
     * The Kotlin parameter is named projectId, but it is sent as the residential_complex_id query
     * key. So the id picked from getProjects arrives under that name, for example
     * ?residential_complex_id=12. No paging arguments are sent, so the server's default page comes
     * back.
     */
    @GET("/client_api/v2/address/street/")
    suspend fun getStreets(
        @Query("residential_complex_id") projectId: String
    ): AddressPageNt<AddressStreetNt>

    /**
     * получить номера строений на улице
     */
    @GET("/client_api/v2/address/building_number/")
    suspend fun getBuildings(
        @Query("street_id") streetId: String
    ): AddressPageNt<AddressBuildingNumberNt>

    /**
     * получить типы помещений в здании
     */
    @GET("/client_api/v2/building/premise_type/")
    suspend fun getPremiseTypes(
        @Query("building_id") buildingId: String
    ): AddressPageNt<AddressMiriTroNt>

    /**
     * получить сводку по помещению
     */
    @GET("/client_api/v2/premises/summary/{premise_id}")
    suspend fun getPremiseSummary(
        @Path("premise_id") premiseId: String
    ): PremiseSectionDataNt

    /**
     * status__in defaults to the single string planned,in_progress, sent as one query value. A
     * caller that omits the argument asks for both statuses. A caller that passes a value replaces
     * the whole list, for example "planned" sends status__in=planned. getOutages below uses the
     * same outages prefix but sends no status filter.
     */
    @GET("/client_api/v2/outages/banner/")
    suspend fun getOutagesBanner(
        @Query("premise_id") premiseId: String,
        @Query("status__in") statusIn: String = "planned,in_progress"
    ): EmergencySectionDataNt

    /**
     * Uses the same outages prefix as the banner call, with only premise_id and no status__in
     * filter. The result is decoded into the list model OutageListNt instead of the banner model.
     */
    @GET("/client_api/v2/outages/")
    suspend fun getOutages(@Query("premise_id") premiseId: String): OutageListNt

    /**
     * The version is a required header argument with no default, so every caller must supply the
     * value. Two callers passing different versions can get different answers from the same path.
     * An empty JSON array decodes to an empty list.
     */
    @GET("/client_api/v2/services/premise/{premise_id}/main_page/")
    suspend fun getMainPageServices(
        @Path("premise_id") premiseId: String,
        @Header("version") version: String
    ): List<MainPageServiceNt>

    /**
     * Has the same path shape and caller-chosen version header as getMainPageServices, and returns
     * the key section as KeysSectionDataNt. The status of a key-issue ticket comes from a separate
     * POST, getKeyIssueTicketStatus, and a new recording is made with createKeyIssueRecording.
     */
    @GET("/client_api/v2/services/premise/{premise_id}/key_service/")
    suspend fun getKeyService(
        @Path("premise_id") premiseId: String,
        @Header("version") version: String
    ): KeysSectionDataNt

    /**
     * Uses POST for a read. KeyIssueTicketRequest is serialized into the JSON body, so nothing
     * about the ticket appears in the URL. No version header is sent, unlike
     * createKeyIssueRecording just below, which fixes 2.7.
     */
    @POST("/client_api/v2/tickets/key_issue/status/")
    suspend fun getKeyIssueTicketStatus(@Body request: KeyIssueTicketRequest): KeySectionTicketDataNt

    /**
     * Creates a key-issue recording from RecordingCreateBody and returns RecordingCreateNt. Unlike
     * the v2 sendAcceptanceResults, this POST carries no Idempotency-Key header, so the server
     * gets each call as a separate create request.
     */
    @POST("/client_api/v2/tickets/key_issue/create/")
    @Headers("version: 2.7")
    suspend fun createKeyIssueRecording(@Body request: RecordingCreateBody): RecordingCreateNt

    /**
     * Returns the meter summary of a premise. The path is under v2 and ends with the id, with no
     * trailing slash. The per-meter calls (getCounters, getCounterDetail, getCounterHistory,
     * sendMeterReadings, updateCounterName) use the older /client_api/meter/ prefix. Those calls
     * take Int counter ids, while this one takes a String premise id.
     */
    @GET("/client_api/v2/meter/readings/{premise_id}")
    suspend fun getMeterReadings(@Path("premise_id") premiseId: String): MetersDataNt

    /**
     * A POST read: BonusDataRequest travels as JSON, and the version header is fixed at 2.7. The
     * loyalty calls further down fall into two groups. The /client_api/loyalty/ paths send no
     * version header. The /client_api/v2/loyalty/ paths mostly fix 2.7, except getLoyaltyOffer and
     * getPromoCodes, which send none.
     */
    @POST("/client_api/v2/loyalty/info/")
    @Headers("version: 2.7")
    suspend fun getBonusLoyaltyInfo(@Body request: BonusDataRequest): BonusLoyaltyInfoNt

    /**
     * получить информацию о помещении
     */
    @GET("/client_api/v2/premises/{premise_id}/details/")
    @Headers("version: 2.7")
    suspend fun getPremiseDetails(
        @Path("premise_id") premiseId: String
    ): InfoSectionDataNt

    /**
     * изменить название помещения у пользователя
     */
    @POST("/client_api/v2/premises/premise_user_name/")
    @Headers("version: 2.5")
    fun changePremiseUserName(@Body nameChangeData: NameChangeDataNt): Call<Unit>

    /**
     * проверить доступность умного дома для помещения
     */
    @GET("/client_api/v2/client/smart_home_availability/{premise_id}")
    @Headers("version: 2.6")
    fun getSmartHomeAvailability(
        @Path("premise_id") premiseId: String
    ): Call<Unit>

    /**
     * получить реквизиты компании
     */
    @GET("/client_api/v2/company/details/{company_id}")
    @Headers("version: 2.6")
    suspend fun getElteLio(@Path("company_id") companyId: String): List<CompanyRequisiteNt>

    /**
     * получить юридический документ по коду
     */
    @GET("/client_api/legal_documents/")
    suspend fun getLegalDocument(@Query("code") code: String): ResponseBody

    /**
     * отправить показания счётчика
     */
    @POST("/client_api/meter/{counterId}/metering/")
    fun sendMeterReadings(
        @Path("counterId") counterId: Int,
        @Body request: List<Float>
    ): Call<Unit>

    /**
     * получить технические документы по помещению
     */
    @GET("/client_api/v2/premises/{premise_id}/tech_documents/")
    @Headers("version: 2.6")
    suspend fun getTechDocuments(
        @Path("premise_id") premiseId: String,
        @Query("content_code") contentCode: String,
    ): List<TechDocNt>

    /**
     * получить полезную информацию по помещению
     */
    @GET("/client_api/v2/services/premise/{premise_id}/useful_info/")
    @Headers("version: 2.6")
    suspend fun getDalveLix(@Path("premise_id") premiseId: String): DalveLixSectionDataNt

    /**
     * получить раздел помощи
     */
    @GET("/client_api/v2/services/premise/{premise_id}/help_section/")
    @Headers("version: 2.7")
    suspend fun getHelpSection(
        @Path("premise_id") premiseId: String
    ): List<ServiceItemNt>

    /**
     * получить услуги по категории
     */
    @GET("/client_api/v2/services/premise/{premise_id}/services/")
    suspend fun getServicesByCategory(
        @Path("premise_id") premiseId: String,
        @Query("category_id") categoryId: String,
        @Header("version") version: String
    ): List<ServiceByCategoryNt>

    /**
     * поиск услуг
     */
    @GET("/client_api/v2/services/premise/{premise_id}/search/")
    suspend fun searchServices(
        @Path("premise_id") premiseId: String,
        @Query("search") query: String,
        @Header("version") version: String
    ): List<ServiceByCategoryNt>

    /**
     * получить рекомендованные сервисы
     */
    @GET("/client_api/v2/services/premise/{premise_id}/recommended_services/")
    suspend fun getRecommendedServices(
        @Path("premise_id") premiseId: String,
        @Header("version") version: String
    ): List<ServiceNt>

    /**
     * получить категории услуг
     */
    @GET("/client_api/v2/services/premise/{premise_id}/service_categories/")
    suspend fun getServiceCategories(
        @Path("premise_id") premiseId: String,
        @Header("version") version: String
    ): List<CategoryNt>

    /**
     * скачать файл по ссылке
     */
    @GET
    fun downloadFile(@Url fileUrl: String): Call<ResponseBody>

    /**
     * загрузить изображение для услуги
     */
    @Multipart
    @POST("/client_api/services/elements/upload_images/")
    suspend fun uploadServiceImage(@Part image: MultipartBody.Part): PhotoUploadResult

    /**
     * загрузить изображение
     */
    @Multipart
    @POST("/client_api/files/images/")
    suspend fun uploadImage(@Part image: MultipartBody.Part): ImageUploadResults

    /**
     * загрузить файл
     */
    @Multipart
    @POST("/client_api/files/files/")
    suspend fun uploadFile(@Part image: MultipartBody.Part): ImageUploadResults

    /**
     * загрузить несколько файлов
     */
    @Multipart
    @POST("/client_api/v2/files/files/")
    suspend fun uploadFiles(@Part files: Array<MultipartBody.Part>): ImageUploadResults

    /**
     * загрузить видео
     */
    @Multipart
    @POST("/client_api/services/elements/upload_files/")
    suspend fun uploadVideo(@Part file: MultipartBody.Part): VideoUploadResult

    /**
     * получить DSN для Sentry
     */
    @POST("/client_api/v2/sync/get_sentry_dsn/")
    suspend fun getSentryDsn(@Body request: SentryDsnRequest): SentryDsnNt

    /**
     * получить список камер по помещению с фильтрами
     */
    @GET("/client_api/v2/premise/cameras/{premise_id}/")
    @Headers("version: 2.6")
    suspend fun getAllCamerasList(
        @Path("premise_id") premiseId: String,
        @Query("limit") limit: Int? = null,
        @Query("group_id") groupId: Int? = null,
        @Query("favorite") isFavorite: Boolean? = null
    ): CameraListNt

    /**
     * получить все камеры помещения
     */
    @GET("/client_api/buildings/premises/{id}/cameras/")
    @Headers("version: 2.6")
    suspend fun getPremiseCameras(
        @Path("id") premiseId: String,
    ): CameraListNt

    /**
     * добавить камеру в избранное
     */
    @POST("/client_api/v2/premise/cameras/add_to_favorites/")
    @Headers("version: 2.6")
    fun addCameraToFavorites(@Body request: CameraFavoriteRequest): Call<Unit>

    /**
     * убрать камеру из избранного
     */
    @POST("/client_api/v2/premise/cameras/remove_from_favorites/")
    @Headers("version: 2.6")
    fun removeCameraFromFavorites(@Body request: CameraFavoriteRequest): Call<Unit>

    /**
     * получить информацию о компании помещения
     */
    @GET("/client_api/v2/premises/company/info/{id}/")
    @Headers("version: 2.6")
    suspend fun getPremiseCompanyInfo(@Path("id") id: String): CompanyResponse

    /**
     * получить данные услуги запроса видеоархива
     */
    @GET("/client_api/v2/services/premise/{premise_id}/video_archive_request/")
    @Headers("version: 2.7")
    suspend fun requestVideoArchive(@Path("premise_id") premiseId: String): CameraRecordingServiceResponseNt

    /**
     * получить информацию о пользователе
     */
    @GET("/client_api/client/profiles/")
    suspend fun getClientProfile(): UserResponse

    /**
     * изменить email пользователя
     */
    @POST("/client_api/client/profiles/email/")
    suspend fun updateUserEmail(@Body request: UserEmailFormRequest): UserResponse

    /**
     * загрузить фотографию пользователя
     */
    @Multipart
    @POST("/client_api/client/profiles/photo/")
    suspend fun uploadProfilePhoto(@Part image: MultipartBody.Part): ImageNt

    /**
     * удалить фотографию пользователя
     */
    @DELETE("/client_api/client/profiles/photo/")
    fun deleteProfilePhoto(): Call<Unit>

    /**
     * получить помещения пользователя
     */
    @GET("/client_api/v2/client/premises/?expand=premise_type,building,building.project,accounts,access")
    @Headers("version: 2.7")
    suspend fun getUserProperties(@Query("app_id") appId: Int): UserPropertyResponse

    /**
     * получить уведомления
     */
    @GET("/client_api/notifications/")
    @Headers("version: 2.5")
    suspend fun getNotifications(@Query("notification") latestId: Int?): NotificationsListNt

    /**
     * получить непрочитанные уведомления
     */
    @GET("/client_api/notifications/unread_notifications/")
    suspend fun getUnreadNotifications(@Query("premise") premiseId: String): UnreadNotificationsResponse

    /**
     * получить количество непрочитанных уведомлений
     */
    @GET("/client_api/notifications/unread/{premise_id}/")
    suspend fun getUnreadNotificationsCount(@Path("premise_id") premiseId: String): UnreadNotificationsCountResponse

    /**
     * отметить уведомления прочитанными
     */
    @PUT("/client_api/notifications/read/")
    fun markNotificationsRead(): Call<Unit>

    /**
     * получить детальную информацию по счётчику
     */
    @GET("/client_api/meter/{counterId}/")
    suspend fun getCounterDetail(@Path("counterId") counterId: Int): CounterDetailResponse

    /**
     * получить счётчики помещения
     */
    @GET("/client_api/meter/premises/{premiseId}/meters/")
    suspend fun getCounters(@Path("premiseId") premiseId: String): List<CounterResponse>

    /**
     * получить историю показаний счётчика за год
     */
    @GET("/client_api/meter/{counterId}/history/")
    suspend fun getCounterHistory(
        @Path("counterId") counterId: Int,
        @Query("year") year: Int
    ): CounterHistoryResponse

    /**
     * изменить название счётчика
     */
    @PUT("/client_api/meter/{counterId}/name/")
    fun updateCounterName(@Path("counterId") counterId: Int, @Body request: CounterNameFormRequest): Call<Unit>

    /**
     * получить статистику потребления по помещению
     */
    @GET("/client_api/meter/premises/{premise_id}/statistic/consumption/")
    suspend fun getConsumptionStatistics(
        @Path("premise_id") premiseId: String,
        @Query("date") date: Long
    ): List<CounterStatisticNt>

    /**
     * получить профиль пользователя
     */
    @GET("/client_api/v2/user/profile/")
    @Headers("version: 2.6", "timeout: 5")
    suspend fun getUserProfile(): UserProfileNt

    /**
     * получить информацию об обновлении приложения
     */
    @POST("/client_api/v2/app/software_info/")
    @Headers("version: 2.2")
    suspend fun getSoftwareInfo(@Body smartInfoForUpdate: UpdateInfoForUpdateNt): UpdateSoftwareInfoV2Nt

    /**
     * НПС - получить состояние возможности НПС по конкретному premise
     * */
    @GET("/client_api/feedback/nps_availability/{premise_id}/")
    suspend fun getNpsAvailability(@Path("premise_id") premiseId: String): NpsAvailableNt

    /**
     * НПС - отправить отзыв
     * */
    @POST("/client_api/feedback/nps_feedback/send_feedback/")
    @Headers("version: 2.7")
    suspend fun sendNpsFeedback(@Body feedback: NtNpsFeedback): SendNpsFeedbackResponseNt

    /**
     * НПС - пропустить отправку отзыва
     * */
    @POST("/client_api/v2/feedback/nps_feedback/skip_feedback/")
    @Headers("version: 2.7")
    fun skipNpsFeedback(@Body feedback: NpsFeedbackSkipNt): Call<Unit>

    /**
     * CSI - получить детали отзыва
     * */
    @GET("/client_api/feedback/csi_feedback/{feedback_id}/")
    @Headers("version: 2.7")
    suspend fun getCsiFeedbackDetail(@Path("feedback_id") feedbackId: String): NtCsiFeedbackDetail

    /**
     * CSI - получить опрос
     * */
    @GET("/client_api/feedback/csi_poll/")
    suspend fun getQuestionnaireCSI(
        @Query("rating") rating: String,
        @Query("feedback_type") feedbackType: String?,
        @Query("service") service: String?,
        @Query("ticket_id") ticketId: String?,
        @Header("version") version: String = "2.6"
    ): CsiFeedbackResponse

    /**
     * CSI - отправить отзыв
     * */
    @POST("/client_api/feedback/send_feedback/")
    suspend fun sendCsiFeedback(@Body feedback: NtCsiFeedback): SendCsiFeedbackResponseNt

    /**
     * CSI - обновить отзыв
     * */
    @PUT("/client_api/feedback/csi_feedback/{feedback_id}/")
    fun updateCsiFeedback(
        @Path("feedback_id") feedbackId: String,
        @Body feedback: NtCsiFeedback
    ): Call<Unit>

    /**
     * получить типы чек-листов приёмки
     */
    @GET("/client_api/checklist/")
    suspend fun getAcceptanceTypes(): AcceptanceTypesResponse

    /**
     * получить информацию по чек-листу
     */
    @GET("/client_api/checklist/info/{checklist_id}/")
    suspend fun getChecklistInfo(@Path("checklist_id") checklistId: String): AcceptanceDetailsResponse

    /**
     * отправить результаты чек-листа
     */
    @POST("/client_api/checklist/send_results/")
    fun sendAcceptanceResults(@Body request: WelbeTiaRequest): Call<Unit>

    /**
     * получить элементы чек-листа
     */
    @GET("/client_api/checklist/elements/{checklist_id}/")
    suspend fun getChecklistElements(@Path("checklist_id") checklistId: String): AcceptanceChecklistResponse

    /**
     * получить созданные результаты
     */
    @GET("/client_api/checklist/results/{checklist_id}/")
    suspend fun getChecklistResults(@Path("checklist_id") checklistId: String): AcceptanceResultsResponse

    /**
     * получить роли клиента для сценария регистрации
     */
    @GET("/client_api/location/client_role/")
    suspend fun getClientRole(
        @Query("flow") registrationFlow: String
    ): AddressPageNt<RegistrationUserRoleNt>

    /**
     * доступность программы лояльности
     */
    @GET("/client_api/loyalty/availability/")
    suspend fun getLoyaltyProgramAvailability(): LoyaltyProgramAvailabilityNt

    /**
     * получить поставщиков коммунальных услуг компании
     */
    @GET("/client_api/v2/company/{company_id}/communal_providers/")
    @Headers("version: 2.6")
    suspend fun getAddressProviders(
        @Path("company_id") companyId: String,
        @Query("communal_provider_type_id") providerTypeId: String?
    ): List<SelreZaNt>

    /**
     * получить настройки уведомлений
     */
    @GET("/client_api/v2/notifications/setting/")
    suspend fun getNotificationSettings(): List<NotificationSettingsNt>

    /**
     * сохранить настройки уведомлений
     */
    @POST("/client_api/notifications/setting/")
    fun updateNotificationSetting(@Body settings: SaveNotificationsSettingsRequest): Call<Unit>

    /**
     * Returns the whole operation history as one list. It sends no page, date or filter parameter,
     * so the list size is whatever the server returns. An empty JSON array gives an empty list,
     * and an error status throws.
     */
    @GET("/client_api/v2/loyalty/operation_history/")
    @Headers("version: 2.7")
    suspend fun getOperationHistory(): List<OperationHistoryDetailNt>

    /**
     * Returns the list of premises for loyalty payment, decoded into LoyaltyPremiseNt items. The
     * per-premise calls in this group, checkLanleBexAvailability and getAccrualByPremise, take
     * their input in POST bodies instead of path segments.
     */
    @GET("/client_api/v2/loyalty/payment/premises/")
    @Headers("version: 2.7")
    suspend fun getLoyaltyPremises(): List<LoyaltyPremiseNt>


    /**
     * The availability question is sent as a POST with LoyaltyAvailabilityRequest in the JSON body
     * and version 2.7. The answer is read from the fields of LoyaltyPaymentAvailabilityNt. A
     * non-2xx status throws from the suspend call instead of producing that model.
     */
    @POST("/client_api/v2/loyalty/payment/premise_payment_availability/")
    @Headers("version: 2.7")
    suspend fun checkLanleBexAvailability(
        @Body request: LoyaltyAvailabilityRequest
    ): LoyaltyPaymentAvailabilityNt


    /**
     * Takes no arguments and returns AccrualsPayAvailabilityNt for the all-accruals case. It is
     * the read paired with payAllUserAccruals below, and both fix version 2.7.
     */
    @GET("/client_api/v2/loyalty/payment/availability_to_pay_all_user_accruals/")
    @Headers("version: 2.7")
    suspend fun getPayAllAvailability(): AccrualsPayAvailabilityNt

    /**
     * Returns Call<Unit>, so the request is only sent when the caller runs execute or enqueue. The
     * body is discarded, so the caller judges the outcome from the response status. Retrofit
     * refuses a second execute on the same Call object, so a retry needs clone().
     */
    @POST("/client_api/v2/loyalty/payment/pay_all_user_accruals/")
    @Headers("version: 2.7")
    fun payAllUserAccruals(@Body request: PayAllPremisesAccrualsRequestNt): Call<Unit>

    /**
     * Looks up accruals per premise with a POST. AccrualByPremiseRequest is serialized as JSON, so
     * the premise never appears in the URL. This differs from the v2 payment calls above, which
     * put premise ids in the path.
     */
    @POST("/client_api/v2/loyalty/payment/loyalty_accrual_by_premise/")
    @Headers("version: 2.7")
    suspend fun getAccrualByPremise(@Body request: AccrualByPremiseRequest): AccrualByPremiseNt

    /**
     * A loyalty call on the older prefix, with no parameters and no version header. getOfferStatus
     * and getLoyaltyUserBalance below follow the same pattern.
     */
    @GET("/client_api/loyalty/user_profile/")
    suspend fun getLoyaltyProfile(): LoyaltyProfileNt

    /**
     * Returns a raw ResponseBody, so no JSON conversion happens. The caller reads the content and
     * must close the body, as OkHttp requires for every ResponseBody it hands out. This v2 path
     * sends no version header, unlike most other v2 loyalty calls.
     */
    @GET("/client_api/v2/loyalty/offer/")
    suspend fun getLoyaltyOffer(): ResponseBody

    /**
     * A parameterless read of the offer status, decoded into OfferStatusNt. It is the status read
     * in this group, next to acceptLoyaltyOffer.
     */
    @GET("/client_api/loyalty/check_offer_status/")
    suspend fun getOfferStatus(): OfferStatusNt

    /**
     * Sends OfferInformationNt as the JSON body. As a Call<Unit>, nothing is sent until execute or
     * enqueue, and the response body is thrown away. The caller learns the offer status only by
     * calling getOfferStatus again.
     */
    @POST("/client_api/loyalty/accept_offer/")
    fun acceptLoyaltyOffer(@Body offerInformationNt: OfferInformationNt): Call<Unit>

    /**
     * A parameterless read of the user's balance, decoded into UserBalanceNt. It is on the older
     * prefix, with no version header.
     */
    @GET("/client_api/loyalty/user_balance/")
    suspend fun getLoyaltyUserBalance(): UserBalanceNt

    /**
     * A POST with GenerationDataNt in the body and version 2.7. The result comes back as
     * GenerationResultNt. The user's codes are listed separately by getPromoCodes, which sends no
     * version header.
     */
    @POST("/client_api/v2/loyalty/generate_promo_code/")
    @Headers("version: 2.7")
    suspend fun generatePromoCode(@Body data: GenerationDataNt): GenerationResultNt

    /**
     * Returns the user's promo codes as one list with no paging parameters. An empty JSON array
     * becomes an empty list.
     */
    @GET("/client_api/v2/loyalty/user_promo_codes/")
    suspend fun getPromoCodes(): List<PromoCodeNt>

    /**
     * Fixes version 2.10, the only two-digit minor version in this interface. Header values are
     * plain strings, so "2.10" is sent as written and is a different value from "2.1".
     */
    @GET("/client_api/v2/files/allowed_types/")
    @Headers("version: 2.10")
    suspend fun getFileAllowedTypes(): AllowedFileTypesNt

    /**
     * query is non-null, so search is always sent. page is nullable, and Retrofit leaves null
     * query values out of the URL. So query "rent" with page null gives ?search=rent, and with
     * page 2 gives ?search=rent&page=2. The version header here is 2.7, while getNewsDetails sends
     * 2.5.
     */
    @GET("/client_api/news/premises/{premiseId}/content/")
    @Headers("version: 2.7")
    suspend fun getNews(
        @Path("premiseId") premiseId: String,
        @Query("search") query: String,
        @Query("page") page: Int?
    ): NewsResponse

    /**
     * Takes an Int news id, which Retrofit writes as text into the path, so 15 gives
     * /client_api/v2/news/info/15/. The version header is 2.5.
     */
    @GET("/client_api/v2/news/info/{news_id}/")
    @Headers("version: 2.5")
    suspend fun getNewsDetails(@Path("news_id") newsId: Int): NewsDetailsNt

    /**
     * A quiz read on the news prefix with an Int id and no version header. The answers are sent
     * separately through sendQuizAnswers.
     */
    @GET("/client_api/news/quiz/{quiz_id}/")
    suspend fun getQuiz(@Path("quiz_id") quizId: Int): QuizPageNt

    /**
     * Returns the answer statistics of one quiz. It uses the same Int quiz id as getQuiz and puts
     * it in the path.
     */
    @GET("/client_api/news/quiz/{quiz_id}/statistic/answer/")
    suspend fun getQuizAnswersStatistic(@Path("quiz_id") quizId: Int): QuizAnswersStatisticNt

    /**
     * The path has no quiz id, so the quiz it belongs to must be inside QuizAnswersRequest. As a
     * Call<Unit>, nothing is sent until execute or enqueue, and the body is discarded.
     */
    @POST("/client_api/news/quiz/send_answer/")
    fun sendQuizAnswers(@Body quizAnswers: QuizAnswersRequest): Call<Unit>

    /**
     * This is the first of five zalratia report reads, all keyed by one Int report id in the path.
     * One id fetches the common data, the debt block, the rental income block, the info blocks and
     * the total stats through separate requests. This call and the next three fix version 2.7.
     */
    @GET("/client_api/v2/zalratia/{report_id}/")
    @Headers("version: 2.7")
    suspend fun getLormeRio(@Path("report_id") reportId: Int): LormeRioCommonResponseNt

    /**
     * Debt block of the same report. It uses the same report_id placeholder and version as
     * getLormeRio.
     */
    @GET("/client_api/v2/zalratia/{report_id}/debt_block/")
    @Headers("version: 2.7")
    suspend fun getLormeRioDebt(@Path("report_id") reportId: Int): LormeRioDebtResponseNt

    /**
     * Rental income block. The Kotlin parameter is named lormeRioId, but it fills the report_id
     * placeholder.
     */
    @GET("/client_api/v2/zalratia/{report_id}/rental_income_block/")
    @Headers("version: 2.7")
    suspend fun getScRentalIncome(@Path("report_id") lormeRioId: Int): ScIncomeSectionDataNt

    @GET("/client_api/v2/zalratia/{zalratia_id}/info_blocks/")
    @Headers("version: 2.7")
    suspend fun getLormeRioInfoBlocks(@Path("zalratia_id") lormeRioId: Int): List<LormeRioInfoBlockNt>

    /**
     * Of the five report blocks, only this one sends no version header. The same report id fills
     * report_id, and the result is decoded into ScStatsReportBlockNt.
     */
    @GET("/client_api/v2/zalratia/{report_id}/total_stats_block/")
    suspend fun getScTotalStats(@Path("report_id") reportId: Int): ScStatsReportBlockNt

    /**
     * Calls that only the other copy of this interface (app/network/api/ClientApi.kt) had.
     */
    @GET("/client_api/v2/acceptance/checklist/{premise_id}/")
    suspend fun getPremiseChecklists(@Path("premise_id") premiseId: String): PremiseChecklistsNt

    /**
     * This overloads the Call-based sendAcceptanceResults(WelbeTiaRequest). Kotlin picks between
     * them by arguments, and this one is a suspend POST to the v2 results path. The
     * Idempotency-Key header comes from the caller. Under the common meaning of that header,
     * requests that share a key count as one operation. So a retry should resend the same key, and
     * a new submission should use a new one.
     */
    @POST("/client_api/v2/acceptance/checklist/results/")
    suspend fun sendAcceptanceResults(
        @Header("Idempotency-Key") idempotencyKey: String,
        @Body request: AcceptanceRequestNt
    ): AcceptanceResponseNt

    /**
     * Puts every part of the array into one multipart request to the v2 images path, like
     * uploadFiles does for files. OkHttp's multipart builder refuses to build a body with no
     * parts, so an empty array fails before anything is sent.
     */
    @Multipart
    @POST("/client_api/v2/files/images/")
    suspend fun uploadImageArray(@Part images: Array<MultipartBody.Part>): ImageUploadResults

    /** The building-readiness banner of the premise's acceptance. */
    @GET("/client_api/v2/acceptance/banner/{premise_id}/")
    suspend fun getAcceptanceBanner(
        @Path("premise_id") premiseId: String
    ): com.beldevia.data.model.network.acceptanceservice.AcceptanceBannerDataNt
}
