/*
 * Runs a login request off the main thread and turns the HTTP result into a ResponseStatusCode for
 * the caller's CommunicationService. doInBackground posts the first parameter map to a URL built
 * from the configured API source. On success it stores the user id in preferences, switches the
 * default Realm to that user and saves the user there. Error statuses come from the response code,
 * and for 400 and 403 also from the errorCode field of the JSON body. onPostExecute then hands the
 * result to the callback on the main thread.
 */
package de.selvivo.android.module.authentication.service;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import de.selvivo.android.RealmConfig;
import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.User;
import de.selvivo.android.module.authentication.EruditeUser;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;

import java.net.HttpURLConnection;
import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is responsible for authenticating the user with the login credentials. This type of background
 * operation should be executed always asynchronously. If the API call fails the responses code status will be
 * AUTHENTICATION_FAILED.
 */
public class AuthenticationService extends AsyncTask<Map<String, Object>, Integer, ResponseStatusCode> {

  private static final String LOG_TAG = "AuthenticationService";

  private final CommunicationService<ResponseStatusCode> communicationService;
  private final Context                                  parentContext;
  /**
   * Endpoint name that WSConfig turns into the full URL for the current platform.
   */
  private final String                                   authenticationServerSource;

  AppSharedPreferences appSharedPreferences;

  public AuthenticationService(final CommunicationService<ResponseStatusCode> communicationService,
      final Context context, final String authenticationAPISource, AppSharedPreferences appSharedPreferences) {
    this.communicationService = communicationService;
    this.parentContext = context;
    this.authenticationServerSource = authenticationAPISource;
    this.appSharedPreferences = appSharedPreferences;
  }

  @Override
  protected ResponseStatusCode doInBackground(final Map<String, Object>... params) {
    CookieManager.getInstance().setAcceptCookie(true);
    ResponseStatusCode responseStatusCode = null;
    RequestResponse response = null;
    // Only the first map is posted; when no arguments are given, null is passed as the body.
    Map<String, Object> loginPostMap = params != null && params.length > 0 ? params[0] : null;

    try {
      final String authenticationServerUrl = WSConfig.getApiRequestUriForPlatformBy(this.parentContext, this.authenticationServerSource);
      response = HttpConnectionProvider.getInstance().executeHttpPost(authenticationServerUrl, loginPostMap);

    } catch (Exception e) {
      // A failure here leaves response null, which leads to AUTHENTICATION_FAILED further down.
      Log.e(LOG_TAG, "Can not execute the API Call.", e);
    }

    if (response != null) {
      switch (response.getStatusCode()) {
        case HttpURLConnection.HTTP_OK:
        {
          final String jsonResponse = response.getResult();
          if (jsonResponse != null) {
            try {
              final User user = new Gson().fromJson(jsonResponse, User.class);
              // Erudite patch that tries to deser into an erudite user
              if (null == user.getUsername()) {
                final EruditeUser eruditeUser = new Gson().fromJson(jsonResponse, EruditeUser.class);

                if (null != eruditeUser) {
                  // emulate the needed fields
                  user.setName(eruditeUser.getName());
                  user.setUId(Long.toString(eruditeUser.getId()));
                  user.setUsername(eruditeUser.getUsername());
                }
              }

              // A missing id or the id "0" counts as a failure. The break leaves the outer switch,
              // so nothing is stored.
              if (user == null || user.getUId() == null || user.getUId().equals("0")) {
                responseStatusCode = ResponseStatusCode.AUTHENTICATION_FAILED;
                break;
              }

              appSharedPreferences.writePreference("user_uid", user.getUId());
              // This must run before Realm.getDefaultInstance, so that the user is written into
              // that user's own Realm and not the previous default.
              RealmConfig.setDefaultRealmForUser(user.getUId());
              user.setLastServerLoginDate(new Date());

              // try-with-resources closes the Realm opened on this background thread.
              // copyToRealmOrUpdate replaces any existing record that has the same primary key.
              try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(new Realm.Transaction() {
                  @Override
                  public void execute(@NonNull Realm realm) {
                    realm.copyToRealmOrUpdate(user);
                  }
                });
              }

              // Resets this user's dismissed flag to false after every successful login.
              appSharedPreferences.pleaseLoginWarningDismissed(user.getUId(), false);
              responseStatusCode = ResponseStatusCode.SUCCESSFUL_AUTHENTICATION;
            } catch (JsonSyntaxException jse) {
              Log.e(LOG_TAG, "Can not parse the JSON server response", jse);
              // A body that is not valid JSON for User is reported as
              // NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED, not as a credentials failure.
              responseStatusCode = ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED;
            } catch (Exception e) {
              Log.e(LOG_TAG, "Can not authenticate the user", e);
              responseStatusCode = ResponseStatusCode.AUTHENTICATION_FAILED;
            }
          } else {
            responseStatusCode = ResponseStatusCode.AUTHENTICATION_FAILED;
          }
          break;
        }
        case HttpURLConnection.HTTP_BAD_REQUEST:
        {
          String msgJSON = response.getResult();
          // Only the errorCode values not_allowed and invalid set a status. An empty body, any
          // other code, or a body without errorCode (getString then throws JSONException) leaves
          // the status null, and null is returned as is.
          if (null != msgJSON && !msgJSON.isEmpty()) {
            try {
              JSONObject jsonObject = new JSONObject(response.getResult());
              if (TextUtils.equals(jsonObject.getString("errorCode"), "not_allowed")) {
                Log.e(LOG_TAG, "User is not subscribed");
                responseStatusCode = ResponseStatusCode.USER_NOT_SUBSCRIBED;
              } else if (TextUtils.equals(jsonObject.getString("errorCode"), "invalid")) {
                Log.e(LOG_TAG, "Invalid credentials");
                responseStatusCode = ResponseStatusCode.LOGIN_FAILED;
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }


          break;
        }

        case HttpURLConnection.HTTP_FORBIDDEN:
        {
          /*
           * The forbidden status code is returned when the email is invalid.
           */
          responseStatusCode = ResponseStatusCode.AUTHENTICATION_EMAIL_INVALID;
          // AUTHENTICATION_EMAIL_INVALID stays the result when the body is empty or unparsable,
          // lacks errorCode, or carries email [invalid] or an unknown code.
          try {
            String response_content = response.getResult();
            if (null != response_content && !response_content.isEmpty()) {
              JSONObject forbiddenJSONObject = new JSONObject(response_content);
              if (forbiddenJSONObject.has("errorCode")) {
                String errorCode = forbiddenJSONObject.getString("errorCode");
                short errorKind = -1;
                // The code string is first mapped to a kind number, with -1 for unknown, and the
                // second switch then picks the status; kinds 0 and -1 keep the default.
                switch (errorCode) {
                  case "email [invalid]":
                    errorKind = 0;
                    break;
                  case "email [exists]":
                    errorKind = 1;
                    break;
                  case "invalid":
                    errorKind = 2;
                    break;
                  case "reCaptcha":
                    errorKind = 3;
                    break;
                }
                switch (errorKind) {
                  case 0:
                    break;
                  case 1:
                    responseStatusCode = ResponseStatusCode.AUTHENTICATION_FAILED_EMAIL_IN_USE;
                    break;
                  case 2:
                    // For example, {"errorCode":"invalid","error":"facebook login"} yields
                    // AUTHENTICATION_FAILED_FB_EMAIL_CHANGED; without an error field containing
                    // facebook, the result stays AUTHENTICATION_EMAIL_INVALID.
                    responseStatusCode = forbiddenJSONObject.has("error") && forbiddenJSONObject.getString("error").contains("facebook") ? ResponseStatusCode.AUTHENTICATION_FAILED_FB_EMAIL_CHANGED : ResponseStatusCode.AUTHENTICATION_EMAIL_INVALID;
                    break;
                  case 3:
                    responseStatusCode = ResponseStatusCode.AUTHENTICATION_RECAPTCHA_FAILED;
                    break;
                }
              }
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
          break;
        }
        case HttpURLConnection.HTTP_INTERNAL_ERROR:
          Log.e(LOG_TAG, "Internal server error");
          responseStatusCode = ResponseStatusCode.AUTHENTICATION_FAILED;
          break;
        case HttpURLConnection.HTTP_NOT_FOUND:
          Log.e(LOG_TAG, "Not found page. Login failed");
          responseStatusCode = ResponseStatusCode.LOGIN_FAILED;
          break;
        case 429:
          // 429 – Too many requests
          Log.e(LOG_TAG, "Too many login attempts");
          responseStatusCode = ResponseStatusCode.LOGIN_FAILED_TOO_MANY_ATTEMPTS;
          break;
        // The event is posted as sticky, so a subscriber that registers later still receives it.
        // The status stays null in this case.
        case 593: // maintenance mode
          EventBus.getDefault().postSticky(new MaintenanceModeActivity.MaintenanceModeEvent());
          break;
        // Any other code, such as 401 or other 5xx codes, counts as a plain authentication
        // failure.
        default:
          responseStatusCode = ResponseStatusCode.AUTHENTICATION_FAILED;
      }
    } else {
      responseStatusCode = ResponseStatusCode.AUTHENTICATION_FAILED;
    }
    return responseStatusCode;
  }

  @Override
  protected void onPostExecute(final ResponseStatusCode reqestCodeStatus) {
    // Runs on the main thread after doInBackground. The status may be null for the maintenance
    // case and for some 400 responses.
    this.communicationService.onRequestCompleted(reqestCodeStatus);
  }

}
