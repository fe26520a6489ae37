/*
 * Adds social sharing to the screens that extend it. After a screen sets facebookresult and
 * twitterresult and calls sharelogic, buttons for Facebook, Twitter and WhatsApp appear one by one
 * on timers at the top right of the RelativeLayout screen_main. The Facebook button copies the
 * text to the clipboard and shows a notice; on OK it opens or reuses a Facebook session and shows
 * a feed dialog. The other two buttons send the text to their app with an ACTION_SEND intent. A
 * UiLifecycleHelper receives each lifecycle call and activity result so the Facebook SDK can track
 * sessions and dialogs.
 */
package com.att;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.ClipboardManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.att.billing.InAppBillActivity;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.WebDialog;

public abstract class ShareActivity extends InAppBillActivity {


    /**
     * Replaces the "$1" placeholder of the Twitter share string.
     */
    private static final String TWITTER_NAME = "@ExampleApps";
    /**
     * Top margins, in pixels, of the three buttons stacked in the right column; sharelogic moves
     * WhatsApp into the Twitter slot when Twitter is missing.
     */
    private int faceBookYPosition = 80;
    private int whatsappYPosition = 280;
    private int twitterYPosition = 180;
    /**
     * Also the text copied to the clipboard and sent to WhatsApp.
     */
    protected String facebookresult; // result to be shared on facebook
    protected String twitterresult; //result to be shared on twitter

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The helper is built here with no status callback; every lifecycle override below calls
        // it, so it must exist before onResume.
        uiHelper = new UiLifecycleHelper(this, null);
        uiHelper.onCreate(savedInstanceState);
    }

    private UiLifecycleHelper uiHelper;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the helper so that native Facebook share dialogs report back: a
        // failure shows the error dialog, success a confirmation with no follow-up action.
        uiHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialog.Callback() {
            @Override
            public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
                showDialog(getString(R.string.fb_facebook), getString(R.string.fb_failed_to_post_to_wall_are_you_connected_to_the_internet), R.drawable.error);
            }

            @Override
            public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
                showFacebookDialogDialog(getString(R.string.fb_facebook), getString(R.string.fb_message_posted_to_your_facebook_wall), false);
            }
        });
    }
    private void showFacebookDialogDialog(String title, String text, final boolean withFollowAction) {
        final Dialog dialog = new Dialog(this,R.style.cust_dialog);
        // The left-icon feature must be requested before setContentView; the icon itself is set
        // further down.
        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialog.setContentView(R.layout.dialog_facebook);
        dialog.setTitle(title);
        dialog.show();

        TextView tw = (TextView) dialog.findViewById(R.id.action_Text);
        tw.setText(text);

        Button cancel = (Button) dialog.findViewById(R.id.npButNegative);
        cancel.setText("OK");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Only the clipboard notice passes true, so OK there leads on to the Facebook feed
                // flow.
                if(withFollowAction) shareFB();

            }
        });
        dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,R.drawable.facebook_32);

        dialog.show();
    }
    // general facebook message
    protected void setShareMessage(String msg) {
        facebookresult = msg;
    }
    // copy to clipboard
    protected void startSharing() {
        // Before Honeycomb only the older text clipboard exists; later versions get a ClipData
        // with an empty label.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager)
                    getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(facebookresult);
        } else {

            android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                    getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("", facebookresult);
            clipboard.setPrimaryClip(clip);
        }
        // The notice's OK continues with shareFB, so the text is already on the clipboard when the
        // feed dialog opens.
        showFacebookDialogDialog(getString(R.string.fb_facebook), getString(R.string.fb_clipboard), true);
    }
    // entry point for publishing a facebook message
    private void shareFB() {
        startFeedSession();
    }

    private void startFeedSession() {

        // start Facebook Login
        Session currentSession = Session.getActiveSession();
        // With no open session, openActiveSession may show the login UI (true). Its callback opens
        // the feed dialog once the state is opened and shows the authentication error for any
        // other state it reports.
        if (currentSession == null || !currentSession.isOpened()) {
            Session.openActiveSession(this, true, new Session.StatusCallback() {

                // callback when session changes state
                @Override
                public void call(Session session, SessionState state, Exception exception) {
                    if (state.isOpened()) {
                        feeddialog(session);
                    } else {
                        showDialog(getString(R.string.fb_facebook), getString(R.string.fb_authentication_with_facebook_failed), R.drawable.error);
                    }
                }
            });
        } else {
            // Logged in already
            feeddialog(currentSession);
        }

    }
    // produce the feedDialog
    private void feeddialog(Session sess) {
        // The feed names the app and carries its caption, description and store link. The result
        // text is not among these parameters; startSharing has put it on the clipboard.
        Bundle params = new Bundle();
        params.putString("name", getString(R.string.app_name));
        params.putString("caption", getString(R.string.fb_getIt));
        params.putString("description", getString(R.string.fb_desc));
        params.putString("link", LINKONGOOGLEPLAY);

        WebDialog feedDialog = (
                new WebDialog.FeedDialogBuilder(ShareActivity.this,
                        sess,
                        params))
                .setOnCompleteListener(new WebDialog.OnCompleteListener() {

                    @Override
                    public void onComplete(Bundle values,
                                           FacebookException error) {
                        // Success is confirmed only when a post_id comes back; a cancelled dialog
                        // stays silent, and other errors show the general error.
                        if (error == null) {
                            // When the story is posted, echo the success
                            if (values.containsKey("post_id")) {
                                showFacebookDialogDialog(getString(R.string.fb_facebook), getString(R.string.fb_message_posted_to_your_facebook_wall), false);
                            }
                        } else if (!(error instanceof FacebookOperationCanceledException)) {
                            showDialog(getString(R.string.fb_facebook), getString(R.string.fb_general_error), R.drawable.error);
                        }
                    }

                })
                .build();
        feedDialog.show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        uiHelper.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        uiHelper.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        uiHelper.onPause();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        uiHelper.onDestroy();
    }

    /**
     * Three one-shot timers reveal the buttons at 1.5 s (Facebook), 2.5 s (Twitter) and 3.5 s
     * (WhatsApp); their tick interval is unused. Without Twitter, WhatsApp takes Twitter's
     * position and time, so the buttons appear with no gap. Each call adds a fresh set of buttons.
     */
    protected void sharelogic() {
        int whatsappTimer = 3500;

        if(!twitterInstalled())
        {
            whatsappYPosition = twitterYPosition;
            whatsappTimer = 2500;
        }

        CountDownTimer fbtimer = new CountDownTimer(1500 , 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                showFBButton();
            }
        };
        fbtimer.start();



        CountDownTimer twitterTimer = new CountDownTimer(2500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                showTwitterButton();
            }
        };
        twitterTimer.start();


        CountDownTimer waTimer = new CountDownTimer(whatsappTimer, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                showWAButton();
            }
        };
        waTimer.start();
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, which is the only
     * signal used; the check runs again when the timer fires.
     */
    private boolean twitterInstalled() {
        boolean installed = true;
        String twitterStr = "com.twitter.android";
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(twitterStr, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;

    }


    private void showTwitterButton() {

        // When Twitter is missing nothing is added, and sharelogic has already given this slot to
        // WhatsApp.
        if(twitterInstalled()) {

            ImageButton iv;
            iv = new ImageButton(this);
            iv.setBackgroundResource(R.layout.button_twitter);
            iv.setImageResource(R.drawable.twitter_32);
            // Pinned to the parent's top right, 10 px from the edge, at the slot's top margin.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.setMargins(0, twitterYPosition, 10, 0);
            iv.setLayoutParams(params);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The template gets the handle for "$1" and the app name without spaces or
                    // hyphens for "$2", so "Test-App X" becomes "TestAppX". The result and the
                    // hashtag line are appended after it.
                    String twitterPresents = getString(R.string.twitter_share);
                    twitterPresents = twitterPresents.replace("$1", TWITTER_NAME);
                    String appName = getString(R.string.app_name);
                    appName = appName.replace(" ", "");
                    appName = appName.replace("-", "");
                    twitterPresents = twitterPresents.replace("$2", appName);


                    Intent waIntent = new Intent(Intent.ACTION_SEND);
                    waIntent.setType("text/plain");
                    String text = twitterPresents + twitterresult + "\n" + getString(R.string.twitter_drunkHt);
                    // setPackage limits the intent to the Twitter app, and the chooser wraps it.
                    waIntent.setPackage("com.twitter.android");
                    waIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
                    startActivity(Intent.createChooser(waIntent, "Share with"));
                }
            });
            // screen_main must be a RelativeLayout in the subclass layout, or the cast fails.
            RelativeLayout screen = (RelativeLayout) findViewById(R.id.screen_main);
            screen.addView(iv);
        }
    }
    private boolean whatsappInstalled() {
        boolean installed = true;
        String whatsappStr = "com.whatsapp";
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(whatsappStr, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    private void showWAButton() {

        if(whatsappInstalled()) {
            ImageButton iv;
            iv = new ImageButton(this);
            iv.setBackgroundResource(R.layout.button_wa);
            iv.setImageResource(R.drawable.logo_wa_32);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.setMargins(0, whatsappYPosition, 10, 0);
            iv.setLayoutParams(params);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent waIntent = new Intent(Intent.ACTION_SEND);
                    waIntent.setType("text/plain");
                    // The WhatsApp text is the long share text plus a download link.
                    String text = facebookresult + "\n" + getString(R.string.getTheApp) + ": " + LINKONGOOGLEPLAY;
                    waIntent.setPackage("com.whatsapp");
                    waIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
                    startActivity(Intent.createChooser(waIntent, "Share with"));
                }
            });
            RelativeLayout screen = (RelativeLayout) findViewById(R.id.screen_main);
            screen.addView(iv);
        }
    }


    /**
     * Unlike the other two, this button is added without an install check; it works through the
     * clipboard and the SDK's web feed dialog.
     */
    private void showFBButton() {
        ImageButton iv = new ImageButton(this);
        iv.setBackgroundResource(R.layout.button_fb);
        iv.setImageResource(R.drawable.facebook_32);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.setMargins(0, faceBookYPosition, 10, 0);
        iv.setLayoutParams(params);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSharing();
            }
        });
        RelativeLayout screen = (RelativeLayout) findViewById(R.id.screen_main);
        screen.addView(iv);
    }

}
