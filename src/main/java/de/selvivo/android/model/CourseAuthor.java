/*
 * Maps author JSON with Gson and is not a RealmObject. uId reads from "uid" or the alternate "id".
 * Only name, imageUrl and universityInfo have getters.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.PrimaryKey;

public class CourseAuthor {

    @PrimaryKey
    @SerializedName(value="uid", alternate={"id"})
    private String uId;

    @SerializedName("name")
    private String name;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("universityInfo")
    private String universityInfo;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getUniversityInfo() {
        return universityInfo;
    }
}
