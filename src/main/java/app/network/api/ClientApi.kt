/*
 * Declares the Retrofit service through which the app talks to its backend: each annotated method
 * is one HTTP endpoint, and Retrofit generates the implementation at runtime from the annotations.
 * A caller passes ids, query values, headers or a body, and Retrofit places them into the path,
 * query string, headers or request body, then converts the response into the declared return type.
 * Suspend methods return the parsed body and throw on failure, while methods returning Call send
 * nothing until the caller executes or enqueues the Call. Some methods chain through their
 * arguments: getProjects takes a city id, getAddressStreets a project id,
 * getAddressBuildingNumbers a street id and getBuildingPremiseTypes a building id.
 */
package app.network.api

import com.beldevia.data.model.network.CameraListNt
import com.beldevia.data.model.network.ImageNt
import com.beldevia.data.model.network.ImageUploadResults
import com.beldevia.data.model.network.PhotoUploadResult
import com.beldevia.data.model.network.VideoUploadResult
import com.beldevia.data.model.network.acceptanceservice.AcceptanceBannerDataNt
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
import com.beldevia.data.model.network.checklists.AcceptanceRequestNt
import com.beldevia.data.model.network.checklists.AcceptanceResponseNt
import com.beldevia.data.model.network.checklists.PremiseChecklistsNt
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

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ClientApi {

    /**
     * Авторизация с помощью смс кода
     */
    @POST("/client_api/v2/auth/login/")
    suspend fun loginWithCode(@Body request: CheckCodeRequest): CheckCodeResponse

    /**
     * Регистрация и отправка смс на указанный номер
     */
    @Headers("version: 2.5")
    @POST("/client_api/v2/auth/send_confirm_code/")
    suspend fun sendConfirmCode(@Body request: SendCodeRequest): SendCodeResponse


    /**
     * Получение списка городов
     */
    @GET("/client_api/city/")
    suspend fun getCities(): AddressPageNt<AddressCityNt>

    /**
     * Получение списка жилых комплексов
     *
     * @param page - номер страницы (параметр для пагинатора)
     * @param pageSize - размер списка (параметр для пагинатора)
     * @param cityId - id выбранного города
     */
    @GET("/client_api/project/")
    suspend fun getProjects(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("city") cityId: String
    ): AddressPageNt<AddressProjectNt>

    /**
     * Получение всех улиц для выбранного жилого комплекса
     *
     * @param projectId - id выбранного ранее жилого комплекса
     */
    @GET("/client_api/v2/address/street/")
    suspend fun getAddressStreets(
        @Query("residential_complex_id") projectId: String
    ): AddressPageNt<AddressStreetNt>

    /**
     * Получение всех номеров зданий для выбранной ранее улицы
     *
     * @param streetId - id улицы
     */
    @GET("/client_api/v2/address/building_number/")
    suspend fun getAddressBuildingNumbers(
        @Query("street_id") streetId: String
    ): AddressPageNt<AddressBuildingNumberNt>

    /**
     * Метод проверки адреса помещения
     *
     * @param checkPremiseRequest - тело запроса
     */
    @POST("/client_api/v2/address/check_premise/")
    suspend fun checkPremise(@Body checkPremiseRequest: CheckPremiseRequestNt): CheckPremiseResponseNt


    /**
     * Метод получения типов помещений
     *
     * @param buildingId - id здания
     */
    @GET("/client_api/v2/building/premise_type/")
    suspend fun getBuildingPremiseTypes(
        @Query("building_id") buildingId: String
    ): AddressPageNt<AddressMiriTroNt>


    /**
     * Метод получения списка назначений (клиентских ролей)
     *
     * @param registrationFlow - признак регистрационного потока (ЛК/внутренний)
     */
    @GET("/client_api/location/client_role/")
    suspend fun getClientRoles(
        @Query("flow") registrationFlow: String
    ): AddressPageNt<RegistrationUserRoleNt>

    /**
     * Получение списка ролей пользователя
     */
    @GET("/client_api/v2/user/user_role/")
    suspend fun getUserRoles(): AddressPageNt<RegistrationUserRoleNt>

    /**
     * Запрос регистрации помещения
     *
     * @param request - тело запроса
     */
    @Headers("version: 2.5")
    @POST("/client_api/v2/auth/register_request/")
    suspend fun sendRegistrationRequest(@Body request: RegistrationRequestNtV2): RegistrationResponseNt


    /**
     * Проверка помещения на владельца или
     * запрос регистрации помещения
     *
     * @param request - тело запроса
     */
    @POST("/client_api/v2/address/check_premise_owner/")
    suspend fun checkPremiseOwner(
        @Body request: CheckPremiseOwnerRequestNt
    ): CheckPremiseOwnerResponseNt

    /**
     * Проверяем, первый ли это вход для пользователя
     */
    @GET("/client_api/v2/auth/is_first_visit/")
    suspend fun getFirstVisitData(): FirstVisitDataNt


    /**
     * Получение информации о пользователе аккаунта
     */
    @GET("/client_api/client/profiles/")
    suspend fun getUserInfo(): UserResponse

    /**
     * Получение профиля пользователя
     */
    @GET("/client_api/v2/user/profile/")
    @Headers("version: 2.6", "timeout: 5")
    suspend fun getUserProfile(): UserProfileNt

    /**
     * Регистрация устройства пользователя
     */
    @Headers("version: 2.2")
    @POST("/client_api/v2/user/user/register_device/")
    fun registerDevice(@Body request: RegisterDeviceRequestV2): Call<Unit>

    /**
     * Получение информации об обновлении приложения
     */
    @Headers("version: 2.2")
    @POST("/client_api/v2/app/software_info/")
    suspend fun getSoftwareInfo(@Body smartInfoForUpdate: UpdateInfoForUpdateNt): UpdateSoftwareInfoV2Nt

    /**
     * Получение списка имущества пользователя
     */
    @GET("/client_api/v2/client/premises/?expand=premise_type,building,building.project,accounts,access")
    @Headers("version: 2.7")
    suspend fun getUserProperties(@Query("app_id") appId: Int): UserPropertyResponse

    /**
     * Данные об имуществе
     *
     * @param id идентификатор помещения
     */
    @GET("/client_api/client/premises/{id}/?expand=premise_type,building,building.project,accounts")
    @Headers("version: 2.8")
    suspend fun getPremiseProperty(@Path("id") id: String): PropertyNt


    /**
     * Получение списка помещений пользователя для программы лояльности
     */
    @GET("/client_api/v2/loyalty/payment/premises/")
    @Headers("version: 2.7")
    suspend fun getLoyaltyPremises(): List<LoyaltyPremiseNt>

    /**
     * Получение неоплаченных счетов по помещению
     *
     * @param premiseId - id помещения
     * @param version - версия API
     */
    @GET("/client_api/payment/invoice/premises/{premiseId}/unpaid/")
    suspend fun getPaymentInvoices(
        @Path("premiseId") premiseId: String,
        @Header("version") version: String = "2.6"
    ): List<PaymentInvoiceResponse>

    /**
     * Получение деталей инвойса по id
     *
     * @param invoiceId - id инвойса
     */
    @GET("/client_api/payment/invoice/{invoiceId}/")
    suspend fun getPaymentInvoiceDetails(@Path("invoiceId") invoiceId: Int): PaymentInvoiceDetailResponse

    /**
     * Получение URL для оплаты счета
     *
     * @param invoiceId - ID инвойса, по которому генерируется ссылка для оплаты
     * @param type - Тип ссылки для оплаты
     */
    @GET("/client_api/payment/invoice/{invoiceId}/payment_url/")
    suspend fun getInvoicePaymentUrl(
        @Path("invoiceId") invoiceId: Int,
        @Query("payment_method") type: String
    ): PaymentFormResponse


    /**
     * Получение URL для оплаты помещения (передав сумму)
     *
     * @param premiseId - ID помещения, по которому создастся ссылка для оплаты счетов
     * @param sum - Сумма на которую помещение будет пополняться
     * @param type - Тип ссылки для оплаты
     */
    @GET("/client_api/v2/payment/premises/payment_url/{premiseId}")
    suspend fun getLanleBexUrl(
        @Path("premiseId") premiseId: String,
        @Query("amount") sum: Double,
        @Query("payment_method") type: String
    ): PaymentFormResponse

    /**
     * Получение списка платежей для invoice
     *
     * @param 'invoice_id' - id счёта (invoice)
     */
    @GET("/client_api/v2/payment/invoice/payment_types/{invoice_id}")
    suspend fun getInvoicePaymentMethods(
        @Path("invoice_id") invoiceId: Int
    ): PaymentMethodsByInvoiceNt


    /**
     * Получение списка платежей для помещения
     *
     * @param 'premise_id' - id помещения
     */
    @GET("/client_api/v2/payment/premises/payment_types/{premise_id}")
    suspend fun getLanleBexMethods(
        @Path("premise_id") premiseId: String
    ): PaymentMethodsByPremiseNt


    /**
     * Получение деталей платежа
     *
     * @param paymentId - id платежа
     */
    @GET("/client_api/payment/{paymentId}/")
    suspend fun getPaymentDetails(@Path("paymentId") paymentId: Int): PaymentDetailResponse

    /**
     * Запрос статуса платежа
     *
     * @param paymentId - id платежа
     */
    @GET("/client_api/payment/status/bank_process/")
    suspend fun getPaymentBankStatus(@Query("payment_id") paymentId: Int): ResponseBody


    /**
     * Проверка подключено ли фактически 'умное' помещение
     *
     * @param premiseId - id помещения
     */
    @Headers("version: 2.6")
    @GET("/client_api/v2/client/smart_home_availability/{premise_id}")
    fun checkSmartHomeAvailability(
        @Path("premise_id") premiseId: String
    ): Call<Unit>

    /**
     * Данные о коммунальных платежах, которые можно оплатить через приложение
     * [premiseId] - id помещения
     */
    @GET("/client_api/v2/payment/accruals/")
    @Headers("version: 2.9")
    @Deprecated(
        message = "Возвращает устаревшую модель квитанции",
        replaceWith = ReplaceWith("ApplicationApi.getAccruals(premiseId)")
    )
    suspend fun getAccruals(
        @Query("premise_id") premiseId: String,
        @Query("is_main_page") isMainPage: Boolean
    ): List<InvoiceNt>


    /**
     * Информация по тому, какие квитанции доступны на оплату
     * через быструю оплату услуг
     */
    @GET("/client_api/v2/loyalty/payment/availability_to_pay_all_user_accruals/")
    @Headers("version: 2.7")
    suspend fun getAllAccrualsPayAvailability(): AccrualsPayAvailabilityNt


    /**
     * Создание платежа по быстрой оплате услуг
     *
     * [request] - запрос с информацией об оплате
     */
    @POST("/client_api/v2/loyalty/payment/pay_all_user_accruals/")
    @Headers("version: 2.7")
    fun payAllAccruals(
        @Body request: PayAllPremisesAccrualsRequestNt
    ): Call<Unit>

    /**
     * Информация об инвойсе и его услугах
     *
     * [version] - версия api
     * [request] - запрос
     */
    @POST("/client_api/v2/payment/accruals/detail/")
    suspend fun getAccrualDetails(
        @Header("version") version: String,
        @Body request: PremiseOrInvoiceIdNt
    ): InvoiceIdNt


    /**
     * Данные по счетчикам
     *
     * [premiseId] - id помещения
     */
    @GET("/client_api/v2/meter/readings/{premise_id}")
    suspend fun getMeterReadings(@Path("premise_id") premiseId: String): MetersDataNt

    /**
     * Получение списка счетчиков для помещения
     *
     * [premiseId] - id помещения
     */
    @GET("/client_api/meter/premises/{premiseId}/meters/")
    suspend fun getPremiseMeters(@Path("premiseId") premiseId: String): List<CounterResponse>

    /**
     * Получение подробной информации о счетчике
     *
     * [counterId] - id счетчика
     */
    @GET("/client_api/meter/{counterId}/")
    suspend fun getCounterDetails(@Path("counterId") counterId: Int): CounterDetailResponse


    /**
     * История и прогноз использования счетчика
     *
     * [year] - год
     * [counterId] - id счетчика
     */
    @GET("/client_api/meter/{counterId}/history/")
    suspend fun getCounterHistory(
        @Path("counterId") counterId: Int,
        @Query("year") year: Int
    ): CounterHistoryResponse


    /**
     * Статистика потребления счетчика
     *
     * [date] - дата начала отрезока статистики
     * [premiseId] - id помещения
     */
    @GET("/client_api/meter/premises/{premise_id}/statistic/consumption/")
    suspend fun getCounterConsumptionStatistics(
        @Path("premise_id") premiseId: String,
        @Query("date") date: Long
    ): List<CounterStatisticNt>

    /**
     * Редактирование имени счетчика
     *
     * [counterId] - id счетчика
     * [request] - описание
     */
    @PUT("/client_api/meter/{counterId}/name/")
    fun renameCounter(
        @Path("counterId") counterId: Int,
        @Body request: CounterNameFormRequest
    ): Call<Unit>

    /**
     * Введение новых показаний счетчика
     *
     * [counterId] - id счетчика
     * [request] - показания
     */
    @POST("/client_api/meter/{counterId}/metering/")
    fun sendMeterReadings(
        @Path("counterId") counterId: Int,
        @Body request: List<Float>
    ): Call<Unit>


    /**
     * Получить список категорий для помещения
     *
     * [version] - версия api
     * [premiseId] - id помещения
     */
    @GET("/client_api/v2/services/premise/{premise_id}/service_categories/")
    suspend fun getPremiseServiceCategories(
        @Path("premise_id") premiseId: String,
        @Header("version") version: String
    ): List<CategoryNt>


    /**
     * Получить список услуг для основной страницы для помещения
     *
     * [version] - версия api
     * [premiseId] - id помещения
     */
    @GET("/client_api/v2/services/premise/{premise_id}/main_page/")
    suspend fun getPremiseMainPageServices(
        @Path("premise_id") premiseId: String,
        @Header("version") version: String
    ): List<MainPageServiceNt>


    /**
     * Получить список часто запрашиваемых услуг
     *
     * [version] - версия api
     * [premiseId] - id помещения
     */
    @GET("/client_api/v2/services/premise/{premise_id}/recommended_services/")
    suspend fun getRecommendedServices(
        @Path("premise_id") premiseId: String,
        @Header("version") version: String
    ): List<ServiceNt>

    /**
     * Получить раздел ключей для помещения
     */
    @GET("/client_api/v2/services/premise/{premise_id}/key_service/")
    suspend fun getKeyServiceSection(
        @Path("premise_id") premiseId: String,
        @Header("version") version: String
    ): KeysSectionDataNt


    /**
     * Получить раздел помощи для помещения
     */
    @GET("/client_api/v2/services/premise/{premise_id}/help_section/")
    @Headers("version: 2.7")
    suspend fun getServiceHelpSection(
        @Path("premise_id") premiseId: String
    ): List<ServiceItemNt>


    /**
     * Получить данные о помещении
     */
    @GET("/client_api/v2/premises/summary/{premise_id}")
    suspend fun getPremiseSummary(
        @Path("premise_id") premiseId: String
    ): PremiseSectionDataNt


    /**
     * Получить данные о наличии заявок на ключи
     */
    @POST("/client_api/v2/tickets/key_issue/status/")
    suspend fun getKeyIssueStatus(
        @Body request: KeyIssueTicketRequest
    ): KeySectionTicketDataNt


    /**
     * Получить статус готовности помещения
     */
    @GET("/client_api/v2/premises/commissioning/{premise_id}")
    suspend fun getReadinessStatus(
        @Path("premise_id") premiseId: String
    ): ReadinessStatusSectionDataNt


    /**
     * Получить баннер отключений
     */
    @GET("/client_api/v2/outages/banner/")
    suspend fun getOutagesBanner(
        @Query("premise_id") premiseId: String,
        @Query("status__in") statusIn: String = "planned,in_progress"
    ): EmergencySectionDataNt


    /**
     * Получить краткую информацию о помещении
     */
    @GET("/client_api/v2/premises/{premise_id}/details/")
    @Headers("version: 2.7")
    suspend fun getPremiseDetails(@Path("premise_id") premiseId: String): InfoSectionDataNt


    /**
     * Получить полезную информацию по помещению
     */
    @GET("/client_api/v2/services/premise/{premise_id}/useful_info/")
    @Headers("version: 2.6")
    suspend fun getDalveLix(
        @Path("premise_id") premiseId: String
    ): DalveLixSectionDataNt


    /**
     * Получить данные о Готовности Здания
     */
    @GET("/client_api/v2/acceptance/banner/{premise_id}/")
    suspend fun getAcceptanceBanner(
        @Path("premise_id") premiseId: String
    ): AcceptanceBannerDataNt


    /**
     * Получить телефонный справочник
     */
    @GET("/client_api/v2/company/telephone_directory/{company_id}/")
    @Headers("version: 2.6")
    suspend fun getPhoneDirectory(
        @Path("company_id") companyId: String
    ): PhoneDirectoryNt


    /**
     * Получить список услуг в контексте UC компании по идентификатору дома
     */
    @GET("/client_api/v2/services/premise/{premise_id}/services/")
    suspend fun getServicesByCategory(
        @Path("premise_id") premiseId: String,
        @Query("category_id") categoryId: String,
        @Header("version") version: String
    ): List<ServiceByCategoryNt>


    /**
     * Поиск услуг по помещению
     */
    @GET("/client_api/v2/services/premise/{premise_id}/search/")
    suspend fun searchServices(
        @Path("premise_id") premiseId: String,
        @Query("search") query: String,
        @Header("version") version: String
    ): List<ServiceByCategoryNt>


    /**
     * Получить список категорий бонусных карт
     */
    @GET("/client_api/services/{service_id}/bonus/categories/")
    suspend fun getBonusCategories(
        @Path("service_id") serviceId: String,
        @Query("page") page: Int
    ): DiscountGroupsResult

    /**
     * Получить список бонусных акций
     */
    @GET("/client_api/services/{service_id}/bonus/promotions/")
    suspend fun getBonusPromotions(
        @Path("service_id") serviceId: String,
        @Query("page") page: Int
    ): BonusActionsResponse

    /**
     * Получить детали новости
     */
    @GET("/client_api/v2/news/info/{news_id}/")
    @Headers("version: 2.5")
    suspend fun getNewsDetails(
        @Path("news_id") newsId: Int
    ): NewsDetailsNt


    /**
     * Добавление бонусной карты в избранное текущего пользователя UC
     */
    @POST("/client_api/services/bonus/cards/{card_id}/favorite/")
    fun addFavoriteBonusCard(@Path("card_id") cardId: String): Call<Unit>


    /**
     * Удаление избранной бонусной карты текущего пользователя UC
     */
    @DELETE("/client_api/services/bonus/cards/{card_id}/favorite/")
    fun removeFavoriteBonusCard(@Path("card_id") cardId: String): Call<Unit>


    /**
     * Получить список избранных бонусных карт текущего домена UC
     */
    @GET("/client_api/services/{service_id}/bonus/cards/favorites/")
    suspend fun getFavoriteBonusCards(
        @Path("service_id") serviceId: String,
        @Query("page") page: Int
    ): FavoriteDiscountsResult

    /**
     * Получить список всех бонусных карт
     */
    @GET("/client_api/services/{service_id}/bonus/cards/")
    suspend fun searchFavoriteBonusCards(
        @Path("service_id") serviceId: String,
        @Query("search") query: String,
        @Query("page") page: Int
    ): FavoriteDiscountsResult

    /**
     * Получить данные скидочной карты
     */
    @GET("/client_api/services/bonus/cards/{card_id}/")
    suspend fun getBonusCardDetails(
        @Path("card_id") cardId: String
    ): DiscountDetailsNt

    /**
     * Создание запись на выдачу ключей
     */
    @Headers("version: 2.7")
    @POST("/client_api/v2/tickets/key_issue/create/")
    suspend fun createKeyIssueRecording(
        @Body request: RecordingCreateBody
    ): RecordingCreateNt


    /**
     * Получение календаря в виде списка дат
     */
    @GET("/client_api/services/elements/calendar_dates/{id}/")
    suspend fun getServiceCalendarDays(
        @Path("id") id: String
    ): DaysSlotsResponse

    /**
     * Получить данные об услуги
     */
    @GET("/client_api/services/{id}/")
    suspend fun getServiceInfo(
        @Path("id") id: String
    ): ServiceInfoNt

    /**
     * Получение списка доступных пользователю услуг
     */
    @GET("/client_api/v2/user/user/available_services/")
    suspend fun getAvailableUserServices(): AvailableUserServicesNt

    /**
     * Получение списка параметров заявки для выбранной услуги
     */
    @GET("/client_api/services/{id}/")
    suspend fun getServiceConstructor(@Path("id") id: String): ServiceConstructorNt

    /**
     * Получение календаря в виде списка слотов для дня
     */
    @GET("/client_api/services/elements/calendar_dates/{id}/{date}")
    suspend fun getServiceTimeSlots(
        @Path("id") id: String,
        @Path("date") date: Long
    ): TimeSlotsResponse

    /**
     * Загрузка файла
     */
    @Multipart
    @POST("/client_api/services/elements/upload_files/")
    suspend fun uploadVideo(@Part file: MultipartBody.Part): VideoUploadResult


    /**
     * Загрузка файла
     */
    @Multipart
    @POST("/client_api/files/files/")
    suspend fun uploadImageFile(@Part image: MultipartBody.Part): ImageUploadResults


    /**
     * Загрузка фото для услуги
     */
    @Multipart
    @POST("/client_api/services/elements/upload_images/")
    suspend fun uploadPhoto(@Part image: MultipartBody.Part): PhotoUploadResult


    /**
     * Загрузка изображения
     */
    @Multipart
    @POST("/client_api/files/images/")
    suspend fun uploadImageFiles(@Part image: MultipartBody.Part): ImageUploadResults


    /**
     * [files] - Файлы (фото, видео)
     */
    @Multipart
    @POST("/client_api/v2/files/files/")
    suspend fun uploadFiles(@Part files: Array<MultipartBody.Part>): ImageUploadResults


    /**
     * [image] - Файл изображения с профилем пользователя
     */
    @Multipart
    @POST("/client_api/client/profiles/photo/")
    suspend fun uploadProfilePhoto(@Part image: MultipartBody.Part): ImageNt


    /**
     * [images] - Файлы изображений
     */
    @Multipart
    @POST("/client_api/v2/files/images/")
    suspend fun uploadImageArray(@Part images: Array<MultipartBody.Part>): ImageUploadResults


    /**
     * Удаление изображения с профилем пользователя
     */
    @DELETE("/client_api/client/profiles/photo/")
    fun deleteProfilePhoto(): Call<Unit>


    /**
     * Создание заявки на услугу
     */
    @POST("/client_api/tickets/services/")
    suspend fun createServiceApplication(@Body request: ServiceApplication): ServiceApplicationResponse


    /**
     * Проверка обращения
     */
    @POST("/client_api/v2/tickets/appeals/check/")
    fun checkServiceAppeal(@Body checkRequest: CheckRequest): Call<Unit>


    /**
     * Отмена обращения
     */
    @POST("/client_api/v2/tickets/appeals/cancel/")
    fun cancelServiceAppeal(@Body cancelAppealResponse: CancelAppealResponse): Call<Unit>


    /**
     * Получить список провайдеров в зависимости от типа
     */
    @GET("/client_api/v2/company/{company_id}/communal_providers/")
    @Headers("version: 2.6")
    suspend fun getSelreZa(
        @Path("company_id") companyId: String,
        @Query("communal_provider_type_id") providerTypeId: String
    ): List<SelreZaNt>


    /**
     * Получить настройки домашнего домофона
     */
    @GET("/client_api/v1/notification_center/get_intercom_notification_setting/{premise_id}/")
    suspend fun getIntercomSetting(@Path("premise_id") premiseId: String): LorratecSettingNt


    /**
     * Получить настройки домашнего домофона
     */
    @GET("/client_api/v1/notification_center/intercom_notification/{premise_id}/")
    suspend fun getBelviNixSettings(@Path("premise_id") premiseId: String): LorratecNotificationsSettingsNt


    /**
     * Установка времени вызовов на основном интеркоме
     */
    @POST("/client_api/v1/notification_center/set_intercom_notification_setting/{premise_id}/")
    fun setBelviNixTime(
        @Path("premise_id") premiseId: String,
        @Body setting: LorratecSettingTimeEndNt
    ): Call<Unit>


    /**
     * Установка значения включения звонков на телефон на основном интеркоме
     */
    @POST("/client_api/v1/notification_center/switch_intercom_notification_setting/{premise_id}/")
    fun setIntercomCallingNotification(
        @Path("premise_id") premiseId: String,
        @Body setting: LorratecSettingCallingEnabledNt
    ): Call<Unit>


    /**
     * Установка Интеркома как основного
     */
    @Headers("version: 2.7")
    @POST("/client_api/v2/lorratec/intercom_as_main/")
    fun setMainIntercom(@Body mainIntercomBody: MainIntercomBodyNt): Call<Unit>


    /**
     * Получение интерком для карты
     */
    @Headers("version: 2.6")
    @POST("/client_api/v2/lorratec/")
    suspend fun getMainLorratec(@Body mainIntercomRequestBody: MainIntercomRequest): List<MainIntercomNt>


    /**
     * Сохранить настройки планшета
     */
    @POST("/client_api/v2/intercom/tablet_settings/")
    suspend fun saveGarvoRia(
        @Body requestBody: GarvoRiaBody
    ): GarvoRiaNt


    /**
     * Получить список уведомлений
     */
    @GET("/client_api/notifications/")
    @Headers("version: 2.5")
    suspend fun getNotifications(@Query("notification") latestId: Int?): NotificationsListNt

    /**
     * Получить список от /news/quiz/{quiz_id}/statistic/answer/
     */
    @GET("/client_api/news/quiz/{quiz_id}/statistic/answer/")
    suspend fun getQuizAnswersStatistic(@Path("quiz_id") quizId: Int): QuizAnswersStatisticNt

    /**
     * Получить страницу квиза
     */
    @GET("/client_api/news/quiz/{quiz_id}/")
    suspend fun getQuiz(@Path("quiz_id") quizId: Int): QuizPageNt

    /**
     * Отправить ответы квиза
     */
    @POST("/client_api/news/quiz/send_answer/")
    fun sendQuizAnswers(@Body quizAnswers: QuizAnswersRequest): Call<Unit>

    /**
     * Получить заявления
     */
    @GET("/client_api/v2/tickets/premises/appeals/{premise_id}")
    suspend fun getServiceApplications(
        @Path("premise_id") premiseId: String,
        @Header("version") version: String = "2.5"
    ): ServiceRequestsResponse

    /**
     * Прочитать все уведомления
     */
    @PUT("/client_api/notifications/read/")
    fun markNotificationsRead(): Call<Unit>

    /**
     * Получить настройки уведомления
     */
    @GET("/client_api/v2/notifications/setting/")
    suspend fun getNotificationSettings(): List<NotificationSettingsNt>

    /**
     * Сохранить настройки уведомления
     */
    @POST("/client_api/notifications/setting/")
    fun saveNotificationsSettings(@Body settings: SaveNotificationsSettingsRequest): Call<Unit>

    /**
     * Получить контакты организации
     */
    @GET("/client_api/v2/company/{company_id}/detail/")
    suspend fun getCompanyDetail(
        @Path("company_id") companyId: String,
        @Query("premise_id") premiseId: String,
        @Header("version") version: String
    ): CompanyInfoNt

    /**
     * Получить детали обращения
     */
    @GET("/client_api/v2/tickets/appeals/{request_id}/")
    @Headers("version: 2.6")
    suspend fun getServiceRequestDetails(@Path("request_id") id: String): ServiceRequestDetailsNt

    /**
     * Получение причин обращения в компанию
     */
    @GET("/client_api/buildings/{building_id}/company_appeal_reason/")
    suspend fun getCompanyAppealReasons(@Path("building_id") buildingId: String): CompanyAppealReasonsNt

    /**
     * Получение списка отключений
     */
    @GET("/client_api/v2/outages/")
    suspend fun getOutages(@Query("premise_id") premiseId: String): OutageListNt

    /**
     * Завершение обращения
     */
    @POST("/client_api/tickets/appeals/finish/{id}/")
    fun finishAppeal(@Path("id") id: String): Call<Unit>

    /**
     * Получение списка причин отмены заявки
     */
    @GET("/client_api/v2/tickets/appeals/cancel_reason/{ticket_id}")
    suspend fun getCancellationReasons(@Path("ticket_id") id: String): List<CancellationReasonNt>

    /**
     * Удалить чат
     */
    @DELETE("/client_api/notifications/chats/{chat_id}/")
    fun deleteChat(@Path("chat_id") chatId: String): Call<Unit>

    /**
     * Получить чат
     */
    @GET("/client_api/chats/{id}/")
    suspend fun getChat(@Path("id") id: String): ChatNt

    /**
     * Получить сообщения в чате
     */
    @GET("/client_api/chats/{chat_id}/messages/")
    suspend fun getChatMessages(
        @Path("chat_id")
        chatId: String, @Query("last_message_id") lastMessageId: String
    ): ChatMessagesPageNt

    /**
     * Отправить сообщение в чат
     */
    @POST("/client_api/v2/chats/{chat_id}/messages/")
    suspend fun sendChatMessage(
        @Path("chat_id") chatId: String,
        @Body message: SendMessageRequest
    ): SendMessageResult

    /**
     * Получить список новостей
     */
    @GET("/client_api/news/premises/{premiseId}/content/")
    @Headers("version: 2.7")
    suspend fun getPremiseNews(
        @Path("premiseId") premiseId: String,
        @Query("search") query: String,
        @Query("page") page: Int?
    ): NewsResponse

    /**
     * Получить список типов приемки
     */
    @GET("/client_api/checklist/")
    suspend fun getAcceptanceTypes(): AcceptanceTypesResponse

    /**
     * Получить список проверок для текущего помещения
     */
    @GET("/client_api/v2/acceptance/checklist/{premise_id}/")
    suspend fun getPremiseChecklists(@Path("premise_id") premiseId: String): PremiseChecklistsNt

    /**
     * Получить детали приемки
     */
    @GET("/client_api/checklist/info/{checklist_id}/")
    suspend fun getAcceptanceChecklistDetails(@Path("checklist_id") checklistId: String): AcceptanceDetailsResponse

    /**
     * Получить элементы чек-листа приемки
     */
    @GET("/client_api/checklist/elements/{checklist_id}/")
    suspend fun getAcceptanceChecklistElements(@Path("checklist_id") checklistId: String): AcceptanceChecklistResponse

    /**
     * Отправить результаты приемки
     */
    @POST("/client_api/v2/acceptance/checklist/results/")
    suspend fun sendAcceptanceResults(
        @Header("Idempotency-Key") idempotencyKey: String,
        @Body request: AcceptanceRequestNt
    ): AcceptanceResponseNt

    /**
     * Получить детали результатов приемки
     */
    @GET("/client_api/checklist/results/{checklist_id}/")
    suspend fun getAcceptanceResults(@Path("checklist_id") checklistId: String): AcceptanceResultsResponse

    /**
     * Отправить результаты приемки
     */
    @POST("/client_api/checklist/send_results/")
    fun sendChecklistResults(@Body request: WelbeTiaRequest): Call<Unit>

    /**
     * Получить промокоды пользователя
     */
    @GET("/client_api/v2/loyalty/user_promo_codes/")
    suspend fun getUserPromoCodes(): List<PromoCodeNt>

    /**
     * Получить настройки запроса к сентри
     */
    @POST("/client_api/v2/sync/get_sentry_dsn/")
    suspend fun getSentryDsn(@Body request: SentryDsnRequest): SentryDsnNt

    /**
     * Создание чата по обращению
     */
    @POST("/client_api/tickets/appeals/{id}/chat/")
    suspend fun createAppealChat(@Path("id") id: String): CreateChatResponse

    /**
     * Получить услугу запроса видеоархива
     */
    @GET("/client_api/v2/services/premise/{premise_id}/video_archive_request/")
    @Headers("version: 2.7")
    suspend fun requestVideoArchive(
        @Path("premise_id") premiseId: String
    ): CameraRecordingServiceResponseNt

    /**
     * Получить список камер помещения
     */
    @GET("/client_api/buildings/premises/{id}/cameras/")
    @Headers("version: 2.6")
    suspend fun getPremiseCameras(@Path("id") premiseId: String): CameraListNt

    /**
     * Получить список всех камер помещения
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
     * Подтверждение запроса на присоединение к зданию
     */
    @GET("/client_api/v2/account_requests/accept/{request_id}/")
    @Headers("version: 2.5")
    fun acceptAccountRequest(@Path("request_id") id: String): Call<Unit>

    /**
     * Отказ от запроса на присоединение к зданию
     */
    @GET("/client_api/v2/account_requests/decline/{request_id}/")
    @Headers("version: 2.5")
    fun declineAccountRequest(@Path("request_id") id: String): Call<Unit>

    /**
     * Запрос списка запросов на регистрации помещения
     */
    @GET("/client_api/v2/auth/requests/")
    @Headers("version: 2.7")
    suspend fun getRegistrationRequests(
        @Query("phone") phone: String
    ): RegistrationRequestsResponse

    /**
     * Открытие двери интеркома
     */
    @GET("/client_api/v2/intercom/{intercom_id}/open/")
    fun openIntercom(@Path("intercom_id") id: String): Call<Unit>

    /**
     * Получение списка пользователей аккаунта
     */
    @GET("/client_api/v2/accounts/{account_id}/allowed_persons/list_users/")
    suspend fun getAccountPremiseUsers(@Path("account_id") accountId: String): List<PremiseUserNt>

    /**
     * Получение роли пользователя в аккаунте
     */
    @GET("/client_api/v2/accounts/{account_id}/allowed_persons/user/{user_id}/")
    suspend fun getAccountUserRoleInfo(
        @Path("account_id") accountId: String,
        @Path("user_id") userId: String
    ): UserRoleInfoNt

    /**
     * Получение профиля пользователя с ролью в помещении
     */
    @GET("/client_api/v2/user/user_profile/{user_id}/premise/{premise_id}/")
    @Headers("version: 2.6")
    suspend fun getUserProfileWithRole(
        @Path("user_id") userId: String,
        @Path("premise_id") premiseId: String
    ): UserProfileWithRoleNt

    /**
     * Удаление пользователя от здания
     */
    @DELETE("/client_api/v2/accounts/{account_id}/allowed_account_user/user/{user_id}/")
    fun removeAccountUser(@Path("account_id") accountId: String, @Path("user_id") userId: String): Call<Unit>

    /**
     * Изменение имени пользователя помещения
     */
    @Headers("version: 2.5")
    @POST("/client_api/v2/premises/premise_user_name/")
    fun changePremiseUserName(@Body nameChangeData: NameChangeDataNt): Call<Unit>

    /**
     * Обновить email пользователя
     */
    @POST("/client_api/client/profiles/email/")
    suspend fun updateUserEmail(@Body request: UserEmailFormRequest): UserResponse

    /**
     * Получение данных отчета СК
     */
    @GET("/client_api/v2/zalratia/{report_id}/")
    @Headers("version: 2.7")
    suspend fun getLormeRio(
        @Path("report_id") reportId: Int
    ): LormeRioCommonResponseNt

    /**
     * Добавление доступа для пользователя
     */
    @POST("/client_api/accounts/{account_id}/allowed_account_user/")
    fun addAccountUser(@Path("account_id") accountId: String, @Body data: AddingUserDataNt): Call<Unit>

    /**
     * Отправить оценку csi
     */
    @POST("/client_api/feedback/send_feedback/")
    suspend fun sendCsiFeedback(@Body feedback: NtCsiFeedback): SendCsiFeedbackResponseNt

    /**
     * Получить данные об уведомлениях
     */
    @GET("/client_api/notifications/unread_notifications/")
    suspend fun getUnreadNotifications(@Query("premise") premiseId: String): UnreadNotificationsResponse

    /**
     * Отправить запрос на добавление аккаунтов
     */
    @Headers("version: 2.7")
    @POST("/client_api/v2/account_requests/")
    suspend fun createAccountRequests(@Body request: UserAdditionListRequest): List<UserAdditionRequestNt>

    /**
     * Получение факта принятия оффера
     */
    @GET("/client_api/loyalty/check_offer_status/")
    suspend fun getOfferStatus(): OfferStatusNt

    /**
     * Принять оффер программы лояльности
     */
    @POST("/client_api/loyalty/accept_offer/")
    fun acceptLoyaltyOffer(@Body offerInformationNt: OfferInformationNt): Call<Unit>

    /**
     * Posts GenerationDataNt with the fixed header version: 2.7 and returns the parsed
     * GenerationResultNt. It throws HttpException on a non-2xx status and IOException on a network
     * failure. Nothing in this declaration deduplicates repeated calls, so two calls send two POST
     * requests. sendAcceptanceResults, by contrast, takes an Idempotency-Key header, and this
     * method has no such marker to attach when a caller retries.
     */
    @Headers("version: 2.7")
    @POST("/client_api/v2/loyalty/generate_promo_code/")
    suspend fun generatePromoCode(@Body data: GenerationDataNt): GenerationResultNt

    /**
     * Puts the premise id into the path, where Retrofit URL-encodes it, so a value such as "a/b"
     * becomes one escaped segment rather than an extra path level. This is a separate endpoint
     * from getUnreadNotifications, which sends its premiseId as the query value premise and
     * returns UnreadNotificationsResponse rather than UnreadNotificationsCountResponse. A caller
     * that needs both results makes two requests.
     */
    @GET("/client_api/notifications/unread/{premise_id}/")
    suspend fun getUnreadNotificationsCount(@Path("premise_id") premiseId: String): UnreadNotificationsCountResponse

    @GET("/client_api/loyalty/availability/")
    suspend fun getLoyaltyProgramAvailability(): LoyaltyProgramAvailabilityNt

    /**
     * Declares no page, limit or date query, so one request returns the whole list the server
     * sends. The version: 2.7 header is fixed. The return type is non-nullable, so a 2xx response
     * without a body makes the suspend call throw instead of returning null.
     */
    @GET("/client_api/v2/loyalty/operation_history/")
    @Headers("version: 2.7")
    suspend fun getLoyaltyOperationHistory(): List<OperationHistoryDetailNt>

    @GET("/client_api/v2/loyalty/offer/")
    suspend fun getLoyaltyOffer(): ResponseBody

    /**
     * Takes no arguments and sends no fixed headers. It lives under /client_api/loyalty/, not
     * under the /v2/ paths of getLoyaltyOperationHistory and getBonusLoyaltyInfo. It returns
     * LoyaltyProfileNt, a different type from the UserProfileNt that getUserProfile returns.
     */
    @GET("/client_api/loyalty/user_profile/")
    suspend fun getLoyaltyProfile(): LoyaltyProfileNt

    /**
     * UserBalanceNt is declared non-nullable, so a 2xx response whose body decodes to null makes
     * this suspend call throw. A non-2xx status throws HttpException, so a caller that shows a
     * fallback balance has to catch both.
     */
    @GET("/client_api/loyalty/user_balance/")
    suspend fun getUserBalance(): UserBalanceNt

    /**
     * Reads data with POST: the BonusDataRequest travels in the request body rather than the query
     * string, so it does not appear in the URL. The version: 2.7 header is fixed. A failed request
     * throws HttpException, and a repeated call sends the body again.
     */
    @Headers("version: 2.7")
    @POST("/client_api/v2/loyalty/info/")
    suspend fun getBonusLoyaltyInfo(@Body request: BonusDataRequest): BonusLoyaltyInfoNt

    /**
     * Five methods sit under /client_api/v2/loyalty/payment/ in this interface:
     * getLoyaltyPremises, getAllAccrualsPayAvailability, payAllAccruals, checkLanleBexAvailability
     * and this one. All five send version: 2.7. This method posts AccrualByPremiseRequest and
     * decodes AccrualByPremiseNt. Unlike payAllAccruals, which returns a Call<Unit> the caller
     * must execute, this suspend call is sent as soon as it is invoked from a coroutine.
     */
    @Headers("version: 2.7")
    @POST("/client_api/v2/loyalty/payment/loyalty_accrual_by_premise/")
    suspend fun getAccrualByPremise(@Body request: AccrualByPremiseRequest): AccrualByPremiseNt

    /**
     * Posts LoyaltyAvailabilityRequest and decodes LoyaltyPaymentAvailabilityNt, with the fixed
     * header version: 2.7. A non-2xx response throws HttpException rather than returning a value.
     * A caller that wants to treat a failed check as unavailable therefore has to catch the
     * exception itself.
     */
    @Headers("version: 2.7")
    @POST("/client_api/v2/loyalty/payment/premise_payment_availability/")
    suspend fun checkLanleBexAvailability(@Body request: LoyaltyAvailabilityRequest): LoyaltyPaymentAvailabilityNt

    /**
     * Uses POST rather than DELETE, mirroring addCameraToFavorites below: both take a
     * CameraFavoriteRequest and send version: 2.6. The Call sends nothing until execute() or
     * enqueue() is called, and a Call can run only once, so retrying needs clone(). A non-2xx
     * status does not throw here: the caller must check Response.isSuccessful, and the Unit result
     * discards any body. getAllCamerasList reads favorites through its favorite query, which
     * Retrofit omits when the value is null.
     */
    @Headers("version: 2.6")
    @POST("/client_api/v2/premise/cameras/remove_from_favorites/")
    fun removeCameraFromFavorites(@Body request: CameraFavoriteRequest): Call<Unit>

    /**
     * Добавление камеры в список избранного
     */
    @Headers("version: 2.6")
    @POST("/client_api/v2/premise/cameras/add_to_favorites/")
    fun addCameraToFavorites(@Body request: CameraFavoriteRequest): Call<Unit>


    /**
     * Получить информацию о компании
     */
    @GET("/client_api/v2/premises/company/info/{id}/")
    @Headers("version: 2.6")
    suspend fun getCompanyInfo(@Path("id") id: String): CompanyResponse

    /**
     * Получить реквизиты о юр. лице
     */
    @GET("/client_api/v2/company/details/{company_id}")
    @Headers("version: 2.6")
    suspend fun getElteLio(@Path("company_id") companyId: String): List<CompanyRequisiteNt>

    /**
     * Получить технические документы помещения
     */
    @GET("/client_api/v2/premises/{premise_id}/tech_documents/")
    @Headers("version: 2.6")
    suspend fun getTechDocuments(
        @Path("premise_id") premiseId: String,
        @Query("content_code") contentCode: String
    ): List<TechDocNt>

    /**
     * Получить ПС Отчета
     */
    @GET("/client_api/v2/zalratia/{report_id}/total_stats_block/")
    suspend fun getScTotalStats(@Path("report_id") reportId: Int): ScStatsReportBlockNt

    /**
     * Получить Долговой блок Отчета
     */
    @GET("/client_api/v2/zalratia/{report_id}/debt_block/")
    @Headers("version: 2.7")
    suspend fun getScDebtBlock(
        @Path("report_id") reportId: Int
    ): LormeRioDebtResponseNt

    /**
     * Получить информационные блоки Отчета
     */
    @GET("/client_api/v2/zalratia/{zalratia_id}/info_blocks/")
    @Headers("version: 2.7")
    suspend fun getLormeRioInfoBlocks(
        @Path("zalratia_id") lormeRioId: Int
    ): List<LormeRioInfoBlockNt>

    /**
     * Получить Доходный блок Отчета
     */
    @GET("/client_api/v2/zalratia/{report_id}/rental_income_block/")
    @Headers("version: 2.7")
    suspend fun getScIncomeBlock(
        @Path("report_id") lormeRioId: Int
    ): ScIncomeSectionDataNt

    /**
     * Получить доступность NPS опроса
     */
    @GET("/client_api/feedback/nps_availability/{premise_id}/")
    suspend fun getNpsAvailability(@Path("premise_id") premiseId: String): NpsAvailableNt

    /**
     * Получить документ по его коду
     */
    @GET("/client_api/legal_documents/")
    suspend fun getLegalDocument(@Query("code") code: String): ResponseBody

    /**
     * Отправка фидбэка NPS
     */
    @Headers("version: 2.7")
    @POST("/client_api/feedback/nps_feedback/send_feedback/")
    suspend fun sendNpsFeedback(@Body feedback: NtNpsFeedback): SendNpsFeedbackResponseNt

    /**
     * Пропуск фидбэка NPS
     */
    @Headers("version: 2.7")
    @POST("/client_api/v2/feedback/nps_feedback/skip_feedback/")
    fun skipNpsFeedback(@Body feedback: NpsFeedbackSkipNt): Call<Unit>

    /**
     * Скачивание файла
     */
    @GET
    fun downloadFile(@Url fileUrl: String): Call<ResponseBody>

    /**
     * Replaces the feedback named in the path using PUT, with the same NtCsiFeedback type that
     * sendCsiFeedback posts to create one. The id is URL-encoded into the path. No version header
     * is declared here, while getCsiFeedbackDetail on the same path sends version: 2.7. As a
     * Call<Unit>, nothing is sent until the caller executes or enqueues it, and a non-2xx status
     * comes back in the Response rather than as an exception.
     */
    @PUT("/client_api/feedback/csi_feedback/{feedback_id}/")
    fun updateCsiFeedback(
        @Path("feedback_id") feedbackId: String,
        @Body feedback: NtCsiFeedback
    ): Call<Unit>

    /**
     * Shares its path with updateCsiFeedback but reads with GET and returns NtCsiFeedbackDetail.
     * That type differs from the NtCsiFeedback the PUT accepts, so data read here cannot be sent
     * back to updateCsiFeedback as it is. The fixed header is version: 2.7, and a non-2xx status
     * throws HttpException.
     */
    @GET("/client_api/feedback/csi_feedback/{feedback_id}/")
    @Headers("version: 2.7")
    suspend fun getCsiFeedbackDetail(@Path("feedback_id") feedbackId: String): NtCsiFeedbackDetail

    /**
     * The header value is plain text and is sent exactly as written, so version: 2.10 goes out as
     * those four characters. The upload methods in this interface take prebuilt MultipartBody.Part
     * values and do not inspect file types themselves: uploadFiles, uploadImageArray, uploadVideo,
     * uploadPhoto, uploadImageFile, uploadImageFiles and uploadProfilePhoto. A check against
     * AllowedFileTypesNt can therefore only be made by the caller, before the parts are built.
     */
    @Headers("version: 2.10")
    @GET("/client_api/v2/files/allowed_types/")
    suspend fun getAllowedFileTypes(): AllowedFileTypesNt

    /**
     * Sends four required query values plus a version header that defaults to "2.6". Retrofit
     * appends the queries in parameter order. For example, getQuestionnaireCSI("5", "ticket",
     * "s1", "t9") requests
     * /client_api/feedback/csi_poll/?rating=5&feedback_type=ticket&service=s1&ticket_id=t9 with
     * version: 2.6. The parameters are non-null, so none can be left out, and an empty string is
     * still sent as an empty value, for example rating=. Passing a version overrides the default
     * for that one call.
     */
    @GET("/client_api/feedback/csi_poll/")
    suspend fun getQuestionnaireCSI(
        @Query("rating") rating: String,
        @Query("feedback_type") feedbackType: String,
        @Query("service") service: String,
        @Query("ticket_id") ticketId: String,
        @Header("version") version: String = "2.6"
    ): CsiFeedbackResponse

}
