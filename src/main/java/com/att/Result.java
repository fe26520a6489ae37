/*
 * Shows the blood alcohol estimate for the drinker held in static fields of Drinks. It lowers
 * Drinks.res for the time spent drinking and clamps it at zero. It then formats the value in per
 * mille or percent and picks a colour and a localized verdict from that same value. It also prints
 * the inputs, the hours and minutes until sober, and a disclaimer. prepResults fills the share
 * texts that ShareActivity reads before the inherited sharelogic lays out the share buttons.
 */
package com.att;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.att.data.Conclusion;
import com.att.data.Conclusion_DE;
import com.att.data.Conclusion_EN;
import com.att.data.Conclusion_ES_m;
import com.att.data.Conclusion_ES_w;
import com.att.data.Conclusion_FR;

import java.math.BigDecimal;

public class Result extends ShareActivity {
    /**
     * Set when the reduced value is zero or below; it hides the time-until-sober line.
     */
    private boolean isNull = false;
    /**
     * Amount subtracted from the value for each hour of drinking.
     */
    double alcProStundeweg = 0.12;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        TextView tw = (TextView) findViewById(R.id.resultTitle);
        tw.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/JEMBOhands.ttf"));
        tw.setText(this.getString(R.string.resultStringHeading));

        // Gender label and code default to male (1), including when Drinks.gender is null; only 2
        // switches to female.
        String gender = this.getString(R.string.gender_male);
        Integer gen = 1;
        if(Drinks.gender != null && Drinks.gender == 2) {
            gender = this.getString(R.string.gender_female);
            gen = 2;
        }
        prePareAdMobBanner(gen);
        // Overwrites the shared Drinks.res: it scales by 0.66, then subtracts alcProStundeweg for
        // each hour of drinking. Example: res 1.5 over 2 h gives 0.99 - 0.24 = 0.75. A recreated
        // screen (savedInstanceState set) finds it reduced already.
        if (savedInstanceState == null)
            Drinks.res = (Drinks.res * 0.66) - (Drinks.drinkduration * alcProStundeweg);

        // A negative value is clamped to 0, and both a clamped value and an exact zero mark the
        // result as empty.
        if(Double.compare(Drinks.res, 0) < 0) {
            Drinks.res = 0;
            isNull = true;
        }
        if(Double.compare(Drinks.res, 0) == 0) {
            isNull = true;
        }
        String result = BigDecimal.valueOf(Drinks.res).toPlainString();
        // When isUs() holds, the value is divided by 10 and later gets a "%" sign instead of the
        // per-mille sign, so 0.75 shows as 0.075 %.
        if(isUs()) {
            result = BigDecimal.valueOf(Drinks.res/10).toPlainString();
        }
        // Truncates to five characters rather than rounding, so 0.0754321 becomes "0.075". The
        // plain notation keeps 0.0005 as "0.000" rather than cutting "5.0E-4".
        if(result.length() > 5) result = result.substring(0,5);

        String bodyH = Drinks.bodyHeight+" cm, ";
        // -1 marks an omitted measurement, which then drops out of the summary line.
        if(Drinks.bodyHeight == -1) bodyH = "";
        String bodyW = Drinks.bodyWeight+" kg, ";
        if(Drinks.bodyWeight == -1) bodyW = "";

        TextView tw1 = (TextView) findViewById(R.id.finalResult1);
        tw1.setText(getString(R.string.input)+": "+bodyH+bodyW+gender+"\n"+getString(R.string.duration)+": "+Drinks.drinkduration+" h");

        // minutes until sober
        double til = Drinks.res * 500;

        // Thresholds compare whole thousandths, truncated: res 0.7509 gives 750, which is not
        // above 750, so the colour stays "#F87217".
        int x = (int)(Drinks.res*1000);

        String colorcode = "#00FF00";
        String fazit = getString(R.string.sober);

        if(x > 50) {
            colorcode = "#B1FB17";
        }
        if(x > 300) {
            colorcode = "#FFFF00";
        }
        if(x > 500) {
            colorcode = "#F87217";
        }
        if(x > 750) {
            colorcode = "#B94E0D";
        }
        if(x > 1000) {
            colorcode = "#FF0000";
        }

        // English is the default, and German, French and Spanish follow the language code. Spanish
        // picks the male text only for gender 1; anything else, null included, gets the female
        // one.
        Conclusion conc = new Conclusion_EN();
        String locale = this.getResources().getConfiguration().locale.getLanguage();
        if(locale.equals("de")) {
            conc = new Conclusion_DE();
        }
        if(locale.equals("es")) {
            if(Drinks.gender != null && Drinks.gender == 1) {
                conc = new Conclusion_ES_m();
            }
            else
                conc = new Conclusion_ES_w();

        }
        if(locale.equals("fr")) {
            conc = new Conclusion_FR();
        }
        // Each later test overrides the earlier one, so the verdict comes from the highest
        // threshold strictly below x, and at 50 or less the sober text stays; x = 750 yields
        // getConclusion(700).
        if(x > 50) {
            fazit = conc.getConclusion(50);
        }
        if(x > 100) {
            fazit = conc.getConclusion(100);
        }
        if(x > 300) {
            fazit = conc.getConclusion(300);
        }
        if(x > 500) {
            fazit = conc.getConclusion(500);
        }
        if(x > 700) {
            fazit = conc.getConclusion(700);
        }
        if(x > 1000) {
            fazit = conc.getConclusion(1000);
        }
        if(x > 1500) {
            fazit = conc.getConclusion(1500);
        }
        if(x > 2000) {
            fazit = conc.getConclusion(2000);
        }
        if(x > 2500) {
            fazit = conc.getConclusion(2500);
        }
        if(x > 3000) {
            fazit = conc.getConclusion(3000);
        }
        if(x > 4000) {
            fazit = conc.getConclusion(4000);
        }
        if(x > 6000) {
            fazit = conc.getConclusion(6000);
        }

        TextView tw2 = (TextView) findViewById(R.id.finalResult2);
        tw2.setTextColor(Color.parseColor(colorcode));
        if(isUs())
            result+=" %";
        else
            result+=" \u2030";
        tw2.setText("\n"+result+"\n");

        TextView tw3 = (TextView) findViewById(R.id.conclusion);
        tw3.setTextColor(Color.parseColor(colorcode));
        tw3.setText(getString(R.string.resultString)+":\n"+fazit+"\n");

        TextView tw4 = (TextView) findViewById(R.id.tilclean);

        // til is res × 500 minutes, split into whole hours and remaining minutes: res 0.75 gives
        // 375, so 6 hours and 15 minutes. Singular words are used for exactly 1, and zero hours
        // leave only the minutes.
        int h = (int)(til/60);
        int m = (int)(til%60);

        String hh = h+" "+getString(R.string.hours);
        if(h==1) hh = "1 "+getString(R.string.hour);
        String mm = m+" "+getString(R.string.minutes);
        if(m==1) mm = "1 "+getString(R.string.minute);
        String zeit = hh+" "+getString(R.string.and)+" "+mm;
        if(h==0) zeit = mm;
        tw4.setText(getString(R.string.timeTilSoberText)+":\n"+"   "+zeit+"\n");

        if(isNull) tw4.setVisibility(View.GONE);
        else tw4.setVisibility(View.VISIBLE);

        Button but = (Button) findViewById(R.id.newDrinker);
        but.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/JEMBOhands.ttf"));

        but.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing the shared drink list and alc lets the drinker screen start empty; the
                // static flag is read by PromilleTesterActivity, and finish closes this screen.
                Drinks.drinksSizeCount = null;
                Drinks.alc = null;
                PromilleTesterActivity.GOBACKTODRINKER = true;
                finish();
            }
        });

        // Runs before sharelogic so the share buttons find both texts, and passes the formatted
        // value with its unit. It reads Drinks.drinksSizeCount, which must be non-null here,
        // before the button above can null it.
        prepResults(result);

        // tw4 is reused for the disclaimer view; the visibility set above stays on the time view.
        tw4 = (TextView) findViewById(R.id.disclaimerResult);
        tw4.setText("\n"+getString(R.string.disclaimerResult)+"\n"+"\n"+"Don't drink and Drive");
        tw4.setTextColor(Color.parseColor("#FF0000"));

        sharelogic();
        setUpInfoButton();
    }
    
    /**
     * Builds the long share text as a heading, an intro, one drink name per line in list order,
     * and the result; the Twitter text is the result alone.
     */
    private void prepResults(String result) {
        String msg = this.getString(R.string.fb_pt_presents);
        msg += "\n" + this.getString(R.string.fb_idrank) + "\n";
        for(int i = 0; i < Drinks.drinksSizeCount.size(); i++) {
            msg += Drinks.drinksSizeCount.get(i).drink + "\n";
        }
        msg += "\n"+this.getString(R.string.fb_resultIs)+"\n";
        msg += result;

        facebookresult = msg;
        twitterresult = result;
    }

    @Override
    public void updateUiAfterPremiumCheck() {

    }
    /**
     * Back opens a new Drinks screen and closes this one instead of returning through the back
     * stack.
     */
    @Override
    public void onBackPressed() {
        Intent in = new Intent(this, Drinks.class);
        startActivity(in);
        finish();
    }
}
