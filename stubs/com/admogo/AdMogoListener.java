// Stand-in for the ad service's SDK (AdMogo): the callbacks that mp4player overrides.
package com.admogo;

public interface AdMogoListener {
	void onClickAd();

	/**
	 * This stub never calls it, unlike the SDK, which reports fetch results here.
	 */
	void onFailedReceiveAd();

	void onReceiveAd();
}
