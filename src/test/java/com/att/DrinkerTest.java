/*
 * Exercises the drinker screen. A dialog creates a drinker, and the drinker is then stored through
 * DrinkerSaver and listed as rows with separators between them. Invalid input is refused with a
 * toast, and the plus and minus buttons wrap around the allowed ranges. Picking a drinker fills
 * the main screen and the result with her values and keeps her best score. Going on without a
 * drinker leaves the body values at -1. The helpers open the dialog, fill it and read the list
 * rows.
 */
package com.att;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.att.beverages.Beer;
import com.att.data.DrinkerSaver;
import com.att.data.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrinkerTest {

    private UserPickActivity pick;

    @Before
    public void setUp() throws Exception {
        Screens.reset();
        pick = Robolectric.buildActivity(UserPickActivity.class).setup().get();
    }

    /**
     * Only the name is typed; height, weight and sex keep whatever the dialog sets.
     */
    private Dialog newDrinkerDialog(String name) {
        Screens.click(pick, R.id.button_createNewDrinker);
        Dialog dialog = Screens.dialog();
        ((EditText) dialog.findViewById(R.id.nd_EditName)).setText(name);
        return dialog;
    }

    private void createDrinker(String name, String height, String weight) {
        Dialog dialog = newDrinkerDialog(name);
        ((EditText) dialog.findViewById(R.id.nd_heightEdit)).setText(height);
        ((EditText) dialog.findViewById(R.id.nd_weightEdit)).setText(weight);
        Screens.click(dialog, R.id.nd_ButPositive);
    }

    private LinearLayout list() {
        return (LinearLayout) pick.findViewById(R.id.ll_users);
    }

    /** The name text of a drinker's row: row -> name line -> text. */
    private TextView nameOfRow(int child) {
        return (TextView) ((ViewGroup) ((ViewGroup) list().getChildAt(child)).getChildAt(0)).getChildAt(1);
    }

    @Test
    public void drinkerMadeInDialogIsStoredAndListedInOrder() {
        Dialog dialog = newDrinkerDialog("Maria");
        // Typing a name that Names knows as female checks the female radio without a tap.
        assertTrue(((RadioButton) dialog.findViewById(R.id.nd_radioFemale)).isChecked());
        // One height step and two weight steps down from the dialog's starting values give the 170
        // cm and 70 kg checked below.
        Screens.click(dialog, R.id.nd_heightfewer);
        Screens.click(dialog, R.id.nd_weightFewer);
        Screens.click(dialog, R.id.nd_weightFewer);
        Screens.click(dialog, R.id.nd_ButPositive);
        // The dialog closes only when the input was accepted.
        assertFalse(dialog.isShowing());

        createDrinker("Peter", "190", "95");

        assertEquals(3, list().getChildCount()); // two rows and a separator between them
        // Row text is " name - height cm - weight kg", with a leading space.
        assertEquals(" Maria - 170cm - 70kg", nameOfRow(0).getText().toString());
        assertEquals(" Peter - 190cm - 95kg", nameOfRow(2).getText().toString());
        // Both drinkers reached storage, not just the list.
        assertEquals(2, new DrinkerSaver(pick).getDrinker().size());
    }

    @Test
    public void plusAndMinusWrapAround() {
        Dialog dialog = newDrinkerDialog("Anon");
        EditText height = (EditText) dialog.findViewById(R.id.nd_heightEdit);
        EditText weight = (EditText) dialog.findViewById(R.id.nd_weightEdit);
        height.setText("240");
        weight.setText("50");

        // 240 is the top of the height range, so plus wraps to 100; 50 is the bottom of the weight
        // range, so minus wraps to 250.
        Screens.click(dialog, R.id.nd_heightHigher);
        Screens.click(dialog, R.id.nd_weightFewer);

        assertEquals("100", height.getText().toString());
        assertEquals("250", weight.getText().toString());

        // An empty field reads as 0, below the range, and wraps to its top.
        height.setText("");
        weight.setText("");
        Screens.click(dialog, R.id.nd_heightfewer);
        Screens.click(dialog, R.id.nd_weightFewer);
        assertEquals("240", height.getText().toString());
        assertEquals("250", weight.getText().toString());
    }

    @Test
    public void wrongInputIsRefusedWithItsMessage() {
        createDrinker("Peter", "180", "80");
        // The cases cover an empty name, a name with the ";" key separator, height 99 below 100,
        // weight 251 above 250, and a name that already exists.
        String[][] cases = {
                { "", "180", "80", pick.getString(R.string.userNotComplete) },
                { "Pe;ter", "180", "80", pick.getString(R.string.userCannotContain) },
                { "Paul", "99", "80", pick.getString(R.string.inputHeightError) },
                { "Paul", "180", "251", pick.getString(R.string.inputWeightError) },
                { "Peter", "180", "80", pick.getString(R.string.userExists) },
        };
        for (String[] c : cases) {
            createDrinker(c[0], c[1], c[2]);
            // A refused entry keeps the dialog open and shows its message as a toast.
            assertTrue(Screens.dialog().isShowing());
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // Only the first Peter was stored.
        assertEquals(1, new DrinkerSaver(pick).getDrinker().size());
    }

    @Test
    public void pickedFemaleDrinkerGetsResultWithHerValuesAndBestScore() {
        createDrinker("Maria", "170", "60");
        // Tapping the name line picks the drinker and opens the main screen with her values.
        nameOfRow(0).performClick();
        ActivityController<PromilleTesterActivity> mainController =
                Screens.nextController(pick, PromilleTesterActivity.class);
        PromilleTesterActivity main = mainController.get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.userInfoContainer).getVisibility());
        assertTrue(Screens.text(main, R.id.userInfoText).startsWith(main.getString(R.string.drinker) + ": Maria"));

        // Opening a drink screen and coming back without adding keeps her sex.
        Screens.open(main, R.id.but_StartBeer, Beer.class);
        // Pausing and resuming stands for coming back from the beer screen.
        mainController.pause().resume();
        assertEquals(Integer.valueOf(2), Drinks.gender);

        // One 0,3 l beer is added and its result computed, which stores the score.
        Drinks drinks = Screens.addDrink(main, R.id.but_StartBeer, Beer.class, R.id.beer2, R.id.addBeer);
        Result result = Screens.open(drinks, R.id.calcAlc, Result.class);

        assertTrue(Screens.text(result, R.id.finalResult1).startsWith(
                result.getString(R.string.input) + ": 170 cm, 60 kg, " + result.getString(R.string.gender_female)));
        // The picked drinker is kept in the static UserPickActivity.DRINKER.
        User maria = UserPickActivity.DRINKER;
        float best = new DrinkerSaver(pick).getScore(maria);
        // 1 x 0,3 l beer: 0.3, plus 20 % for 60 kg and 20 % for a woman
        assertEquals(0.42f, best, 0.0001f);

        // A lower result leaves the best score.
        Drinks.drinksSizeCount = null;
        Drinks.alc = null;
        drinks = Screens.addDrink(main, R.id.but_StartBeer, Beer.class, R.id.beer1, R.id.addBeer);
        // One beer1 yields less than the stored 0.42, so the score stays.
        Screens.click(drinks, R.id.calcAlc);
        assertEquals(best, new DrinkerSaver(pick).getScore(maria), 0.0001f);
    }

    @Test
    public void goingOnWithoutDrinkerLeavesBodyValuesUnknown() {
        PromilleTesterActivity main = Screens.open(pick, R.id.button_without_user, PromilleTesterActivity.class);

        // No drinker picked means a null DRINKER, and -1 marks height and weight as unknown, so
        // the main screen shows the height field for entry.
        assertNull(UserPickActivity.DRINKER);
        assertEquals(-1, Drinks.bodyHeight);
        assertEquals(-1, Drinks.bodyWeight);
        assertEquals(View.VISIBLE, main.findViewById(R.id.heightContainer).getVisibility());
    }

    @Test
    public void deletedDrinkerIsGoneFromStorageAndList() {
        createDrinker("Maria", "170", "60");
        // The second child of a row is its remove control; idle lets the confirmation dialog
        // appear.
        View remove = ((ViewGroup) list().getChildAt(0)).getChildAt(1);
        remove.performClick();
        Screens.idle();

        Screens.click(Screens.dialog(), R.id.deleteDrinkerOk);

        // With the only drinker gone, no row or separator remains.
        assertEquals(0, list().getChildCount());
        assertTrue(new DrinkerSaver(pick).getDrinker().isEmpty());
    }
}
