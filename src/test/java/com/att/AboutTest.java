/*
 * Checks that the about screen opens from the start screen's menu and from the info button on the
 * drinker screen. It also checks what the screen shows when no purchase is recorded: the inactive
 * pro text, the disclaimer lines, and credits that begin with their localized headings.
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

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Before
    public void setUp() throws Exception {
        Screens.reset();
    }

    @Test
    public void aboutOpensFromTheMenuAndTheInfoButton() {
        StartScreen start = Robolectric.buildActivity(StartScreen.class).setup().get();
        shadowOf(start).clickMenuItem(R.id.menuMain_About);
        AboutActivity about = Screens.next(start, AboutActivity.class);

        // With no purchase, the version view holds only the inactive text, with no date or order
        // id lines.
        assertEquals(about.getString(R.string.proVersionInActive), Screens.text(about, R.id.about_appversion));
        assertEquals(about.getString(R.string.dontDrinkDisclaimerAbout) + "\n" + about.getString(R.string.fb_disclaimer),
                Screens.text(about, R.id.about_fb_disclaimer));
        String images = Screens.text(about, R.id.creditsImages);
        assertTrue(images.startsWith(about.getString(R.string.imagesFrom) + "\n"));
        // One heading line plus four image credits gives five lines.
        assertEquals(5, images.split("\n").length);
        assertTrue(Screens.text(about, R.id.creditsIcons).startsWith(about.getString(R.string.iconsFrom)));
        assertTrue(Screens.text(about, R.id.creditsFonts).endsWith("Mkt (Sam Fontmaker)"));

        UserPickActivity pick = Robolectric.buildActivity(UserPickActivity.class).setup().get();
        // The top-left info button on the drinker screen leads to the same about screen.
        Screens.open(pick, R.id.but_info_top_left, AboutActivity.class);
    }
}
