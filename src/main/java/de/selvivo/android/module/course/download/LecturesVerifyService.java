/*
 * Asks the server which lectures the current user may still use, and returns a map from lecture id
 * to a boolean. doInBackground takes the first list of lecture ids, builds a JSON body holding
 * those ids and a token, and posts it to the lectures/verify.json endpoint. The token is the
 * lowercase hex MD5 of "userId.salt", where userId belongs to the logged-in user or is empty when
 * nobody is logged in. A missing token, a status other than 200, a missing "lectures" key or any
 * exception leaves the result null. onPostExecute hands that result, null or not, to the
 * communication service on the main thread.
 */
package de.selvivo.android.module.course.download;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.User;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class LecturesVerifyService extends AsyncTask<List<String>, Integer, Map<String, Boolean>> {

    private static final String LOG_TAG = LecturesVerifyService.class.getSimpleName();

    /**
     * The name passed to MessageDigest.getInstance; generateSecurityToken throws
     * NoSuchAlgorithmException if no provider supports it.
     */
    private static final String MESSAGE_DIGEST_ALGORITHM = "MD5";

    private final Context context;
    private final CommunicationService<Map<String, Boolean>> communicationService;

    /**
     * @param communicationService  The communication service.
     * @param context               The context.
     */
    public LecturesVerifyService(final CommunicationService<Map<String, Boolean>> communicationService,
                                 final Context context) {
        this.context = context;
        this.communicationService = communicationService;
    }

    /**
     * Generates a security token based on the data specified.
     *
     * @param salt The salt value used for hashing.
     * @return The security token.
     */
    public static String getSecurityToken(final String salt) {
        // With no logged-in user the id stays empty, so the hashed text is just "." followed by
        // the salt.
        String userId = "";
        User loggedInUser = SelvivoApplication.getInstance().getLoggedInUser();

        if (loggedInUser != null) {
            userId = loggedInUser.getUId();
        }

        // Stays null if hashing fails; doInBackground treats a null or empty token as a reason not
        // to send the request.
        String token = null;
        try {
            token = generateSecurityToken(userId, salt);
        } catch (UnsupportedEncodingException ex) {
            Log.e(LOG_TAG, "", ex);
        } catch (NoSuchAlgorithmException ex) {
            Log.e(LOG_TAG, "", ex);
        }
        return token;
    }

    @Override
    protected Map<String, Boolean> doInBackground(List<String>... params) {
        // Only the first argument of execute() is read, so execute must be given at least one
        // list; a null list throws inside the try block and yields null.
        List<String> lectures = params[0];
        Map<String, Boolean> resultData = null;

        String response;

        try {

            JsonObject jsonParam = new JsonObject();
            JsonArray jsonLectures = new JsonArray();
            for (String uid : lectures) {
                jsonLectures.add(new JsonPrimitive(uid));
            }

            // The token is generated with an empty salt
            String tokenGenerated = getSecurityToken("");
            // No request is sent without a token, and the listener then receives null.
            if (tokenGenerated == null || tokenGenerated.isEmpty()) {
                return resultData;
            }

            JsonPrimitive token = new JsonPrimitive(tokenGenerated);
            jsonParam.add("lectures", jsonLectures);
            jsonParam.add("token", token);

            RequestResponse requestResponse = HttpConnectionProvider.getInstance().executeHttpPost(
                WSConfig.getApiRequestUriForPlatformBy(context, "lectures/verify.json"), jsonParam.toString());
            // A null response or any status other than 200 leaves resultData null, which the
            // listener must handle.
            if (requestResponse != null && requestResponse.getStatusCode() == 200) {
                response = requestResponse.getResult();
                JSONObject jsonResponse = new JSONObject(response);
                if (jsonResponse.has("lectures")) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<Map<String, Boolean>>() { }.getType();
                    // The "lectures" value is read as JSON text and then parsed by Gson; for
                    // example {"lectures":{"a1":true,"b2":false}} gives a map with a1 mapped to
                    // true and b2 to false.
                    resultData = gson.fromJson(jsonResponse.getString("lectures"), type);
                }
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }
        return resultData;
    }

    @Override
    protected void onPostExecute(final Map<String, Boolean> requestCodeStatus) {
        // Runs on the main thread after doInBackground and is called even when the result is null.
        communicationService.onRequestCompleted(requestCodeStatus);
    }

    /**
     * Generates a security token based on the user's Id.
     *
     * @param id   The user's Id.
     * @param salt The salt value used for hashing.
     * @return The security token.
     */
    public static String generateSecurityToken(String id, String salt) throws UnsupportedEncodingException,
        NoSuchAlgorithmException {
        // For example, id "u1" with an empty salt gives the text "u1.", which is encoded as UTF-8
        // and then hashed.
        String token = String.format(Locale.US, "%s.%s", id, salt);
        byte[] bytesOfMessage = token.getBytes("UTF-8");
        MessageDigest md = MessageDigest.getInstance(MESSAGE_DIGEST_ALGORITHM);
        byte[] digest = md.digest(bytesOfMessage);

        // Each digest byte becomes two hex characters, so the 16-byte MD5 digest gives a
        // 32-character token; masking with 0xff stops negative bytes from being sign-extended into
        // long "ffffff" strings.
        StringBuilder sb = new StringBuilder(2 * digest.length);
        for (byte b : digest) {
            sb.append(String.format(Locale.US, "%02x", b & 0xff));
        }

        String token_temp = sb.toString();
        String.format(Locale.US, "Payment security token: %s MD5: %s", token, token_temp);
        return token_temp;
    }
}
