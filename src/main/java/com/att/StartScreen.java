/*
 * Opening screen that sets a language-specific background for German, Spanish or French. Its
 * button opens UserPickActivity with a slide animation and closes this screen, so back does not
 * return here. The options menu offers an About page.
 */
package com.att;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

public class StartScreen extends BaseActivity {

    static final boolean enabledTestAdds = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_screen);

        // Other languages keep the layout's own background.
        String locale = this.getResources().getConfiguration().locale.getLanguage();
        if(locale.equals("de"))
            findViewById(R.id.StartScreenBackgroundLayout).setBackgroundResource(R.drawable.logo);
        if(locale.equals("es"))
            findViewById(R.id.StartScreenBackgroundLayout).setBackgroundResource(R.drawable.logo_es);
        if(locale.equals("fr"))
            findViewById(R.id.StartScreenBackgroundLayout).setBackgroundResource(R.drawable.logo_fr);

        Button but = (Button)findViewById(R.id.StartApp);
        but.setText(getString(R.string.prost));
        but.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent in = new Intent(StartScreen.this, UserPickActivity.class);
                startActivity(in);
                overridePendingTransition(R.anim.rightin, R.anim.leftout);
                // Finishing removes this screen from the back stack.
                finish();
            }
        });

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.start_menu, menu);
        return true;
    }

    /**
     * Only the About item acts, yet every selection reports as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.menuMain_About:
                showAboutPage(StartScreen.this,"");
                break;
            }

        return true;
    }
}
