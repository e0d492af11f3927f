/*
 * Holds one downloadable learning material as a Realm-stored object. Its name, size, size unit and
 * download URL come from JSON under the Gson names, and two further flags record local preparing
 * and downloading state. Every public getter and setter goes through the realmGet$/realmSet$
 * accessors, so a managed Realm proxy can serve stored values while an unmanaged instance uses the
 * plain fields. getDownloadedMedia builds the material's local file from the stored name and a
 * user uid through FileUtils.
 */
package de.selvivo.android.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import de.selvivo.android.utils.FileUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.de_selvivo_android_model_LearnMaterialRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.File;

public class LearnMaterial extends RealmObject implements de_selvivo_android_model_LearnMaterialRealmProxyInterface {

    /**
     * Primary key: copying another instance with the same uid into Realm with an update-style copy
     * replaces this row instead of adding a second one.
     */
    @PrimaryKey
    private String uid;
    @SerializedName("name")
    private String name;
    /**
     * The numeric size is kept separately from its unit in sizeMetric, so the two values only make
     * sense when read together.
     */
    @SerializedName("size")
    private double size;
    @SerializedName("sizeMetric")
    private String sizeMetric;
    @SerializedName("downloadUrl")
    private String downloadUrl;
    /**
     * Local state flags with no Gson name override; they are stored in Realm like the other
     * fields.
     */
    private boolean isPreparing;
    private boolean isDownloading;

    public LearnMaterial() {
        // When the instance is a Realm proxy, its object context is injected before any field is
        // touched.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public File getDownloadedMedia(final Context context, final String userUId) {
        // The file is resolved from the material's current name, so changing the name points to a
        // different file for the same user.
        return FileUtils.getDownloadedLearningMaterial(context, userUId, this.getName());
    }

    public String getUid() {
        return realmGet$uid();
    }

    public void setUid(String uid) {
        realmSet$uid(uid);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public double getSize() {
        return realmGet$size();
    }

    public void setSize(double size) {
        realmSet$size(size);
    }

    public String getSizeMetric() {
        return realmGet$sizeMetric();
    }

    public void setSizeMetric(String sizeMetric) {
        realmSet$sizeMetric(sizeMetric);
    }

    public String getDownloadUrl() {
        return realmGet$downloadUrl();
    }

    public void setDownloadUrl(String downloadUrl) {
        realmSet$downloadUrl(downloadUrl);
    }

    public boolean isPreparing() {
        return realmGet$isPreparing();
    }

    public void setPreparing(boolean preparing) {
        realmSet$isPreparing(preparing);
    }

    public boolean isDownloading() {
        return realmGet$isDownloading();
    }

    public void setDownloading(boolean downloading) {
        realmSet$isDownloading(downloading);
    }

    /**
     * These overrides are the plain-field implementations of the Realm proxy interface, and the
     * public getters and setters above call them rather than reading the fields directly.
     */
    @Override
    public String realmGet$downloadUrl() {
        return downloadUrl;
    }

    @Override
    public boolean realmGet$isDownloading() {
        return isDownloading;
    }

    @Override
    public boolean realmGet$isPreparing() {
        return isPreparing;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public double realmGet$size() {
        return size;
    }

    @Override
    public String realmGet$sizeMetric() {
        return sizeMetric;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public void realmSet$downloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void realmSet$isDownloading(boolean isDownloading) {
        this.isDownloading = isDownloading;
    }

    @Override
    public void realmSet$isPreparing(boolean isPreparing) {
        this.isPreparing = isPreparing;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$size(double size) {
        this.size = size;
    }

    @Override
    public void realmSet$sizeMetric(String sizeMetric) {
        this.sizeMetric = sizeMetric;
    }

    @Override
    public void realmSet$uid(String uid) {
        this.uid = uid;
    }
}
