/*
 * Declares the backend's HTTP API as a Retrofit interface, and RetrofitWebService builds the
 * single implementation against its base URL and hands it out through getService(). Every method
 * is a POST whose path resolves relative to that base URL. Each method returns a Call that sends
 * nothing until the caller runs execute() or enqueue() on it, once. Arguments use one of three
 * encodings: @Body objects become JSON through the Gson converter, @Field values go as a
 * URL-encoded form, and @Part values go as multipart. Many endpoints decode into StatusResponse,
 * so for those callers only get its status number.
 */
package com.dravitix.markin.webservice

import com.dravitix.markin.webservice.request.ChangePasswordRequest
import com.dravitix.markin.webservice.request.CompaniesRequest
import com.dravitix.markin.webservice.request.ComplainRequest
import com.dravitix.markin.webservice.request.DeleteAllMessageRequest
import com.dravitix.markin.webservice.request.DeleteMessageRequest
import com.dravitix.markin.webservice.request.FirebaseNotificationRequest
import com.dravitix.markin.webservice.request.GetCompaniesRequest
import com.dravitix.markin.webservice.request.LoginRequest
import com.dravitix.markin.webservice.request.MessagesRequest
import com.dravitix.markin.webservice.request.RateCompanyRequest
import com.dravitix.markin.webservice.request.RegistrationRequest
import com.dravitix.markin.webservice.request.UpdatePasswordRequest
import com.dravitix.markin.webservice.request.UpdateProfileCompany
import com.dravitix.markin.webservice.request.UpdateProfileRequest
import com.dravitix.markin.webservice.request.ValidateCodeRequest
import com.dravitix.markin.webservice.response.AboutUSResponse
import com.dravitix.markin.webservice.response.AdsResponse
import com.dravitix.markin.webservice.response.CityResponse
import com.dravitix.markin.webservice.response.CompanyInfoResponse
import com.dravitix.markin.webservice.response.CompanyResponse
import com.dravitix.markin.webservice.response.ContactUsResponse
import com.dravitix.markin.webservice.response.DescriptionResponse
import com.dravitix.markin.webservice.response.IndustriesResponse
import com.dravitix.markin.webservice.response.LoginResponse
import com.dravitix.markin.webservice.response.MessageResponse
import com.dravitix.markin.webservice.response.PhoneCodesResponse
import com.dravitix.markin.webservice.response.TermsResponse
import com.dravitix.markin.webservice.response.UnseenMessageResponse
import com.dravitix.markin.webservice.response.UpdateProfileResponse
import com.dravitix.markin.webservice.response.ValidateCodeResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface RetrofitService {

    /**
     * Gson writes the request object as the JSON body, and the default Gson setup omits fields
     * that are null.
     */
    @POST("register")
    fun createRegister(@Body registrationRequest: RegistrationRequest): Call<StatusResponse>

    @POST("login")
    fun createLogin(@Body loginRequest: LoginRequest): Call<LoginResponse>

    @FormUrlEncoded
    @POST("resendCode")
    fun createResendCode(@Field("phone") phone: String): Call<StatusResponse>

    @POST("validateCode")
    fun createValidateCode(@Body validateCodeRequest: ValidateCodeRequest): Call<ValidateCodeResponse>

    /**
     * The same one-field lang form is posted to aboutUs, policyTerms, cities, descriptions and
     * industries, and each decodes into its own response type.
     */
    @FormUrlEncoded
    @POST("aboutUs")
    fun createAboutUs(@Field("lang") lang: String): Call<AboutUSResponse>

    @FormUrlEncoded
    @POST("policyTerms")
    fun createTerms(@Field("lang") lang: String): Call<TermsResponse>

    @FormUrlEncoded
    @POST("cities")
    fun createCities(@Field("lang") lang: String): Call<CityResponse>

    @FormUrlEncoded
    @POST("forgetPassword")
    fun createForgetPassword(@Field("phone") phone: String): Call<StatusResponse>

    @POST("changePassword")
    fun createChangePassword(@Body changePasswordRequest: ChangePasswordRequest): Call<StatusResponse>

    /**
     * Named parts must be RequestBody. The unnamed logo and images must be MultipartBody.Part,
     * because those parts carry their own headers and file names. Retrofit skips a null part, so a
     * missing logo, keyword or image list just leaves that part out. A non-null images list adds
     * one part per element, in list order.
     */
    @Multipart
    @POST("companyRegistration")
    fun createCompanyRegistration(@Part("apiToken") apiToken: RequestBody
                                  , @Part logo: MultipartBody.Part?
                                  , @Part("name") name: RequestBody
                                  , @Part("phone") phone: RequestBody
                                  , @Part("email") email: RequestBody
                                  , @Part("type") type: RequestBody
                                  , @Part("latitude") latitude: RequestBody
                                  , @Part("longitude") longitude: RequestBody
                                  , @Part("about") about: RequestBody
                                  , @Part("cityId") cityId: RequestBody
                                  , @Part("industryId") industryId: RequestBody
                                  , @Part("descriptionId") descriptionId: RequestBody
                                  , @Part("keyword1") keyword1: RequestBody?
                                  , @Part("keyword2") keyword2: RequestBody?
                                  , @Part("keyword3") keyword3: RequestBody?
                                  , @Part("keyword4") keyword4: RequestBody?
                                  , @Part("keyword5") keyword5: RequestBody?
                                  , @Part images: List<MultipartBody.Part>?
    ): Call<StatusResponse>

    /**
     * The Int is turned into text with toString, so companyId 42 goes as companyId=42.
     */
    @FormUrlEncoded
    @POST("companyInfo")
    fun createCompanyInfo(@Field("companyId") companyId: Int): Call<CompanyInfoResponse>

    @POST("updateCompany")
    fun createUpdateCompany(@Body updateProfileCompany: UpdateProfileCompany): Call<UpdateProfileResponse>

    @POST("updateProfile")
    fun createUpdateProfile(@Body updateProfileRequest: UpdateProfileRequest): Call<StatusResponse>

    @POST("updatePassword")
    fun createUpdatePassword(@Body updatePasswordRequest: UpdatePasswordRequest): Call<StatusResponse>

    @POST("complain")
    fun createComplain(@Body complainRequest: ComplainRequest): Call<StatusResponse>

    /**
     * With no body parameter, Retrofit still sends this POST, with an empty body. The same holds
     * for contactUs and ads.
     */
    @POST("phoneCodes")
    fun createPhoneCodes(): Call<PhoneCodesResponse>

    @POST("contactUs")
    fun createContactUs(): Call<ContactUsResponse>

    /**
     * The apiToken travels as a plain form field, not a header. The same holds for appShare and
     * adClicked.
     */
    @FormUrlEncoded
    @POST("unseenMessages")
    fun createUnseenMessages(@Field("apiToken") apiToken: String): Call<UnseenMessageResponse>

    @FormUrlEncoded
    @POST("appShare")
    fun createAppShare(@Field("apiToken") apiToken: String): Call<StatusResponse>

    @POST("ads")
    fun createAds(): Call<AdsResponse>

    @FormUrlEncoded
    @POST("adClicked")
    fun createAdClicked(@Field("apiToken") apiToken: String): Call<StatusResponse>

    @FormUrlEncoded
    @POST("descriptions")
    fun createDescription(@Field("lang") lang: String): Call<DescriptionResponse>

    @FormUrlEncoded
    @POST("industries")
    fun createIndustries(@Field("lang") lang: String): Call<IndustriesResponse>

    /**
     * companies and getCompanies both decode into CompanyResponse but take different request
     * bodies, so one cannot stand in for the other.
     */
    @POST("companies")
    fun createCompanies(@Body companyRequest: CompaniesRequest): Call<CompanyResponse>

    @POST("getCompanies")
    fun getCompanies(@Body companyRequest: GetCompaniesRequest): Call<CompanyResponse>

    @POST("messages")
    fun createMessages(@Body messagesRequest: MessagesRequest): Call<MessageResponse>

    @POST("deleteMessage")
    fun createDeleteMessage(@Body deleteMessageRequest: DeleteMessageRequest): Call<StatusResponse>

    @POST("deleteAllMessage")
    fun createDeleteAllMessages(@Body deleteAllMessage: DeleteAllMessageRequest): Call<StatusResponse>

    @POST("notificationRegistration")
    fun createFireBaseNotification(@Body firebaseNotificationRequest: FirebaseNotificationRequest): Call<StatusResponse>

    @POST("rateCompany")
    fun createRateCompany(@Body rateCompanyRequest: RateCompanyRequest): Call<StatusResponse>

}
