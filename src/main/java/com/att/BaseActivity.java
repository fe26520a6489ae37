/*
 * Shared base for the app's screens: it hides the title bar, wires the info and go-pro buttons to
 * their screens with a slide-in transition, and offers alert, dialog and toast helpers. It also
 * owns an optional AdMob banner, which prePareAdMobBanner creates. That call must come after the
 * subclass sets a layout with an ad container, and the lifecycle methods then pause, resume and
 * destroy the banner. A process-wide flag set through dontShowAds stops loading and hides the
 * container in every screen that checks it afterwards.
 */
package com.att;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.att.billing.GoProActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public abstract class BaseActivity extends Activity {

    public static final String LINKONGOOGLEPLAY = "http://play.google.com/store/apps/details?id=com.att";
    static final String adMobID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    static final boolean TESTRUN = false;
    private static boolean DONTSHOWADS = false;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any subclass calls setContentView, because Android rejects window
        // feature requests once content has been added, so subclasses call super.onCreate first.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // no self drawn
                                                       // Text-bar at Top
    }

    protected void setUpInfoButton() {
        final ImageButton ib = (ImageButton) this.findViewById(R.id.but_info_top_left);

        // Layouts without the info button are allowed and simply get no handler.
        if (ib != null) {
            ib.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    final Intent in;
                    in = new Intent(BaseActivity.this, AboutActivity.class);
                    startActivity(in);
                    overridePendingTransition(R.anim.rightin, R.anim.leftout);
                }
            });
        }
    }

    protected boolean isUs() {
        return ("US".equals(this.getResources().getConfiguration().locale.getCountry()));
    }

    /**
     * The number in text. Text that does not parse, such as an empty field or more digits than an
     * int holds, gives unreadable.
     */
    protected static int parseNumber(String text, int unreadable) {
        try {
            // For example "42" gives 42 and "-7" gives -7, while " 5" with a space, "4.2" or null
            // give the fallback.
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return unreadable;
        }
    }

    protected void setUpGoProButton() {
        // The current layout must contain the go-pro button.
        final Button butGoPro = (Button) this.findViewById(R.id.goProTopRight);
        butGoPro.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                final Intent in;
                in = new Intent(BaseActivity.this, GoProActivity.class);
                startActivity(in);
                overridePendingTransition(R.anim.rightin, R.anim.leftout);
            }
        });
    }

    public void prePareAdMobBanner(Integer gender) {
        // Create the adView
        adView = new AdView(this);
        adView.setAdUnitId(adMobID);
        adView.setAdSize(AdSize.BANNER);

        // Add the adView to it
        final RelativeLayout layout = (RelativeLayout) this.findViewById(R.id.adContainer);
        // Without an ad container nothing is requested, but the banner stays in adView, so the
        // lifecycle methods still pause and destroy it.
        if (layout != null) {
            layout.addView(adView);
        } else {
            return;
        }
        // Initiate a generic request to load it with an ad

        final AdRequest.Builder requestBuilder = new AdRequest.Builder();

        if (gender != null) {
            requestBuilder.setGender(gender);
        }

        // Keeps the banner and its children out of focus navigation, so key or D-pad focus stays
        // on the screen's own controls.
        adView.setFocusable(false);
        for (int i = 0; i < adView.getChildCount(); i++) {
            adView.getChildAt(i).setFocusable(false);
        }

        // The banner is built and attached even when ads are off; only the request is skipped.
        if (!DONTSHOWADS) {
            adView.loadAd(requestBuilder.build());
        }
    }

    protected void dontShowAds() {
        // Static, so the choice holds for every later screen in the process, whose onResume then
        // hides its container.
        DONTSHOWADS = true;
        hideAds();
    }

    private void hideAds() {
        final View v = this.findViewById(R.id.adContainer);
        if (v != null) {
            v.setVisibility(View.GONE);
        }
        if (adView != null) {
            adView.pause();
            adView.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null && !DONTSHOWADS) {
            adView.resume();
        }
        // Screens still in the back stack when ads were turned off hide their banner here when
        // they come back.
        if (DONTSHOWADS) {
            hideAds();
        }
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    public void showAlert(String title, String text) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(text)
                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ignore, just dismiss
                    }
                })
                .show();
    }

    public void showAboutPage(Context con, String inAppText) {

        final Intent in;
        in = new Intent(BaseActivity.this, AboutActivity.class);
        startActivity(in);
        overridePendingTransition(R.anim.rightin, R.anim.leftout);

    }

    public void showDialog(String title, String text, int drawable) {

        final Dialog dialog = new Dialog(BaseActivity.this);

        // The left-icon feature has to be requested before setContentView; the icon itself is set
        // only after the dialog is shown, in the last step.
        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialog.setContentView(R.layout.dialog_help);
        dialog.setTitle(title);
        dialog.show();
        final TextView tw = (TextView) dialog.findViewById(R.id.action_Text);
        tw.setText(text);

        final Button cancel = (Button) dialog.findViewById(R.id.npButNegative);
        cancel.setText("OK");

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, drawable);
    }

    protected void showLongToast(int textRes) {
        showToast(this.getString(textRes), Toast.LENGTH_LONG);
    }

    protected void showLongToast(String text) {
        showToast(text, Toast.LENGTH_LONG);
    }

    protected void showShortToast(int textRes) {
        showToast(this.getString(textRes), Toast.LENGTH_SHORT);
    }

    /**
     * Both toast overloads end here, with resource ids resolved to text first.
     */
    private void showToast(String text, int duration) {
        Toast.makeText(BaseActivity.this, text, duration).show();
    }

}
