/*
 * Declares two Retrofit POSTs that send field data for formula calculation, one for logbooks and
 * one for checklists, and both read back the same FormulaResultResponse. Both use absolute URLs
 * and the caller's Authorization header value.
 */
package ru.prilatia.quality.mobile.core.data.network.api

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import ru.prilatia.quality.mobile.core.data.network.data.checklist.edit.request.PostFieldsForChecklistFormulaRequest
import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.request.PostFieldsForLogbookFormulaRequest
import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response.FormulaResultResponse

interface FormulaCalculationApi {

    @POST("https://app.inspect-service.example" + POST_LOGBOOK_FORMULA_CALCULATE)
    suspend fun postFieldForLogbookCalculateFormula(
        @Header("Authorization") authToken: String,
        @Body postFieldsForFormulaRequest: PostFieldsForLogbookFormulaRequest,
    ): FormulaResultResponse

    /**
     * The checklist endpoint adds a checklist segment to the logbook path and takes
     * PostFieldsForChecklistFormulaRequest instead of the logbook request type, while the reply
     * type stays the same.
     */
    @POST("https://app.inspect-service.example" + POST_CHECKLIST_FORMULA_CALCULATE)
    suspend fun postFieldForChecklistCalculateFormula(
        @Header("Authorization") authToken: String,
        @Body postFieldsForFormulaRequest: PostFieldsForChecklistFormulaRequest,
    ): FormulaResultResponse

    private companion object {
        const val POST_LOGBOOK_FORMULA_CALCULATE = "/api/v1/formula/calculate"
        const val POST_CHECKLIST_FORMULA_CALCULATE = "/api/v1/checklist/formula/calculate"
    }
}
