/*
 * Gson-mapped, serializable node of a registration flow: a heading, id, type, name and topic id,
 * plus child nodes. Numeric fields missing from the JSON stay 0 and missing strings stay null.
 */
package de.selvivo.android.module.onbording;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserRegisterFlow implements Serializable {

    @SerializedName("heading_text")
    private String headingText;

    @SerializedName("id")
    private int id;

    /**
     * Children have this same type, so one root can describe a tree of any depth; the list is null
     * when the JSON omits it.
     */
    @SerializedName("items")
    private List<UserRegisterFlow> items;

    @SerializedName("type")
    private String type;

    @SerializedName("name")
    private String name;

    @SerializedName("topic_id")
    private int topicId ;

    public int getTopicId() {
        return topicId;
    }

    public String getHeadingText() {
        return headingText;
    }

    public List<UserRegisterFlow> getItems() {
        return items;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
