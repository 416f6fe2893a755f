/*
 * Plays one video URL full screen, with a progress bar and an image shown until the stream is
 * prepared and an ad banner laid over the bottom. onCreate resolves the URL from the static field
 * or, when that is null, from the intent, then hands it to the VideoView. The prepared callback
 * hides the placeholders and starts playback. Back clears the static URL, pauses and finishes.
 */
package com.raldavex.qianghua;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.admogo.AdMogoLayout;
import com.admogo.AdMogoListener;

public class mp4player extends Activity  implements AdMogoListener {
	private VideoView videoView;
	private ImageView imageView;
	private ProgressBar progressBar;
	/**
	 * Set by Shipin before this activity starts, and cleared to "" on Back. A new process starts
	 * with it null, and then the intent's "url" extra holds it.
	 */
	public static String url;
	private final String mogoID = "YOUR_ADMOGO_APP_ID";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.video);
		imageView = (ImageView) findViewById(R.id.image);
		imageView.setImageResource(R.drawable.ad);
		videoView = (VideoView) findViewById(R.id.videoView);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		MediaController mc = new MediaController(mp4player.this);
		
		videoView.setMediaController(mc);
		// Until this callback fires, the progress bar and ad image stay visible; hiding both and
		// starting here means playback begins only once the stream is ready.
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				progressBar.setVisibility(View.GONE);
				imageView.setVisibility(View.GONE);
				mp.start();
			}
		});
		// The intent extra is consulted only when the static field is null.
		if (url == null) {
			url = getIntent().getStringExtra("url");
		}
		videoView.setVideoURI(Uri.parse(url));
		videoView.requestFocus();
		videoView.start();
		mc.hide();
		
		
		
		// Added through addContentView, the banner sits on top of the video layout, full width and
		// anchored to the bottom by the gravity set below.
		adMogoLayoutCode = new AdMogoLayout(this, mogoID); // 创建Layout

		FrameLayout.LayoutParams adMogoLayoutCodeParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		adMogoLayoutCodeParams.bottomMargin = 0;
		adMogoLayoutCode.setAdMogoListener(this);
		adMogoLayoutCodeParams.gravity = Gravity.BOTTOM; // 居于底部

		addContentView(adMogoLayoutCode, adMogoLayoutCodeParams);
	}

	/**
	 * Pauses before finishing so playback stops at once; like Shipin, it returns false for every
	 * key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			url = "";
			if (videoView != null) {
				videoView.pause();
			}
			finish();
		}

		return false;
	}
	private AdMogoLayout adMogoLayoutCode;

	public void onCloseMogoDialog() {
		
	}

	@Override
	public void onFailedReceiveAd() {
		
	}

	/**
	 * INVISIBLE hides the banner after a click while keeping its layout space.
	 */
	@Override
	public void onClickAd() {
		adMogoLayoutCode.setVisibility(View.INVISIBLE);
		
	}

	@Override
	public void onReceiveAd() {
		
	}
}
