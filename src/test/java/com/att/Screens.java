/*
 * Helpers shared by the screen tests: reset puts every static the app keeps between activities
 * back to known values, and the navigation helpers click a view, run the main looper and then
 * build the activity that the click started from its own intent. Running the looper after each
 * click lets work the screens post to the main thread, such as the billing answers, finish before
 * a test asserts anything. open, next and addDrink all build on nextController, so a click that
 * starts no activity or the wrong one fails there.
 */
package com.att;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.vending.billing.BillingService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/**
 * Test helper: resets the app's static state and follows the screens' own intents.
 */
final class Screens {

    private Screens() {
    }

    /**
     * Statics outlive a single test in the same process, so this must run before each test; the
     * drinker values set here are the ones the tests' expected numbers rest on.
     */
    static void reset() throws Exception {
        Drinks.drinksSizeCount = null;
        Drinks.alc = null;
        Drinks.bodyHeight = 180;
        Drinks.bodyWeight = 80;
        Drinks.gender = 1;
        Drinks.drinkduration = 1;
        UserPickActivity.DRINKER = null;
        PromilleTesterActivity.PREMIUM = false;
        PromilleTesterActivity.GOBACKTODRINKER = false;
        // DONTSHOWADS is private, so it is set through reflection.
        Field ads = BaseActivity.class.getDeclaredField("DONTSHOWADS");
        ads.setAccessible(true);
        ads.set(null, false);
        // A null order id removes any premium purchase an earlier test recorded, so billing
        // answers that nothing is bought.
        BillingService.recordPurchase("premium", null, null);
    }

    /** The activity that from started last, which must be of the given type, set up. */
    static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> type) {
        // Takes the intent off Robolectric's queue of started activities; it is null when the
        // click started nothing, and the next line then throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from the same intent, so the new screen sees the extras the old one put in; setup
        // runs it through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        return nextController(from, type).get();
    }

    static <T extends Activity> T open(Activity from, int button, Class<T> type) {
        click(from, button);
        return next(from, type);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    static void idle() {
        // Runs the tasks posted to the main looper that are due now; delayed ones wait, which is
        // why ShareTest advances the clock with idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The drink list after picking a drink on the given drink screen and adding it. */
    static Drinks addDrink(PromilleTesterActivity main, int kind, Class<? extends Activity> screen,
            int drink, int add) {
        // The drink screen is left as it is; callers that need it again open a new one.
        Activity drinkScreen = open(main, kind, screen);
        click(drinkScreen, drink);
        return open(drinkScreen, add, Drinks.class);
    }
}
