/*
 * Adds a red wine and then two white wines through two visits to the wine screen, and checks the
 * drink list's rows and icons, the alcohol amounts stored in Drinks.alc and the value calcAlc
 * computes.
 */
package com.att;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.widget.ListView;
import android.widget.TextView;

import com.att.beverages.Wine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WineTest {

    @Before
    public void setUp() throws Exception {
        Screens.reset();
    }

    @Test
    public void twoWinesAreListedWithTheWineIconAndCounted() {
        PromilleTesterActivity main = Robolectric.buildActivity(PromilleTesterActivity.class).setup().get();
        // The first visit adds wine1 with the screen's default size and count, giving the row 1 x
        // Red wine (0,2 l).
        Screens.addDrink(main, R.id.but_Wine, Wine.class, R.id.wine1, R.id.addWine);
        Wine wine = Screens.open(main, R.id.but_Wine, Wine.class);
        Screens.click(wine, R.id.wine2);
        // radioWine01 picks the 0,1 l size, and one increment raises the count from one to two.
        Screens.click(wine, R.id.radioWine01);
        Screens.click(wine, R.id.incWinecount);
        Drinks drinks = Screens.open(wine, R.id.addWine, Drinks.class);
        // Adding finishes the wine screen, so the drink list is the screen now on top.
        assertTrue(wine.isFinishing());

        ListView list = (ListView) drinks.findViewById(R.id.takenDrinks);
        assertEquals(2, list.getAdapter().getCount());
        String[] rows = { "  1 x Red wine (0,2 l)", "  2 x White wine (0,1 l)" };
        for (int i = 0; i < rows.length; i++) {
            // A null convertView makes the adapter build each row anew.
            TextView row = (TextView) list.getAdapter().getView(i, null, list);
            assertEquals(rows[i], row.getText().toString());
            // Index 0 of getCompoundDrawables is the drawable left of the text.
            Drawable icon = row.getCompoundDrawables()[0];
            assertEquals(R.drawable.wine_small, shadowOf(icon).getCreatedFromResId());
        }
        // 13 % at 0,2 l and two glasses of 12 % at 0,1 l
        assertEquals(Arrays.asList(520, 480), Drinks.alc);
        Screens.click(drinks, R.id.calcAlc);
        // Drinks.res is set by the click itself, without following the started intent; the
        // tolerance allows for floating-point rounding.
        assertEquals(1.0, Drinks.res, 1e-9);
    }
}
