/*
 * Plain data holder for one free-trial screen state. The constructor sets only the user access
 * level. The image resource id stays 0 and the three texts stay null until their setters run.
 */
package de.selvivo.android.module.freetrial;

public class FreeTrialState {

    /**
     * Stored as an int, so it holds a drawable resource id rather than a loaded image.
     */
    private int image;
    private String headline;
    /**
     * textDoiConfirmed and textNoDoi are two alternative body texts. This class stores both and
     * does not choose between them.
     */
    private String textDoiConfirmed;
    private String textNoDoi;
    private String userAccessLevel;

    public FreeTrialState(String userAccessLevel) {
        this.userAccessLevel = userAccessLevel;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getTextDoiConfirmed() {
        return textDoiConfirmed;
    }

    public void setTextDoiConfirmed(String textDoiConfirmed) {
        this.textDoiConfirmed = textDoiConfirmed;
    }

    public String getTextNoDoi() {
        return textNoDoi;
    }

    public void setTextNoDoi(String textNoDoi) {
        this.textNoDoi = textNoDoi;
    }

    public String getUserAccessLevel() {
        return userAccessLevel;
    }

    public void setUserAccessLevel(String userAccessLevel) {
        this.userAccessLevel = userAccessLevel;
    }
}
