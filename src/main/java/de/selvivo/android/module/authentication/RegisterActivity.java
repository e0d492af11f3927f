/*
 * Submits the AuthenticationActivity form to "register.json" and adds the onboarding choice from
 * the intent extras to the request. On success it packs the same choice and the entered
 * credentials into a bundle for the confirmation screen. It then sets RESULT_OK for the caller and
 * finishes.
 */
package de.selvivo.android.module.authentication;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import de.selvivo.android.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * Creates an account with e-mail and password for the topic or courses chosen during onboarding
 * ("product_id", "normalized_title", "user_type_id", "courses"), then opens the confirmation
 * screen with the same choice and the credentials.
 */
public class RegisterActivity extends AuthenticationActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_activity_register);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_register;
    }

    @Override
    protected String getAuthenticationSource() {
        return "register.json";
    }

    @Override
    protected void addAuthenticationParameters(final Map<String, Object> params) {
        // Base parameters go in first; the keys below are added on top and replace any base entry
        // of the same name.
        super.addAuthenticationParameters(params);
        final String productId = getIntent().getStringExtra("product_id");
        // An empty or missing extra leaves its key out of the request rather than sending an empty
        // value.
        if (!TextUtils.isEmpty(productId)) {
            params.put("product_id", productId);
        }
        final String normalizedTitle = getIntent().getStringExtra("normalized_title");
        if (!TextUtils.isEmpty(normalizedTitle)) {
            params.put("normalized_title", normalizedTitle);
        }
        final int userTypeId = getUserTypeId();
        // 0 is what getUserTypeId returns when there is nothing usable, so it counts as no user
        // type.
        if (userTypeId != 0) {
            params.put("user_type_id", userTypeId);
        }
        final ArrayList<String> courses = getIntent().getStringArrayListExtra("courses");
        if (courses != null && !courses.isEmpty()) {
            // The courses go as one comma-joined string; for example, ["c1", "c2"] becomes
            // "c1,c2".
            params.put("courses", TextUtils.join(",", courses));
        }
    }

    /**
     * The onboarding puts the user type as an int, HeyFlowActivity as a String; both are read.
     */
    int getUserTypeId() {
        // Reads the raw extra so that either type passes; Bundle.getInt would return its default
        // for a String value.
        final Object value = getIntent().getExtras() != null ? getIntent().getExtras().get("user_type_id") : null;
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                // For example, "3" yields 3, while "abc" falls into the catch and yields 0, as a
                // missing extra or any other type does.
                return Integer.parseInt((String) value);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    @Override
    protected void onAuthenticationSucceeded(final String email, final String password) {
        tracker.trackSignUpEvent("email", appSharedPreferences.getString("user_uid", ""), null);

        final Bundle bundle = new Bundle();
        bundle.putString("normalized_title", getIntent().getStringExtra("normalized_title"));
        bundle.putString("product_id", getIntent().getStringExtra("product_id"));
        // Stored as an int, so a String user type from the intent reaches the confirmation screen
        // already converted.
        bundle.putInt("user_type_id", getUserTypeId());
        bundle.putStringArrayList("courses", getIntent().getStringArrayListExtra("courses"));
        bundle.putString(MedicalConfirmAccountFragment.EXTRA_EMAIL, email);
        bundle.putString(MedicalConfirmAccountFragment.EXTRA_PASSWORD, password);

        // Set before finish so the caller, such as RegistrationModalActivity, receives RESULT_OK.
        setResult(Activity.RESULT_OK);
        moduleMediator.showConfirmationScreen(bundle);
        finish();
    }
}
