/*
 * Stand-in for Google Play's in-app billing service, which does not run here. It answers on the
 * main thread, as the service does, that nothing is bought, and refuses every purchase. Only a
 * test's own call to recordPurchase marks an item as bought.
 */
package com.android.vending.billing;

import android.os.Handler;
import android.os.Looper;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class BillingService {

	/** A bought item: its order id and the date of the purchase. */
	public static final class Purchase {
		public final String orderId;
		public final Date date;

		Purchase(String orderId, Date date) {
			this.orderId = orderId;
			this.date = date;
		}
	}

	/** Gets the purchase of the item asked for, or null when it is not bought. */
	public interface Listener {
		void onAnswer(Purchase purchase);
	}

	private static final Map<String, Purchase> PURCHASES = new HashMap<String, Purchase>();

	private BillingService() {
	}

	/** For tests only: marks the item as bought; a null order id forgets the purchase. */
	public static void recordPurchase(String sku, String orderId, Date date) {
		if (orderId == null) {
			PURCHASES.remove(sku);
		} else {
			PURCHASES.put(sku, new Purchase(orderId, date));
		}
	}

	public static void queryPurchase(String sku, Listener listener) {
		answer(sku, listener);
	}

	/** Refused: answers with an earlier purchase of the item, or with null. */
	public static void purchase(String sku, Listener listener) {
		answer(sku, listener);
	}

	private static void answer(String sku, final Listener listener) {
		final Purchase purchase = PURCHASES.get(sku);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onAnswer(purchase);
			}
		});
	}
}
