package app.model;

import c.c.d.a.a_2;
import c.c.d.a.c_2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One class serves as both item and envelope: data holds a list of the same type, so entries can
 * nest. Being Serializable, a whole tree can go through Java serialization.
 */
public class ApiResponse implements Serializable {
    @a_2
    @c_2("success")
    private boolean success;
    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("video_name")
    private String videoName;
    @a_2
    @c_2("data")
    private ArrayList<ApiResponse> data;
    @a_2
    @c_2("code")
    private String code;
    /**
     * The only field without the annotation pair. It is filled through setExtra, and
     * PointsDatabase stores it as used_points.
     */
    private String extra;
    @a_2
    @c_2("id")
    private String id;
    /**
     * Points arrive as text, so any arithmetic first needs parsing, which fails on non-numeric
     * values.
     */
    @a_2
    @c_2("points")
    private String points;
    @a_2
    @c_2("app_name")
    private String appName;
    @a_2
    @c_2("app_link")
    private String appLink;
    @a_2
    @c_2("video_link")
    private String videoLink;
    @a_2
    @c_2("image")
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
