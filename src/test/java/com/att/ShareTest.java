/*
 * Robolectric tests of the share buttons Result adds a few seconds after it opens: one for
 * Facebook always, and one each for Twitter and WhatsApp only when those packages are installed.
 * The Facebook button copies the result text to the clipboard, shows a hint dialog and then the
 * feed dialog. The other two start a chooser around a send intent aimed at their package. Each
 * test reaches Result with one small beer, so all expected texts use that result.
 */
package com.att;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.att.beverages.Beer;
import com.facebook.widget.WebDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB")
public class ShareTest {

    /**
     * The shared text for one 0,3 l beer under en-rGB; it is both the clipboard content and the
     * start of the WhatsApp message.
     */
    private static final String SHARED = "Alcohol Tester presents:\nI drank:\n1 x Beer (0,3 l)\n\nMy result is:\n0.078 \u2030";

    @Before
    public void setUp() throws Exception {
        Screens.reset();
    }

    private Result resultOfOneBeer() {
        PromilleTesterActivity main = Robolectric.buildActivity(PromilleTesterActivity.class).setup().get();
        Drinks drinks = Screens.addDrink(main, R.id.but_StartBeer, Beer.class, R.id.beer2, R.id.addBeer);
        return Screens.open(drinks, R.id.calcAlc, Result.class);
    }

    private static ViewGroup afterSeconds(Result result, int seconds) {
        // Advances the main looper's clock by the given seconds and runs the delayed tasks that
        // fall due, which is how the share buttons get added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return (ViewGroup) result.findViewById(R.id.screen_main);
    }

    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Registering the package with the shadow package manager makes the app's check for
        // installed apps find it; it must happen before Result is created.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void facebookCopiesTheResultAndOpensTheFeedDialog() {
        Result result = resultOfOneBeer();
        ViewGroup screen = (ViewGroup) result.findViewById(R.id.screen_main);
        // Counted before the delay, so the new share buttons are the children from this index on.
        int before = screen.getChildCount();

        afterSeconds(result, 4);
        assertEquals(before + 1, screen.getChildCount()); // neither Twitter nor WhatsApp here
        // The first new child is the Facebook button.
        screen.getChildAt(before).performClick();
        Screens.idle();

        ClipboardManager clipboard = (ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(SHARED, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Dialog hint = Screens.dialog();
        assertEquals(result.getString(R.string.fb_clipboard),
                ((TextView) hint.findViewById(R.id.action_Text)).getText().toString());
        // Leaving the hint through its negative button goes on to open the feed dialog.
        Screens.click(hint, R.id.npButNegative);

        Dialog feed = Screens.dialog();
        assertTrue(feed instanceof WebDialog);
        assertTrue(feed.isShowing());
        // Dismissing makes the dialog report a cancellation to Result's listener through its
        // dismiss callback.
        feed.dismiss();
        Screens.idle();
        assertSame(feed, Screens.dialog()); // a cancel shows no error
    }

    @Test
    public void installedTwitterAndWhatsAppGetTheirButtons() {
        // Installed before Result is built, so its check for the apps sees them.
        install("com.twitter.android");
        install("com.whatsapp");
        Result result = resultOfOneBeer();
        ViewGroup screen = (ViewGroup) result.findViewById(R.id.screen_main);
        int before = screen.getChildCount();

        afterSeconds(result, 4);
        // Facebook, Twitter and WhatsApp make three new children, in that order, which the loop
        // below relies on.
        assertEquals(before + 3, screen.getChildCount());

        String[] packages = { "com.twitter.android", "com.whatsapp" };
        // Twitter gets a short message with a hashtag; WhatsApp gets the full shared text followed
        // by the Play link.
        String[] texts = { "@ExampleApps presents AlcoholTester: my result is 0.078 \u2030\n#drunk",
                SHARED + "\nGet the app: " + BaseActivity.LINKONGOOGLEPLAY };
        for (int i = 0; i < packages.length; i++) {
            screen.getChildAt(before + 1 + i).performClick();
            // Each click starts a chooser whose EXTRA_INTENT holds the actual send intent.
            Intent chooser = shadowOf(result).getNextStartedActivity();
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(packages[i], send.getPackage());
            assertEquals(texts[i], send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }
}
