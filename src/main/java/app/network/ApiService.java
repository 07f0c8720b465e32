package app.network;

import app.model.ApiResponse;

import h.b.d_2;
import h.b.j;
import h.b.m;
import h.b.o;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Every call returns a list of ApiResponse, even the save calls.
 */
public interface ApiService {


    @d_2
    @m("getData.php")
    h.b_2<ArrayList<ApiResponse>> getData(@h.b.b_2("data") String data);

    @d_2
    @m("saveVideoLink.php")
    h.b_2<ArrayList<ApiResponse>> saveVideoLink(@h.b.b_2("video_name") String videoName,
                                                @h.b.b_2("video_link") String videoLink);

    @d_2
    @m("saveAppLink.php")
    h.b_2<ArrayList<ApiResponse>> saveAppLink(@h.b.b_2("image") String imageUrl,
                                              @h.b.b_2("app_name") String appName,
                                              @h.b.b_2("app_link") String appLink);

    @m("getVideoData.php")
    @d_2
    h.b_2<ArrayList<ApiResponse>> getVideoData(@h.b.b_2("data") String data);

    @j
    @m("upload_img_appranker.php")
    h.b_2<ArrayList<ApiResponse>> uploadImage(@o MultipartBody.Part image,
                                              @o("file_name") RequestBody fileName,
                                              @o("file_link") RequestBody fileLink);

}
