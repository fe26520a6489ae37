/*
 * Holds the premium state for pro-dependent screens. onCreate asks BillingService about the
 * premium item and passes premiumListener. The answer fills purchase and premium and then calls
 * the subclass's updateUiAfterPremiumCheck. The getters turn the stored purchase into a date, an
 * order id or a status text, and each returns null or the inactive text until a purchase is known.
 */
package com.att.billing;

import android.os.Bundle;

import com.android.vending.billing.BillingService;
import com.att.BaseActivity;
import com.att.R;

import java.util.Date;

/**
 * Base for screens that depend on the pro version. The premium check starts in onCreate and its
 * answer arrives later on the main thread, then updateUiAfterPremiumCheck is called.
 */
public abstract class InAppBillActivity extends BaseActivity {

	/** The store's id of the pro item. */
	static final String SKU_PREMIUM = "premium";

	/**
	 * Three states: null before the answer, TRUE when a purchase exists, FALSE when the answer was
	 * null.
	 */
	private Boolean premium = null;
	private BillingService.Purchase purchase;

	/**
	 * Subclasses reuse this same listener for their own purchase answers, so a successful buy
	 * updates the same fields as the startup check.
	 */
	protected final BillingService.Listener premiumListener = new BillingService.Listener() {
		@Override
		public void onAnswer(BillingService.Purchase answer) {
			purchase = answer;
			premium = answer != null;
			updateUiAfterPremiumCheck();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BillingService.queryPurchase(SKU_PREMIUM, premiumListener);
	}

	public abstract void updateUiAfterPremiumCheck();

	/**
	 * Null until the premium check has answered.
	 */
	public Boolean isPremium() {
		return premium;
	}

	public Date getPurchaseDate() {
		// Null both before the answer and when the answer found no purchase.
		return purchase == null ? null : purchase.date;
	}

	public String getPurchaseId() {
		return purchase == null ? null : purchase.orderId;
	}

	public String getAboutString() {
		// Boolean.TRUE.equals treats a missing answer the same as not premium, so the text never
		// needs the check to have finished.
		return getString(Boolean.TRUE.equals(premium) ? R.string.proVersionActive
				: R.string.proVersionInActive);
	}
}
