/*
 * Declares the backend endpoints as Retrofit calls. Each call posts form fields or multipart parts
 * to a PHP script relative to ApiClient's base URL and parses the JSON array it gets back into a
 * list of ApiResponse. Calls come from the Retrofit returned by ApiClient.getRetrofit and run
 * through enqueue or execute.
 */
package app.network;

import app.model.ApiResponse;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {


    @FormUrlEncoded
    @POST("getData.php")
    Call<ArrayList<ApiResponse>> getData(@Field("data") String data);

    @FormUrlEncoded
    @POST("saveVideoLink.php")
    Call<ArrayList<ApiResponse>> saveVideoLink(@Field("video_name") String videoName,
                                               @Field("video_link") String videoLink);

    @FormUrlEncoded
    @POST("saveAppLink.php")
    Call<ArrayList<ApiResponse>> saveAppLink(@Field("image") String imageUrl,
                                             @Field("app_name") String appName,
                                             @Field("app_link") String appLink);

    @POST("getVideoData.php")
    @FormUrlEncoded
    Call<ArrayList<ApiResponse>> getVideoData(@Field("data") String data);

    /**
     * The file goes as a prebuilt part, while file_name and file_link go as RequestBody parts, so
     * they are sent as named text parts of the multipart body.
     */
    @Multipart
    @POST("upload_img_appranker.php")
    Call<ArrayList<ApiResponse>> uploadImage(@Part MultipartBody.Part image,
                                             @Part("file_name") RequestBody fileName,
                                             @Part("file_link") RequestBody fileLink);

}
