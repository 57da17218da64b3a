/*
 * Retrofit call fetching builder service questions, with version header 2.7 and no parameters.
 */
package premium.api

import com.beldevia.feature.screens.main.premium.data.model.network.ServiceNt
import retrofit2.http.GET
import retrofit2.http.Headers

interface ServiceQuestionApi {
    // Вопросы
    @GET("/client_api/v2/services/builder/question/")
    @Headers("version: 2.7")
    suspend fun getBuilderQuestions(): ServiceNt
}
