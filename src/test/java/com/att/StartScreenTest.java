/*
 * Checks the start screen: its start button opens the drinker list and finishes the start screen,
 * and under a German qualifier its background is the logo drawable.
 */
package com.att;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Before
    public void setUp() throws Exception {
        Screens.reset();
    }

    @Test
    public void startButtonOpensDrinkerList() {
        StartScreen start = Robolectric.buildActivity(StartScreen.class).setup().get();

        Screens.open(start, R.id.StartApp, UserPickActivity.class);

        // isFinishing shows the start screen closed itself, so Back from the drinker list does not
        // return to it.
        assertTrue(start.isFinishing());
    }

    @Test
    @Config(qualifiers = "de")
    public void germanStartScreenShowsGermanLogo() {
        StartScreen start = Robolectric.buildActivity(StartScreen.class).setup().get();

        assertEquals(R.drawable.logo, shadowOf(
                start.findViewById(R.id.StartScreenBackgroundLayout).getBackground())
                .getCreatedFromResId());
    }
}
