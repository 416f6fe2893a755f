/*
 * Checks the mp4player activity under Robolectric: window setup, the ad picture and progress until
 * the video is prepared, the back key, and the bottom ad banner. The static url is shared across
 * tests, so setUp assigns it before each test and before building the activity.
 */
package com.raldavex.qianghua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.admogo.AdMogoLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class Mp4playerTest {
	private mp4player player;
	private VideoView video;

	@Before
	public void setUp() {
		mp4player.url = "http://w.gokuai.com/w/3714dD0v3a7x07w3/3.马克思原理03.3gp";
		// Built only after the static url is set, so the player has a source when it is created.
		player = Robolectric.buildActivity(mp4player.class).setup().get();
		video = (VideoView) player.findViewById(R.id.videoView);
	}

	@Test
	public void adPictureAndProgressShowUntilPrepared() throws Exception {
		assertTrue(player.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertNull(player.getActionBar());
		assertTrue(shadowOf(player.getWindow()).getFlag(WindowManager.LayoutParams.FLAG_FULLSCREEN));
		ImageView image = (ImageView) player.findViewById(R.id.image);
		View progress = player.findViewById(R.id.progress);
		// Compares by resource id, so this fails if the picture is set from a bitmap rather than
		// R.drawable.ad.
		assertEquals(R.drawable.ad, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals(View.VISIBLE, image.getVisibility());
		assertEquals(View.VISIBLE, progress.getVisibility());

		// Without a provider, Robolectric's shadow rejects the data source; an empty MediaInfo for
		// every source lets prepare succeed without any network access.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		MediaPlayer mp = new MediaPlayer();
		mp.setDataSource(mp4player.url);
		// Moves the shadow player to the prepared state, so start() called from the listener is a
		// legal transition.
		mp.prepare();
		// Nothing really loads the stream, so the listener the activity registered on the
		// VideoView is called directly with the test's own player.
		shadowOf(video).getOnPreparedListener().onPrepared(mp);
		assertEquals(View.GONE, image.getVisibility());
		assertEquals(View.GONE, progress.getVisibility());
		// Passes only if onPrepared starts the player it is handed.
		assertTrue(mp.isPlaying());
	}

	@Test
	public void backClearsUrlPausesAndCloses() {
		// Only ACTION_DOWN is sent, so the activity must act on the key going down.
		player.getWindow().getDecorView().dispatchKeyEvent(
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The field must be cleared to an empty string, not null.
		assertEquals("", mp4player.url);
		assertEquals(ShadowVideoView.PAUSE, shadowOf(video).getCurrentVideoState());
		assertTrue(player.isFinishing());
	}

	@Test
	public void tappingTheBannerHidesItAndKeepsItsSpace() {
		ViewGroup content = (ViewGroup) player.findViewById(android.R.id.content);
		// The banner must be the last child of the content frame, that is, drawn above the video.
		View banner = content.getChildAt(content.getChildCount() - 1);
		assertTrue(banner instanceof AdMogoLayout);
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		assertEquals(View.VISIBLE, banner.getVisibility());
		// The stub forwards the tap to the listener the activity registered with
		// setAdMogoListener.
		banner.performClick();
		// INVISIBLE rather than GONE, so the banner still takes up its space in the layout.
		assertEquals(View.INVISIBLE, banner.getVisibility());
	}
}
