/*
 * Holds one JSON object from the backend for Gson, mapping snake_case keys such as video_name and
 * app_link to fields. The same type serves both as a list element, which every ApiService call
 * returns, and as a wrapper whose data field nests further instances. Only id, points and extra
 * have setters, so those can be changed locally before the object goes to PointsDatabase's update
 * methods.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ApiResponse implements Serializable {
    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("video_name")
    private String videoName;
    @Expose
    @SerializedName("data")
    private ArrayList<ApiResponse> data;
    @Expose
    @SerializedName("code")
    private String code;
    /**
     * Has no Expose or SerializedName annotation; the Gson built in ApiClient does not filter by
     * Expose, so this field maps by its own name, and PointsDatabase stores it as the used-points
     * value.
     */
    private String extra;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("points")
    private String points;
    @Expose
    @SerializedName("app_name")
    private String appName;
    @Expose
    @SerializedName("app_link")
    private String appLink;
    @Expose
    @SerializedName("video_link")
    private String videoLink;
    @Expose
    @SerializedName("image")
    private String image;

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getPoints() {
        return points;
    }

    public String getAppLink() {
        return appLink;
    }

    public String getAppName() {
        return appName;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getCode() {
        return code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public ArrayList<ApiResponse> getData() {
        return data;
    }

    public String getImage() {
        return image;
    }

    public String getExtra() {
        return extra;
    }
}
