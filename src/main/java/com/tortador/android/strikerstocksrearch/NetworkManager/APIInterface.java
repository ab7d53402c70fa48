/*
 * Declares the app's REST calls as a Retrofit service interface. Each method maps to a path
 * relative to the Retrofit base URL and returns an unexecuted Call, which callers run with execute
 * or enqueue; the reply is parsed into one of the model classes. Text-only requests use
 * form-url-encoded bodies built from @Field values. Uploads use multipart bodies, where each file
 * travels as a MultipartBody.Part beside a RequestBody sent under its own part name. Keys for the
 * user differ between endpoints (userid, uid, user_id), so copy each key as written for its
 * endpoint instead of assuming it from another method.
 */
package com.tortador.android.strikerstocksrearch.NetworkManager;

import com.tortador.android.strikerstocksrearch.model.Aboutus_model;
import com.tortador.android.strikerstocksrearch.model.Apply_model;
import com.tortador.android.strikerstocksrearch.model.Category_model;
import com.tortador.android.strikerstocksrearch.model.Contact_model;
import com.tortador.android.strikerstocksrearch.model.Country_model;
import com.tortador.android.strikerstocksrearch.model.Invoice_model;
import com.tortador.android.strikerstocksrearch.model.MyTips_model;
import com.tortador.android.strikerstocksrearch.model.Opening_model;
import com.tortador.android.strikerstocksrearch.model.Pastperformance_model;
import com.tortador.android.strikerstocksrearch.model.Payment_model;
import com.tortador.android.strikerstocksrearch.model.Risk_model;
import com.tortador.android.strikerstocksrearch.model.Serv_cat_model;
import com.tortador.android.strikerstocksrearch.model.Serv_me_model;
import com.tortador.android.strikerstocksrearch.model.Service_model;
import com.tortador.android.strikerstocksrearch.model.Signup_model;
import com.tortador.android.strikerstocksrearch.model.Tnc_model;
import com.tortador.android.strikerstocksrearch.model.Upload_model;
import com.tortador.android.strikerstocksrearch.model.UserProfile_model;
import com.tortador.android.strikerstocksrearch.model.complaint_model;
import com.tortador.android.strikerstocksrearch.model.overview_model;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit generates the implementation at runtime through Retrofit.create, so the methods carry
 * only annotations and have no bodies.
 */
public interface APIInterface {

    /**
     * Arguments are sent under the annotated keys. All six are Strings, so swapping two arguments
     * at a call site still compiles and sends values under the wrong keys. Retrofit leaves a null
     * argument out of the form body.
     */
    @FormUrlEncoded
    @POST("signup")
    Call<Signup_model> getSignUp(@Field("email") String email,
                                 @Field("mobile") String mobile,
                                 @Field("name") String name,
                                 @Field("device_id") String device_id,
                                 @Field("city") String city,
                                 @Field("services") String services
    );

    /**
     * Login sends username, password and device_id as a form body and, like signup and the OTP
     * calls below, parses the reply as Signup_model.
     */
    @FormUrlEncoded
    @POST("login")
    Call<Signup_model> getLogin(@Field("username") String username,
                                @Field("password") String password,
                                @Field("device_id") String device_id);

    /**
     * verifyotp pairs the code with a userid, while resendotp below sends only the userid.
     */
    @FormUrlEncoded
    @POST("verifyotp")
    Call<Signup_model> getOtp(@Field("otp") String otp,
                              @Field("userid") String userid);

    @FormUrlEncoded
    @POST("resendotp")
    Call<Signup_model> getResend(@Field("userid") String userid);

    /**
     * forgotpassword and resetpassword are both keyed by mobile number; resetpassword also carries
     * the otp and the new password.
     */
    @FormUrlEncoded
    @POST("forgotpassword")
    Call<Signup_model> getForgot(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("resetpassword")
    Call<Signup_model> getReset(@Field("otp") String otp,
                                @Field("newpassword") String newpassword,
                                @Field("mobile") String mobile);

    /**
     * The contactus path is used twice: this POST submits a form, and the GET below fetches into
     * Contact_model.
     */
    @FormUrlEncoded
    @POST("contactus")
    Call<Signup_model> getContact(@Field("first_name") String first_name,
                                  @Field("email") String email,
                                  @Field("mobile") String mobile,
                                  @Field("comment") String comment);

    @GET("contactus")
    Call<Contact_model> getContactInfo();

    /**
     * These three lookups each send only the userid and differ only by path and response model.
     */
    @FormUrlEncoded
    @POST("userprofile")
    Call<UserProfile_model> getuserprofile(@Field("userid") String userid);

    @FormUrlEncoded
    @POST("clientinvoice")
    Call<Invoice_model> getInvoice(@Field("userid") String userid);

    @FormUrlEncoded
    @POST("todaytips")
    Call<MyTips_model> getTips(@Field("userid") String userid);

    /**
     * Plain GETs with no parameters, each parsed into its own model type.
     */
    @GET("aboutus")
    Call<Aboutus_model> getAbout();

    @GET("categories")
    Call<Category_model> getCategory();

    @GET("countries")
    Call<Country_model> getCountry();

    @GET("services")
    Call<Service_model> getService();

    /**
     * Sends a single id field to serviceofcat and parses the reply as Serv_cat_model.
     */
    @FormUrlEncoded
    @POST("serviceofcat")
    Call<Serv_cat_model> getSubCategory(@Field("id") String id);

    @FormUrlEncoded
    @POST("fillminirisk")
    Call<Signup_model> getMiniRisk(@Field("uid") String uid,
                                   @Field("age") String age,
                                   @Field("income_annual") String income,
                                   @Field("investment_amount") String capital,
                                   @Field("investment_objective") String objective,
                                   @Field("debt") String debt,
                                   @Field("deposit") String deposit,
                                   @Field("market_dis") String trading);

    /**
     * Twenty-four string fields: uid, four client fields, ques_1 to ques_18 and total_score.
     * Arguments r1 to r18 map by position to ques_1 to ques_18, so answers passed out of order
     * land under the wrong question keys. The score is sent as the caller gives it, and nothing
     * here checks it against the answers.
     */
    @FormUrlEncoded
    @POST("risksave")
    Call<Signup_model> getRiskForm(@Field("uid") String uid,
                                   @Field("client_name") String name,
                                   @Field("mobile") String mobile,
                                   @Field("service") String service,
                                   @Field("email") String email,
                                   @Field("ques_1") String r1,
                                   @Field("ques_2") String r2,
                                   @Field("ques_3") String r3,
                                   @Field("ques_4") String r4,
                                   @Field("ques_5") String r5,
                                   @Field("ques_6") String r6,
                                   @Field("ques_7") String r7,
                                   @Field("ques_8") String r8,
                                   @Field("ques_9") String r9,
                                   @Field("ques_10") String r10,
                                   @Field("ques_11") String r11,
                                   @Field("ques_12") String r12,
                                   @Field("ques_13") String r13,
                                   @Field("ques_14") String r14,
                                   @Field("ques_15") String r15,
                                   @Field("ques_16") String r16,
                                   @Field("ques_17") String r17,
                                   @Field("ques_18") String r18,
                                   @Field("total_score") String score
    );

    /**
     * Same 24 keys in the same order as getRiskForm, posted to updaterisk instead of risksave, so
     * callers can pass one argument list to either method.
     */
    @FormUrlEncoded
    @POST("updaterisk")
    Call<Signup_model> getUpdateRisk(@Field("uid") String uid,
                                     @Field("client_name") String name,
                                     @Field("mobile") String mobile,
                                     @Field("service") String service,
                                     @Field("email") String email,
                                     @Field("ques_1") String r1,
                                     @Field("ques_2") String r2,
                                     @Field("ques_3") String r3,
                                     @Field("ques_4") String r4,
                                     @Field("ques_5") String r5,
                                     @Field("ques_6") String r6,
                                     @Field("ques_7") String r7,
                                     @Field("ques_8") String r8,
                                     @Field("ques_9") String r9,
                                     @Field("ques_10") String r10,
                                     @Field("ques_11") String r11,
                                     @Field("ques_12") String r12,
                                     @Field("ques_13") String r13,
                                     @Field("ques_14") String r14,
                                     @Field("ques_15") String r15,
                                     @Field("ques_16") String r16,
                                     @Field("ques_17") String r17,
                                     @Field("ques_18") String r18,
                                     @Field("total_score") String score
    );

    @FormUrlEncoded
    @POST("bankdetailform")
    Call<Signup_model> getBankForm(@Field("mobile") String mobile,
                                   @Field("bankid") String bankid,
                                   @Field("name") String name
    );

    @POST("kycsave")
    @Multipart
    Call<Signup_model> getKycIndividual(@Part MultipartBody.Part ckyc,@Part("document") RequestBody filename,
                                        @Part MultipartBody.Part user_doc_sign,@Part("signature") RequestBody filename1,
                                        @Part MultipartBody.Part photo,@Part("photo") RequestBody filename2,
                                        @Part MultipartBody.Part pan_doc,@Part("pandoc") RequestBody filename3,
                                        @Part MultipartBody.Part adhar_front,@Part("adhar_front") RequestBody filename4,
                                        @Part MultipartBody.Part adhar_back, @Part("adhar_back") RequestBody filename5,
                                        @Part MultipartBody.Part voterid,@Part("voter_id") RequestBody filename6,
                                        @Part("clientid") RequestBody clientid,
                                        @Part("name") RequestBody name,
                                        @Part("father_name") RequestBody father_name,
                                        @Part("gender") RequestBody gender,
                                        @Part("marital") RequestBody marital,
                                        @Part("bday") RequestBody bday,
                                        @Part("nationality") RequestBody nationality,
                                        @Part("resident_status") RequestBody resident_status,
                                        @Part("pancard") RequestBody pancard,
                                        @Part("uid") RequestBody uid,
                                        @Part("add_proof") RequestBody add_proof,
                                        @Part("address") RequestBody address,
                                        @Part("city") RequestBody city,
                                        @Part("pin") RequestBody pin,
                                        @Part("state") RequestBody state,
                                        @Part("country") RequestBody country,
                                        @Part("tel_off") RequestBody tel_off,
                                        @Part("tel_res") RequestBody tel_res,
                                        @Part("mobile") RequestBody mobile,
                                        @Part("fax") RequestBody fax,
                                        @Part("email") RequestBody email,
                                        @Part("add_proof2") RequestBody add_proof2,
                                        @Part("c_add") RequestBody c_add,
                                        @Part("city2") RequestBody city2,
                                        @Part("pin2") RequestBody pin2,
                                        @Part("state2") RequestBody state2,
                                        @Part("country2") RequestBody country2,
                                        @Part("add_prf2") RequestBody add_prf2,
                                        @Part("income") RequestBody income,
                                        @Part("net_amount") RequestBody net_amount,
                                        @Part("net_date") RequestBody net_date,
                                        @Part("occupation") RequestBody occupation,
                                        @Part("authorized") RequestBody authorized,
                                        @Part("info") RequestBody info
    );

    @GET("current_opening")
    Call<Opening_model> getOpening();

    /**
     * Resume upload: the file part comes first, then the text parts. The parameter profession is
     * sent as apply_for and exp as experience.
     */
    @Multipart
    @POST("applyhere")
    Call<Apply_model> getApply(@Part MultipartBody.Part resume,@Part("resume") RequestBody filename,
                               @Part("name") RequestBody name,
                               @Part("email") RequestBody email,
                               @Part("mobile") RequestBody mobile,
                               @Part("apply_for") RequestBody profession,
                               @Part("experience") RequestBody exp
    );

    @FormUrlEncoded
    @POST("viewrisk")
    Call<Risk_model> getViewRisk(@Field("userid")String userid);

    /**
     * The terms are fetched with a GET; agreeToTerms below posts only the userid and parses the
     * reply as Signup_model.
     */
    @GET("tandc")
    Call<Tnc_model>gettnc();

    @FormUrlEncoded
    @POST("agreeToTerms")
    Call<Signup_model> gettncresponse(@Field("userid")String userid);

    @GET("bankdetails")
    Call<Payment_model> getBankDetails();

    /**
     * This endpoint takes the key user_id, not the userid used by most others, plus the chosen
     * service.
     */
    @FormUrlEncoded
    @POST("freetrial")
    Call<Signup_model> getFreeTrial(@Field("user_id") String userid,
                                    @Field("service") String service);

    /**
     * userid goes as a text part ahead of the image. Retrofit writes parts in parameter order, so
     * the body holds userid, then the file, then the "file" text part.
     */
    @Multipart
    @POST("uploadprofile")
    Call<Signup_model> getimage(@Part("userid") RequestBody userid,@Part MultipartBody.Part files,@Part("file") RequestBody filename);

    @POST("getuploadprofile")
    @FormUrlEncoded
    Call<Signup_model> getviewimage(@Field("userid")String userid);

    @GET("webservices")
    Call<Serv_me_model> getMesServices();

    /**
     * tracksheets and reports both parse into Pastperformance_model, so the two replies must share
     * one shape.
     */
    @GET("tracksheets")
    Call<Pastperformance_model> getPastperformance();

    @GET("reports")
    Call<Pastperformance_model> getReport();

    @Multipart
    @POST("complaint")
    Call<complaint_model>getcomplaint(@Part("name")RequestBody name,@Part("email")RequestBody email,@Part("mobile") RequestBody mobile, @Part("complain") RequestBody complain);

    @GET("career_content")
    Call<overview_model>getcontent();

    /**
     * Nine file slots, each followed by a RequestBody under its annotated name, then the userid
     * and type text parts. The voter slot's text part is named voterid here, while
     * getKycIndividual uses voter_id, so the two calls need different keys for that slot.
     */
    @Multipart
    @POST("uploadkyc")
    Call<Upload_model> getUploadKyc( @Part MultipartBody.Part file,@Part("kycfile") RequestBody type,
                                     @Part MultipartBody.Part signature,@Part("signature") RequestBody sign,
                                     @Part MultipartBody.Part photo,@Part("photo") RequestBody photos,
                                     @Part MultipartBody.Part pandoc,@Part("pandoc") RequestBody pan,
                                     @Part MultipartBody.Part adhar_front,@Part("adhar_front") RequestBody aF,
                                     @Part MultipartBody.Part adhar_back,@Part("adhar_back") RequestBody aB,
                                     @Part MultipartBody.Part voterid,@Part("voterid") RequestBody vtr,
                                     @Part MultipartBody.Part document,@Part("document") RequestBody doc,
                                     @Part MultipartBody.Part kra,@Part("kra") RequestBody kra1,
                                     @Part("userid") RequestBody userid,@Part("type") RequestBody types);
    /**
     * Sends the userid as a form field to downloadkycpdf; the reply is parsed as Signup_model, not
     * read as a file stream.
     */
    @POST("downloadkycpdf")
    @FormUrlEncoded
    Call<Signup_model>getViewKyc(@Field("userid")String userid);
}
