/*
 * Declares get and set pairs for seven fields: four strings, one double and two booleans. The
 * double and booleans use primitive types, so unlike the strings they cannot carry null through
 * these methods.
 */
package io.realm;

public interface de_selvivo_android_model_LearnMaterialRealmProxyInterface {
    public String realmGet$uid();

    public void realmSet$uid(String value);

    public String realmGet$name();

    public void realmSet$name(String value);

    public double realmGet$size();

    public void realmSet$size(double value);

    public String realmGet$sizeMetric();

    public void realmSet$sizeMetric(String value);

    public String realmGet$downloadUrl();

    public void realmSet$downloadUrl(String value);

    public boolean realmGet$isDownloading();

    public void realmSet$isDownloading(boolean value);

    public boolean realmGet$isPreparing();

    public void realmSet$isPreparing(boolean value);
}
