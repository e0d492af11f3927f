/*
 * Maps content-type strings to fixed list positions and back: video is 0, quiz is 1, article is 2,
 * so "contentTypeQuiz" becomes 1 and 1 becomes "contentTypeQuiz" again.
 */
package de.selvivo.android.module.medicalcourse.utils;

public class ContentTypeResolver {

    public static int getPositionBy(String contentType) {
        // An unmatched string keeps this initial 0, so it resolves to the same position as video;
        // a null argument throws NullPointerException at the string switch.
        int position = 0;

        switch (contentType) {
            case "contentTypeArticle":
                position = 2;
                break;
            case "contentTypeQuiz":
                position = 1;
                break;
            case "contentTypeVideo":
                position = 0;
                break;
        }
        return position;
    }

    public static String getContentType(int position) {

        String type;
        switch (position) {
            case 0:
                type = "contentTypeVideo";
                break;
            case 1:
                type = "contentTypeQuiz";
                break;
            case 2:
                type = "contentTypeArticle";
                break;
            // Any position outside 0 to 2, such as -1 or 3, yields an empty string rather than a
            // type.
            default:
                type = "";
                break;

        }
        return type;
    }
}
