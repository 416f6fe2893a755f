/*
 * Checks the Shipin list activity: its 39 lecture rows, a tap that hands a URL to mp4player
 * through both the static field and the intent, and the back key's exit dialog. Keys are sent as
 * down/up pairs through the decor view. Dialog results are read only after the main looper has run
 * its posted work.
 */
package com.raldavex.qianghua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShipinTest {
	private Shipin shipin;
	private ListView list;

	@Before
	public void setUp() {
		shipin = Robolectric.buildActivity(Shipin.class).setup().get();
		list = (ListView) shipin.findViewById(R.id.MyList);
	}

	/** Keys reach the activity the way the platform delivers them: through the window's views. */
	private void press(int keyCode, int repeat) {
		// The repeat count on the down event marks auto-repeat while a key is held; the matching
		// up event always has a repeat count of 0.
		shipin.getWindow().getDecorView().dispatchKeyEvent(
				new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, keyCode, repeat));
		shipin.getWindow().getDecorView().dispatchKeyEvent(
				new KeyEvent(0, 0, KeyEvent.ACTION_UP, keyCode, 0));
	}

	@Test
	public void listShowsEveryLectureWithTitleAndPicture() {
		assertEquals(shipin.getString(R.string.app_name), shipin.getActionBar().getTitle());
		ListAdapter adapter = list.getAdapter();
		assertEquals(39, adapter.getCount());
		for (int i = 0; i < adapter.getCount(); i++) {
			// A null convertView makes the adapter build a fresh row each time, so recycling
			// cannot affect the results.
			View row = adapter.getView(i, null, list);
			ImageView image = (ImageView) row.findViewById(R.id.itemImage);
			assertNotNull("row " + i, image.getDrawable());
			// Relies on the raw picture ids being consecutive in list order; row 5, for example,
			// must show R.raw.s01 + 5.
			assertEquals(R.raw.s01 + i, shadowOf(image.getDrawable()).getCreatedFromResId());
		}
		// Rows 0, 5 and 38 cover the first row, a middle row and the last row.
		assertEquals("考研政治大纲解析-任汝芬_1", title(0));
		assertEquals("1. A马克思原理01(总述必须第一个看)_2", title(5));
		assertEquals("16.C纲要02_3", title(38));
	}

	private String title(int row) {
		View view = list.getAdapter().getView(row, null, list);
		return ((TextView) view.findViewById(R.id.itemTitle)).getText().toString();
	}

	@Test
	public void tappingARowPlaysItsUrl() {
		// The view argument is null, so the item listener must work from the position alone.
		list.performItemClick(null, 7, list.getItemIdAtPosition(7));
		String url = "http://w.gokuai.com/w/7d1t66pO6O8G18l3/2. A马克思原理02_1.3gp";
		assertEquals(url, mp4player.url);
		// This pops the recorded intent, so a second call would return null.
		Intent next = shadowOf(shipin).getNextStartedActivity();
		assertEquals(mp4player.class.getName(), next.getComponent().getClassName());
		mp4player player = Robolectric.buildActivity(mp4player.class, next).setup().get();
		VideoView video = (VideoView) player.findViewById(R.id.videoView);
		assertEquals(url, shadowOf(video).getVideoURIString());

		// The process dies in the background and the system restarts the player from its intent.
		mp4player.url = null;
		// With the static field null, this passes only if the player reads the URL from the intent
		// it was started with.
		player = Robolectric.buildActivity(mp4player.class, next).setup().get();
		video = (VideoView) player.findViewById(R.id.videoView);
		assertEquals(url, shadowOf(video).getVideoURIString());
	}

	/** Back on the list, then one of the exit dialog's buttons. */
	private void backThenClick(int button) {
		press(KeyEvent.KEYCODE_BACK, 0);
		// Returns the most recent AlertDialog created in this test, or null if none was created.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("确认退出吗？", shadowOf(dialog).getMessage().toString());
		// The dialog alone must not finish the activity; only its buttons decide.
		assertFalse(shipin.isFinishing());
		dialog.getButton(button).performClick();
		// The button's dismissal is posted to the main looper, so isShowing stays true until the
		// looper runs.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void backAsksBeforeLeavingAndConfirmCloses() {
		backThenClick(AlertDialog.BUTTON_POSITIVE);
		assertTrue(shipin.isFinishing());
	}

	@Test
	public void cancelOnlyClosesTheDialog() {
		backThenClick(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(shipin.isFinishing());
	}

	@Test
	public void heldBackOpensOneDialogAndOtherKeysNone() {
		press(KeyEvent.KEYCODE_MENU, 0);
		// Null means the menu key created no AlertDialog at all.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		press(KeyEvent.KEYCODE_BACK, 0);
		// A down event with repeat count 1 models a held key; exactly one shown dialog means
		// repeats must not open another.
		press(KeyEvent.KEYCODE_BACK, 1);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertFalse(shipin.isFinishing());
	}
}
