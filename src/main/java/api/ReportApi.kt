/*
 * Multipart report upload on the signed report host; each text field is a separate RequestBody
 * part, and the file part carries its own name and headers.
 */
package api

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ReportApi {
    /** A null part is left out of the request. */
    @Multipart
    @POST("report/submit")
    suspend fun submitReport(
            @Part("userId") userId: RequestBody?,
            @Part("resourceType") resourceType: RequestBody?,
            @Part("resourceId") resourceId: RequestBody?,
            @Part("resourceConfig") resourceConfig: RequestBody?,
            @Part file: MultipartBody.Part?
    )
}
