/*
 * Declares a getter and setter pair for each field of a user record, using Realm's realmGet$ and
 * realmSet$ naming. Code holding an implementing object reads and writes each field through these
 * calls. The fields mix primitives, strings and dates, and the primitive long, int and boolean
 * accessors cannot carry null.
 */
package io.realm;

import java.util.Date;

public interface de_selvivo_android_model_UserRealmProxyInterface {
    /**
     * internalId is a long and uId is a String, so the two identifiers are read and set
     * independently of each other.
     */
    public long realmGet$internalId();
    public void realmSet$internalId(long value);
    public String realmGet$uId();
    public void realmSet$uId(String value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$freeLecturesCount();
    public void realmSet$freeLecturesCount(int value);
    public boolean realmGet$newRegistration();
    public void realmSet$newRegistration(boolean value);
    /**
     * deletionMarkDate and lastServerLoginDate are java.util.Date references, so unlike the
     * boolean and int fields they can be set to null.
     */
    public Date realmGet$deletionMarkDate();
    public void realmSet$deletionMarkDate(Date value);
    public boolean realmGet$isAcknowledged();
    public void realmSet$isAcknowledged(boolean value);
    public String realmGet$securityToken();
    public void realmSet$securityToken(String value);
    public boolean realmGet$shouldPlayVideoAutomatically();
    public void realmSet$shouldPlayVideoAutomatically(boolean value);
    public boolean realmGet$downloadOnlyOnWiFi();
    public void realmSet$downloadOnlyOnWiFi(boolean value);
    public boolean realmGet$discoveryAreaEnabled();
    public void realmSet$discoveryAreaEnabled(boolean value);
    public boolean realmGet$isQotDDailyNotificationEnabled();
    public void realmSet$isQotDDailyNotificationEnabled(boolean value);
    public boolean realmGet$hasActiveContent();
    public void realmSet$hasActiveContent(boolean value);
    public Date realmGet$lastServerLoginDate();
    public void realmSet$lastServerLoginDate(Date value);
    public int realmGet$lastSelectedPhaseId();
    public void realmSet$lastSelectedPhaseId(int value);
}
