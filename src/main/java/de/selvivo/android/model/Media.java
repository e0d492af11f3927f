/*
 * Describes one selectable media file and stores it in Realm: a label, a file reference, a size
 * and a default flag from JSON, plus a local selection flag. The constructor gives every new
 * instance a random UUID key. All getters and setters go through the realmGet$/realmSet$
 * accessors, so a managed proxy can serve stored values.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.de_selvivo_android_model_MediaRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.UUID;

public class Media extends RealmObject implements de_selvivo_android_model_MediaRealmProxyInterface {

    /**
     * Key with no Gson name override; new instances get its value from the constructor.
     */
    @PrimaryKey
    private String id;
    @SerializedName("label")
    private String label;
    /**
     * Mapped from the JSON key "default", which is a Java keyword and so cannot be used as the
     * field name.
     */
    @SerializedName("default")
    private boolean isDefault;
    @SerializedName("file")
    private String file;
    @SerializedName("fileSize")
    private int fileSize;
    /**
     * Local selection state, changed through setSelected and without a JSON name override.
     */
    private boolean isSelected;

    public Media() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Every instance gets its own random key, so two Media objects built from the same data
        // are stored as separate rows.
        realmSet$id(UUID.randomUUID().toString());
    }

    public String getLabel() {
        return realmGet$label();
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }

    public String getFile() {
        return realmGet$file();
    }

    public void setFile(String file) {
        realmSet$file(file);
    }

    public int getFileSize() {
        return realmGet$fileSize();
    }

    public void setFileSize(int fileSize) {
        realmSet$fileSize(fileSize);
    }

    public boolean isDefault() {
        return realmGet$isDefault();
    }

    public void setDefault(boolean aDefault) {
        realmSet$isDefault(aDefault);
    }

    public boolean isSelected() {
        return realmGet$isSelected();
    }

    public void setSelected(boolean selected) {
        realmSet$isSelected(selected);
    }

    @Override
    public String realmGet$file() {
        return file;
    }

    @Override
    public int realmGet$fileSize() {
        return fileSize;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isDefault() {
        return isDefault;
    }

    @Override
    public boolean realmGet$isSelected() {
        return isSelected;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public void realmSet$file(String file) {
        this.file = file;
    }

    @Override
    public void realmSet$fileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public void realmSet$isSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }
}
