/*
 * Checks the two premium states end to end. Without a recorded purchase, the go-pro button and the
 * ad banner stay, and buying only shows a toast. With a purchase recorded through BillingService
 * before any screen starts, the startup check sets PREMIUM and removes the button and the ads. The
 * about screen then lists the purchase date and order id.
 */
package com.att;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.android.vending.billing.BillingService;
import com.att.billing.GoProActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.DateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ProTest {

    @Before
    public void setUp() throws Exception {
        Screens.reset();
    }

    @Test
    public void unpaidKeepsGoProButtonAndAdsAndCannotBuy() {
        PromilleTesterActivity main = Robolectric.buildActivity(PromilleTesterActivity.class).setup().get();

        assertEquals(View.VISIBLE, main.findViewById(R.id.goProTopRight).getVisibility());
        ViewGroup ads = (ViewGroup) main.findViewById(R.id.adContainer);
        assertEquals(View.VISIBLE, ads.getVisibility());
        // The banner is the container's first child.
        assertTrue(ads.getChildAt(0) instanceof AdView);
        assertFalse(PromilleTesterActivity.PREMIUM);

        GoProActivity goPro = Screens.open(main, R.id.goProTopRight, GoProActivity.class);
        assertEquals(goPro.getString(R.string.proVersionInActive), Screens.text(goPro, R.id.goProStatus));
        // No purchase is recorded, so the purchase answer is null, the not-bought toast appears
        // and the buy button stays.
        Screens.click(goPro, R.id.goProBuy);
        assertEquals(goPro.getString(R.string.goProNotBought), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, goPro.findViewById(R.id.goProBuy).getVisibility());
    }

    @Test
    public void recordedPurchaseRemovesGoProButtonAndAds() {
        // A fixed timestamp keeps the formatted date stable; "premium" matches the id the billing
        // screens query.
        Date bought = new Date(1700000000000L);
        BillingService.recordPurchase("premium", "GPA.1234", bought);

        PromilleTesterActivity main = Robolectric.buildActivity(PromilleTesterActivity.class).setup().get();

        // The premium check answered during setup, so the global flag and the hidden views are
        // already in place.
        assertTrue(PromilleTesterActivity.PREMIUM);
        assertEquals(View.GONE, main.findViewById(R.id.goProTopRight).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.adContainer).getVisibility());
        assertEquals(main.getString(R.string.proVersionActive), main.getAboutString());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The expected date uses the screen's locale in medium style; the version view adds date
        // and order id lines below the active text.
        String date = DateFormat.getDateInstance(DateFormat.MEDIUM,
                about.getResources().getConfiguration().locale).format(bought);
        assertEquals(about.getString(R.string.proVersionActive) + "\n" + about.getString(R.string.purchaseDate)
                + " " + date + "\n" + about.getString(R.string.purchaseId) + " GPA.1234",
                Screens.text(about, R.id.about_appversion));

        GoProActivity goPro = Robolectric.buildActivity(GoProActivity.class).setup().get();
        // The check also runs in GoProActivity, and premium hides its buy button.
        assertEquals(View.GONE, goPro.findViewById(R.id.goProBuy).getVisibility());
    }
}
