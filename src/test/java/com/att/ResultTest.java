/*
 * Robolectric tests that walk from the main drinker screen through the beer screen and the drink
 * list to Result, then check what Result shows. They cover the formatted value with its colour,
 * the verdict and the time until sober, the same value after recreation and under a US locale, the
 * sober case for a value below zero, and the new-drinker button. Every walk follows the intents
 * the screens start, so Result gets the extras the app itself sends. setUp resets the app's
 * statics first, since drink lists and flags would otherwise carry over from the previous test.
 */
package com.att;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.att.beverages.Beer;
import com.att.beverages.Other;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB")
public class ResultTest {

    /**
     * Kept as a field so the new-drinker test can pause and resume the main screen after Result
     * has changed static flags.
     */
    private ActivityController<PromilleTesterActivity> mainController;
    private PromilleTesterActivity main;

    @Before
    public void setUp() throws Exception {
        Screens.reset();
        mainController = Robolectric.buildActivity(PromilleTesterActivity.class).setup();
        main = mainController.get();
    }

    /** Two beers of 0,5 l for an 80 kg man over one hour: 1.0 before Result's reduction. */
    private ActivityController<Result> resultOfTwoLargeBeers() {
        Beer beer = Screens.open(main, R.id.but_StartBeer, Beer.class);
        Screens.click(beer, R.id.beer2);
        ((SeekBar) beer.findViewById(R.id.beerSeekbar)).setProgress(4);
        Screens.click(beer, R.id.inccount);
        Drinks drinks = Screens.open(beer, R.id.addBeer, Drinks.class);
        Screens.click(drinks, R.id.calcAlc);
        // calcAlc starts Result rather than returning it, so the intent is taken from the drink
        // list and Result is built from it.
        return Screens.nextController(drinks, Result.class);
    }

    @Test
    public void resultShowsValueColourVerdictAndTimeUntilSober() {
        Result result = resultOfTwoLargeBeers().get();

        TextView value = (TextView) result.findViewById(R.id.finalResult2);
        // The text carries a newline on each side; under the class's en-rGB qualifier the unit is
        // the per-mille sign.
        assertEquals("\n0.54 \u2030\n", value.getText().toString());
        // The orange text colour is the one Result picks for this value.
        assertEquals(Color.parseColor("#F87217"), value.getCurrentTextColor());
        String verdict = Screens.text(result, R.id.conclusion);
        // Either verdict is accepted; passing the text as the message shows the actual verdict
        // when neither matches.
        assertTrue(verdict, verdict.contains("Dont drink and drive man") || verdict.contains("Nice and Slow"));
        assertTrue(Screens.text(result, R.id.tilclean).contains("4 hours and 30 minutes"));
    }

    @Test
    public void recreatedResultShowsTheSameValue() {
        // recreate destroys the activity and builds it again, so this checks the value is still
        // shown after a restart such as a rotation.
        ActivityController<Result> result = resultOfTwoLargeBeers().recreate();

        assertEquals("\n0.54 \u2030\n", Screens.text(result.get(), R.id.finalResult2));
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void usLocaleShowsPercent() {
        Result result = resultOfTwoLargeBeers().get();

        assertEquals("\n0.054 %\n", Screens.text(result, R.id.finalResult2));
    }

    @Test
    public void valueBelowZeroIsSober() {
        Other other = Screens.open(main, R.id.but_other, Other.class);
        // A tiramisu alone gives a value that Result's reduction takes below zero; the screen
        // shows it as 0.0.
        Screens.click(other, R.id.other_tiramisu);
        Drinks drinks = Screens.open(other, R.id.addOther, Drinks.class);
        Result result = Screens.open(drinks, R.id.calcAlc, Result.class);

        assertEquals("\n0.0 \u2030\n", Screens.text(result, R.id.finalResult2));
        assertTrue(Screens.text(result, R.id.conclusion).contains(result.getString(R.string.sober)));
        // With nothing to wait for, the time-until-sober text is removed from the layout, not just
        // left empty.
        assertEquals(View.GONE, result.findViewById(R.id.tilclean).getVisibility());
    }

    @Test
    public void newDrinkerClearsTheListsAndGoesBackToTheDrinkers() {
        Result result = resultOfTwoLargeBeers().get();

        Screens.click(result, R.id.newDrinker);

        // The click finishes Result and sets both drink lists back to null.
        assertTrue(result.isFinishing());
        assertNull(Drinks.drinksSizeCount);
        assertNull(Drinks.alc);
        // Only on resume does the main screen act on what the click left behind and finish itself.
        mainController.pause().resume();
        assertTrue(main.isFinishing());
        // After the drinker list is created, GOBACKTODRINKER must be false again.
        Robolectric.buildActivity(UserPickActivity.class).setup();
        assertFalse(PromilleTesterActivity.GOBACKTODRINKER);
    }
}
