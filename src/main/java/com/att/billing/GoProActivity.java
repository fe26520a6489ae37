/*
 * Shows the pro version's status and runs the purchase. A click on buy starts a purchase through
 * BillingService. Its answer goes through the inherited premiumListener, which stores the state
 * and calls updateUiAfterPremiumCheck, so the status text, the buy button and the app-wide premium
 * flag all follow from one answer.
 */
package com.att.billing;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.BillingService;
import com.att.PromilleTesterActivity;
import com.att.R;

/**
 * Says what the pro version gives and buys it through the billing service.
 */
public class GoProActivity extends InAppBillActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gopro);

		findViewById(R.id.goProBuy).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BillingService.purchase(SKU_PREMIUM, new BillingService.Listener() {
					@Override
					public void onAnswer(BillingService.Purchase answer) {
						// The inherited listener runs first so the stored state and the UI are
						// updated; a null answer additionally shows a not-bought toast.
						premiumListener.onAnswer(answer);
						if (answer == null) {
							showLongToast(R.string.goProNotBought);
						}
					}
				});
			}
		});
	}

	@Override
	public void updateUiAfterPremiumCheck() {
		((TextView) findViewById(R.id.goProStatus)).setText(getAboutString());
		if (isPremium()) {
			findViewById(R.id.goProBuy).setVisibility(View.GONE);
			// Sets the global flag that other screens read in onCreate to hide the go-pro button
			// and the ads.
			PromilleTesterActivity.PREMIUM = true;
			dontShowAds();
		}
	}
}
