/*
 * Drives the main screen and the drink screens. It covers the start animation, entering body
 * values and duration through a number dialog, and adding each kind of drink. It also covers the
 * count limit, deleting rows and clearing the list, and computing the result. The drinks live in
 * the static lists Drinks.alc and Drinks.drinksSizeCount, which hold one value per added entry in
 * the order added, so tests null them to start over. The helpers enter a value through the dialog
 * and add two beers.
 */
package com.att;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.att.beverages.Beer;
import com.att.beverages.Cocktail;
import com.att.beverages.LongDrinks;
import com.att.beverages.Other;
import com.att.beverages.Shot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DrinksTest {

    private PromilleTesterActivity main;

    @Before
    public void setUp() throws Exception {
        Screens.reset();
        main = Robolectric.buildActivity(PromilleTesterActivity.class).setup().get();
    }

    /**
     * Opens the number dialog for one button, types the value and confirms it.
     */
    private void enter(int button, String value) {
        Screens.click(main, button);
        Dialog dialog = Screens.dialog();
        ((EditText) dialog.findViewById(R.id.npEdit)).setText(value);
        Screens.click(dialog, R.id.npButPositive);
    }

    private static String latestAlertMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Each call adds one 0,3 l beer with tag 300; the Drinks screen from the second call shows
     * both.
     */
    private Drinks twoBeers() {
        Screens.addDrink(main, R.id.but_StartBeer, Beer.class, R.id.beer2, R.id.addBeer);
        return Screens.addDrink(main, R.id.but_StartBeer, Beer.class, R.id.beer2, R.id.addBeer);
    }

    @Test
    public void startAnimationShowsTheDrinkButtons() throws Exception {
        View list = main.findViewById(R.id.but_GoToDrunkList);
        assertEquals(View.INVISIBLE, list.getVisibility());
        // The buttons appear after a real-time animation, so this waits up to 50 × 100 ms = 5 s,
        // running the main looper after each sleep.
        for (int i = 0; i < 50 && list.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            Screens.idle();
        }
        for (int id : new int[] { R.id.but_StartBeer, R.id.but_Wine, R.id.but_Cocktails, R.id.but_Shots,
                R.id.but_LongDrinks, R.id.but_other, R.id.but_GoToDrunkList }) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
    }

    @Test
    public void bodyValuesAreStoredAndOutOfRangeInputIsRefused() {
        // Female sets Drinks.gender to 2, and the buttons then show "label: 175 cm" and "3 h".
        Screens.click(main, R.id.radioFemale);
        enter(R.id.but_height, "175");
        enter(R.id.durationBUT, "3");
        assertEquals(Integer.valueOf(2), Drinks.gender);
        assertEquals(175, Drinks.bodyHeight);
        assertEquals(main.getString(R.string.cap_but_Height) + ": 175 cm", Screens.text(main, R.id.but_height));
        assertEquals(3, Drinks.drinkduration);
        assertEquals("3 h", Screens.text(main, R.id.durationBUT));

        // Each value out of range, and each empty entry, gives its alert and leaves the stored
        // values as they were.
        enter(R.id.but_height, "99");
        assertEquals(main.getString(R.string.inputHeightError), latestAlertMessage());
        enter(R.id.but_weight, "251");
        assertEquals(main.getString(R.string.inputWeightError), latestAlertMessage());
        enter(R.id.durationBUT, "25");
        assertEquals(main.getString(R.string.plsInsertCorrectHours), latestAlertMessage());
        enter(R.id.but_height, "");
        assertEquals(main.getString(R.string.inputHeightError), latestAlertMessage());
        enter(R.id.but_weight, "");
        assertEquals(main.getString(R.string.inputWeightError), latestAlertMessage());
        enter(R.id.durationBUT, "");
        assertEquals(main.getString(R.string.plsInsertCorrectHours), latestAlertMessage());
        assertEquals(175, Drinks.bodyHeight);
        // Weight was never accepted here, so 80 is the screen's starting weight.
        assertEquals(80, Drinks.bodyWeight);
        assertEquals(3, Drinks.drinkduration);
    }

    @Test
    public void eachDrinkKindIsAddedWithItsKindAndAmount() {
        Screens.addDrink(main, R.id.but_StartBeer, Beer.class, R.id.beer2, R.id.addBeer);
        Screens.addDrink(main, R.id.but_Shots, Shot.class, R.id.shot_b52, R.id.addShot);
        Screens.addDrink(main, R.id.but_Cocktails, Cocktail.class, R.id.ct_mojito, R.id.addCocktail);
        Screens.addDrink(main, R.id.but_LongDrinks, LongDrinks.class, R.id.ld_Gin_Tonic, R.id.addLD);
        Drinks drinks = Screens.addDrink(main, R.id.but_other, Other.class, R.id.other_tiramisu, R.id.addOther);

        // The tags are recorded in the order the drinks were added.
        assertEquals(Arrays.asList(300, 139, 180, 600, 30), Drinks.alc);
        String[] kinds = { "beer", "shot", "cocktail", "longdrink", "other" };
        ListView list = (ListView) drinks.findViewById(R.id.takenDrinks);
        assertEquals(kinds.length, list.getAdapter().getCount());
        for (int i = 0; i < kinds.length; i++) {
            // Each entry keeps the kind its screen passed, and each row shows an icon on its left.
            assertEquals(kinds[i], Drinks.drinksSizeCount.get(i).type);
            TextView row = (TextView) list.getAdapter().getView(i, null, list);
            assertNotNull(row.getCompoundDrawables()[0]);
        }
        // Rows start with two spaces, and a shot's size is given in cl.
        assertEquals("  1 x B52 (0,2 cl)", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());
    }

    @Test
    public void genericShotStrengthHasTheScaleOfTheNamedSpirits() {
        Screens.addDrink(main, R.id.but_Shots, Shot.class, R.id.wbe_Wodka, R.id.addShot);
        Screens.addDrink(main, R.id.but_Shots, Shot.class, R.id.shot_hard, R.id.addShot);

        // The named vodka button and the generic hard shot carry the same tag, 160.
        assertEquals(Arrays.asList(160, 160), Drinks.alc);
    }

    @Test
    public void countOver99GivesAnAlertAndAddsNothing() {
        // Each row lists the opening button, the screen class, the count field, a drink button and
        // the add button.
        Object[][] screens = {
                { R.id.but_StartBeer, Beer.class, R.id.count_edit, R.id.beer1, R.id.addBeer },
                { R.id.but_Shots, Shot.class, R.id.countShot_edit, R.id.shot_b52, R.id.addShot },
                { R.id.but_Cocktails, Cocktail.class, R.id.countCocktail_edit, R.id.ct_mojito, R.id.addCocktail },
                { R.id.but_LongDrinks, LongDrinks.class, R.id.countLD_edit, R.id.ld_Gin_Tonic, R.id.addLD },
                { R.id.but_other, Other.class, R.id.countOther_edit, R.id.other_tiramisu, R.id.addOther },
        };
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Activity screen = Screens.open(main, (Integer) s[0], (Class<? extends Activity>) s[1]);
            ((EditText) screen.findViewById((Integer) s[2])).setText("100");
            Screens.click(screen, (Integer) s[3]);
            Screens.click(screen, (Integer) s[4]);
            assertTrue(latestAlertMessage().endsWith(screen.getString(R.string.drinkCountToohigh)));
            // With the alert showing, no further screen was started.
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
        // Nothing was added on any screen, so the list was never created.
        assertNull(Drinks.drinksSizeCount);
    }

    @Test
    public void tappingARowDeletesThatDrinkAndTheMenuClearsTheList() {
        Screens.addDrink(main, R.id.but_Shots, Shot.class, R.id.shot_b52, R.id.addShot);
        Drinks drinks = twoBeers();
        ListView list = (ListView) drinks.findViewById(R.id.takenDrinks);

        // Row 0 is the B52, added first; confirming deletes it and leaves the two beers.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();

        assertEquals(Arrays.asList(300, 300), Drinks.alc);
        assertEquals(2, list.getAdapter().getCount());

        // Clearing nulls both static lists and restarts Drinks; an empty list hides the calculate
        // button, and the menu's calculate shows the still-sober alert.
        shadowOf(drinks).clickMenuItem(R.id.menuDrinks_clearList);
        assertNull(Drinks.drinksSizeCount);
        assertNull(Drinks.alc);
        Drinks empty = Screens.next(drinks, Drinks.class);
        assertEquals(View.GONE, empty.findViewById(R.id.calcAlc).getVisibility());

        shadowOf(empty).clickMenuItem(R.id.menuDrinks_calcAlc);
        assertEquals(empty.getString(R.string.stillsober), latestAlertMessage());
    }

    @Test
    public void lighterDrinkersGetAHigherResultAndHeavierOnesALowerOne() {
        // Two 0,3 l beers give 0.6. The 60 kg drinker gets 20 % more (0.72), 85 kg gets 5 % less
        // (0.57), and 100 kg gets 10 % less (0.54).
        double[] results = new double[3];
        int[] weights = { 60, 85, 100 };
        for (int i = 0; i < weights.length; i++) {
            enter(R.id.but_weight, "" + weights[i]);
            Drinks drinks = twoBeers();
            Screens.click(drinks, R.id.calcAlc);
            results[i] = Drinks.res;
            // Reset so each weight is measured on two beers alone.
            Drinks.drinksSizeCount = null;
            Drinks.alc = null;
        }
        assertEquals(0.72, results[0], 1e-9);
        assertEquals(0.57, results[1], 1e-9);
        assertEquals(0.54, results[2], 1e-9);
    }

    @Test
    public void unknownHeightAndWeightAsksForTheHeight() {
        // -1 marks both values as unknown, so calculating first asks for the height in a text
        // dialog; 160 is stored and the result screen opens.
        Drinks.bodyHeight = -1;
        Drinks.bodyWeight = -1;
        Drinks drinks = twoBeers();

        Screens.click(drinks, R.id.calcAlc);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(drinks.getString(R.string.inputHeightText), shadowOf(ask).getMessage().toString());
        ((EditText) shadowOf(ask).getView()).setText("160");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();

        Screens.next(drinks, Result.class);
        assertEquals(160, Drinks.bodyHeight);
    }
}
