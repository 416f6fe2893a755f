/*
 * Shows a scrolling list of streaming video entries and opens the player for the one tapped.
 * onCreate first runs genNames, which turns each URL in the fixed urls array into a title from its
 * last path segment. It then builds one adapter row per title, pairing it with an icon from
 * consecutive raw resources. Rows stay index-aligned with urls, because a tap's position indexes
 * urls directly when it is handed to mp4player. Pressing Back asks for confirmation before
 * finishing.
 */
package com.raldavex.qianghua;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class Shipin extends Activity {
	/**
	 * Order matters here: the tapped row's position indexes this array, and row i also takes icon
	 * R.raw.s01 + i, so adding or removing an entry shifts both titles and icons. With 39 entries,
	 * the last icon id is 0x7f040026, which is the final raw id.
	 */
	private String urls[] = { 
			
			"http://w.gokuai.com/w/w2t27amLihe569SK/考研政治大纲解析-任汝芬_1.3gp", 
			
			"http://w.gokuai.com/w/Td379aTN8625iegx/考研政治大纲解析-任汝芬_2.3gp",
			
			"http://w.gokuai.com/w/15650cdSmM5tGr27/考研政治大纲解析-任汝芬_3.3gp",
			
			"http://w.gokuai.com/w/DTu0RI91LO3nG202/考研政治大纲解析-任汝芬_4.3gp",
			
			
			"http://w.gokuai.com/w/j29U854vcS4V22v7/1.A马克思原理01(总述必须第一个看)_1.3gp",
			
			"http://w.gokuai.com/w/9t60dr85c8DM28n1/1. A马克思原理01(总述必须第一个看)_2.3gp",
			
			"http://w.gokuai.com/w/D18PtWKLV3C2367P/1. A马克思原理01(总述必须第一个看)_3.3gp",
			
			"http://w.gokuai.com/w/7d1t66pO6O8G18l3/2. A马克思原理02_1.3gp",
			
			"http://w.gokuai.com/w/4o5B7zS5X2dW9LFW/2. A马克思原理02_2.3gp",
			
			"http://w.gokuai.com/w/n48ythA9ywsx1VS7/2. A马克思原理02_3.3gp",
			
			"http://w.gokuai.com/w/3714dD0v3a7x07w3/3.马克思原理03.3gp",
			
			"http://w.gokuai.com/w/0Wp8622wW7852d0Q/4. A马克思原理04_1.3gp",
			
			"http://w.gokuai.com/w/Q5W2nuUO4045570C/4. A马克思原理04_2.3gp",
			
			"http://w.gokuai.com/w/81Hw8463f54E8598/5. A马克思原理05_1.3gp",
			
			"http://w.gokuai.com/w/5n5T8I292kzUempD/5. A马克思原理05_2.3gp",
			
			"http://w.gokuai.com/w/8p3910I32e18qNlx/6. A马克思原理06_1.3gp",
			
			"http://w.gokuai.com/w/c75a4b3L63UxUk2I/6. A马克思原理06_2.3gp",
			
			
			"http://w.gokuai.com/w/kC93j149KZ2q8A66/8. B邓小平理论01_1.3gp",
			
			"http://w.gokuai.com/w/6z83kh8ko179y5r9/8. B邓小平理论01_2.3gp",
			
			"http://w.gokuai.com/w/35c487EPPqeygAG5/8. B邓小平理论01_3.3gp",
			
			
			"http://w.gokuai.com/w/v65h82Iu009885K3/9. B邓小平理论02_1.3gp",
			
			"http://w.gokuai.com/w/ydx0VKgEbMHlz757/9. B邓小平理论02_2.3gp",
			
			"http://w.gokuai.com/w/2cj50k189sGAM3he/9. B邓小平理论02_3.3gp",
			
			"http://w.gokuai.com/w/hMVF0A82p1JMp658/10.B邓小平理论03_1.3gp",
			
			"http://w.gokuai.com/w/46a40WJL0rVC9b7K/10.B邓小平理论03_2.3gp",
			
			
			"http://w.gokuai.com/w/To99W2H74Ac731xS/11. B经科01_1.3gp",
			
			"http://w.gokuai.com/w/355p335H7J8I7nP2/11. B经科01_2.3gp",
			
			"http://w.gokuai.com/w/68SU2LLVO3434v3E/12. B经科02_1.3gp",
			
			"http://w.gokuai.com/w/ajRP95WVbOvU482a/12. B经科02_2.3gp",
			
			"http://w.gokuai.com/w/AcJcK16264402M8i/12. B经科02_3.3gp",
			
			
			"http://w.gokuai.com/w/K7W2G6d15z9324uk/13. D思修01_1.3gp",
			
			"http://w.gokuai.com/w/11y5q9Q5g04M925G/13. D思修01_2.3gp",
			
			"http://w.gokuai.com/w/q2Brl9091fuC8136/14思修02_1.3gp",
			
			"http://w.gokuai.com/w/iNC7DL3d6Sf2972y/14思修02_2.3gp",
			
			"http://w.gokuai.com/w/3Ig5500pF375C8f7/15.C纲要01_1.3gp",
			
			"http://w.gokuai.com/w/c747pTUGJ3j33ffE/15.C纲要01_2.3gp",
			
			
			"http://w.gokuai.com/w/8Hs29Ci8r0N1Tzac/16.C纲要02_1.3gp",
			
			"http://w.gokuai.com/w/J2kJW9Yb6C8Hnwty/16.C纲要02_2.3gp",
			
			"http://w.gokuai.com/w/RpWr2I475559gsXn/16.C纲要02_3.3gp",
	};
	/**
	 * Holds one title per URL at the same index, filled by genNames, and stays null until onCreate
	 * runs.
	 */
	private String[] wenzi;
	private ArrayList<HashMap<String, Object>> mylist;
	private VideoView videoView;
	private ListView list = null;

	/**
	 * Takes the text after the last slash, then drops the final four characters, so a URL ending
	 * in /name_2.3gp yields name_2. With no slash, lastIndexOf gives -1 and the whole string is
	 * used; a segment shorter than four characters throws StringIndexOutOfBoundsException.
	 */
	private String getNameFromUrl(String url) {
		int e = url.lastIndexOf('/');
		String tmp = url.substring(e + 1);
		// strip the ".3gp" extension
		return tmp.substring(0, tmp.length() - 4);
	}

	/**
	 * Must run before the rows are built in onCreate, since that loop reads wenzi's length and
	 * entries.
	 */
	private void genNames() {
		wenzi = new String[urls.length];
		for (int i = 0; i < urls.length; i++) {
			wenzi[i] = getNameFromUrl(urls[i]);
		}
	}

	

	/**
	 * The positive button dismisses the dialog and finishes this activity; the negative button
	 * only dismisses it, so the list stays on screen.
	 */
	protected void exitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(Shipin.this);
		builder.setMessage("确认退出吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						Shipin.this.finish();
					}
				});
		builder.setNegativeButton("取消",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}

	/**
	 * Returns false for every key without calling super.onKeyDown. Only the first event of a Back
	 * press (repeat count 0) opens the dialog, so holding Back doesn't stack several dialogs.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			exitDialog();
		}

		return false;
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		genNames();
		list = (ListView) findViewById(R.id.MyList);
		// nextInt(5) yields 0 to 4, and every value but 2 adds 50 pixels of top padding, so four
		// launches in five pad the list.
		Random rand = new Random(System.currentTimeMillis());
		int x = rand.nextInt(5);
		if(x!=2)
			list.setPadding(0, 50, 0, 0);
		
		mylist = new ArrayList<HashMap<String, Object>>();
		// Each row map uses the keys named in the adapter's from-array; the image value is an int
		// resource id, which SimpleAdapter binds to the ImageView.
		for (int i = 0; i < wenzi.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("itemTitle", wenzi[i]);
			// Relies on the raw ids being consecutive: i = 16 gives 0x7f040010, which is s18,
			// since there is no s17.
			map.put("itemImage", R.raw.s01 + i);
			mylist.add(map);
		}
		SimpleAdapter adapter = new SimpleAdapter(this, mylist,
				R.layout.my_listitem, new String[] { "itemTitle", "itemImage" },
				new int[] { R.id.itemTitle, R.id.itemImage });
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The URL reaches the player through a static field, so it must be set before
				// startActivity. The intent carries it too, for a player restarted in a new process.
				mp4player.url = urls[position];
				Intent intent = new Intent();
				intent.setClass(Shipin.this, mp4player.class);
				intent.putExtra("url", urls[position]);
				startActivity(intent);
			}
		});
		
	}
}
