/*
 * Covers the sync account helper and VerticalTextView. GetAccount builds an Account from a
 * username. The badge test compares the measured size of a VerticalTextView with that of a plain
 * TextView holding the same text.
 */
package de.selvivo.android.payment;

import static org.junit.Assert.assertEquals;

import android.accounts.Account;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import de.selvivo.android.config.sync.GenericAccountService;
import de.selvivo.android.module.payment.VerticalTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sync account the patient notes sync runs under, and the plan card's vertical badge. */
@RunWith(RobolectricTestRunner.class)
public class PaymentViewsAndSyncTest {

    @Test
    public void syncAccountFallsBackToTheAppAccountWithoutAUsername() {
        Account user = GenericAccountService.GetAccount("anna");
        assertEquals("anna", user.name);
        // The account type here does not depend on the username.
        assertEquals("de.selvivo.android.ul.provider", user.type);
        // Null and empty usernames give the same account, named "Selvivo".
        assertEquals(GenericAccountService.GetAccount(null), GenericAccountService.GetAccount(""));
        assertEquals("Selvivo", GenericAccountService.GetAccount("").name);
    }

    @Test
    public void verticalTextIsMeasuredOnItsSide() {
        Context context = ApplicationProvider.getApplicationContext();
        // An empty attribute set, since the constructor takes one.
        VerticalTextView badge = new VerticalTextView(context, Robolectric.buildAttributeSet().build());
        badge.setText("Best value");
        // Unspecified specs let both views take their natural size.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        badge.measure(unspecified, unspecified);
        TextView plain = new TextView(context);
        plain.setText("Best value");
        plain.measure(unspecified, unspecified);
        // The badge's height equals the plain view's width, and its width equals the plain view's
        // height.
        assertEquals(plain.getMeasuredWidth(), badge.getMeasuredHeight());
        assertEquals(plain.getMeasuredHeight(), badge.getMeasuredWidth());
    }
}
