// Stand-in for the ad service's SDK (AdMogo): a plain banner, no ad is fetched. A tap on it is
// reported to the listener's onClickAd.
package com.admogo;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdMogoLayout extends TextView {
	private AdMogoListener listener;

	/**
	 * appId is ignored here and no ad is requested; the SDK uses it to identify the app when
	 * fetching ads.
	 */
	public AdMogoLayout(Activity activity, String appId) {
		super(activity);
		setText("广告");
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.rgb(255, 200, 0));
		setPadding(0, 16, 0, 16);
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClickAd();
			}
		});
	}

	public void setAdMogoListener(AdMogoListener listener) {
		this.listener = listener;
	}
}
