/*
 * Robolectric tests that start GameActivity and then drive the game's own classes directly. They
 * cover the player save file, long UTF-8 text through a file stream, touch mapping on a
 * letterboxed display, and the level, text and atlas readers. Each test gets a fresh activity from
 * start(), which runs the main looper for half a second first.
 */
package com.selratec.safeport;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The readers and writers of the game's data, and the touch mapping, with the Activity running. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w480dp-h800dp-mdpi")
public class GameDataTest {
	View view;

	@Before
	public void start() {
		// Gives every media source a 60000 ms duration so that MediaPlayer instances the game
		// creates accept their data source under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000,0));
		view=Robolectric.buildActivity(GameActivity.class).setup().get().findViewById(R.id.gameView);
		run(500);
	}
	void run(long ms) {
		// Advances the paused main looper's clock by ms and runs every task that falls due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}
	void touch(int action,float x,float y) {
		long t=SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t,t,action,x,y,0));
	}
	void render() {
		// Draws one frame into an offscreen bitmap the size of the view, so the game's drawing
		// code runs as it would on a device.
		view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(),view.getHeight(),Bitmap.Config.ARGB_8888)));
	}
	/** The virtual point touch 0 maps to, with the device point given. */
	String touchAt(float x,float y) {
		touch(MotionEvent.ACTION_DOWN,x,y);
		// Read while the finger is still down.
		String at=bb_autofit.g_VTouchX(0,true)+","+bb_autofit.g_VTouchY(0,true);
		touch(MotionEvent.ACTION_UP,x,y);
		return at;
	}
	static String scissor() {
		c_VirtualDisplay d=c_VirtualDisplay.m_Display;
		return d.m_sx+","+d.m_sy+","+d.m_sw+","+d.m_sh;
	}

	// --- the save file through c_Player, c_FileStream, c_Stream and c_DataBuffer

	@Test
	public void saveFileRoundTripsAndAShorterSaveReplacesALongerOne() {
		c_Player p=new c_Player().m_Player_new();
		p.m_curLevel=37;
		p.m_deathCount=12;
		p.m_prefix="right/";
		p.p_save();
		// a shorter save must replace the file, not overwrite its start
		p.m_prefix="left/";
		p.p_save();
		c_Player q=new c_Player().m_Player_new();
		q.p_load();
		assertEquals(37,q.m_curLevel);
		assertEquals(12,q.m_deathCount);
		assertEquals("left/",q.m_prefix);
	}

	@Test
	public void streamReadsBackTextLongerThanItsChunks() {
		StringBuilder b=new StringBuilder();
		// 3000 rounds of two multi-byte characters and a digit give 9000 characters, or 18000
		// UTF-8 bytes.
		for(int i=0;i<3000;i++) b.append("é€").append(i%10);
		c_FileStream out=c_FileStream.m_Open("monkey://internal/long.txt","w");
		out.p_WriteString(b.toString(),"utf8");
		out.p_Close();
		c_FileStream in=c_FileStream.m_Open("monkey://internal/long.txt","r");
		assertEquals(b.toString(),in.p_ReadString2("utf8"));
		in.p_Close();
	}

	// --- touches on the 480x800 view letterboxed onto the device

	@Test
	@Config(qualifiers="w720dp-h1600dp-mdpi")
	public void tallerDeviceFitsTheWidthBordersTopAndBottomAndClampsTouches() {
		render();
		// Scale is 720/480 = 1.5, so the 800-high view takes 1200 device pixels, and (1600-1200)/2
		// leaves 200 above it.
		assertEquals("0.0,200.0,720.0,1200.0",scissor());
		// Touches undo that mapping: (360/1.5, (800-200)/1.5) is 240,400. A y of 150 lies in the
		// top border and clamps to 0, and 1500 lies below the view and clamps to 799.
		assertEquals("240.0,400.0",touchAt(360,800));
		assertEquals("20.0,0.0",touchAt(30,150));
		assertEquals("479.0,799.0",touchAt(719,1500));
	}

	// --- the level reader

	static String objects(LevelMap map) {
		List<String> out=new ArrayList<>();
		c_Enumerator10 e=map.m_objects.p_ObjectEnumerator();
		while(e.p_HasNext()) {
			c_MapObject o=e.p_NextObject();
			// Turns positions back into grid cells 80 pixels wide, with rows starting 62 pixels
			// down; x 400 is column 5.
			out.add(o.getClass().getSimpleName()+" "+(int)o.m_x/80+","+((int)o.m_y-62)/80);
		}
		return String.join("; ",out);
	}

	@Test
	public void levelReaderMakesEachLayersObjectsAndReloadReplacesThem() {
		c_GameScreen gs=c_GameScreen.m_getGameScreen();
		LevelMap map=gs.m_levelMap;
		map.load("0083.tmx");
		assertEquals("c_Boat 5,6; c_Goal 1,5; c_Island 4,1; c_Island 5,1; c_Island 5,4; c_Island 2,7; c_Monster 2,1; "
			+"c_Whirlwind 3,5; c_Immigrant 1,2; c_Immigrant 5,7; LightHouse 5,5",objects(map));
		// The head carries no object, so its successor is the first object, which must be the
		// player's own boat.
		assertSame(gs.m_player.m_boat,map.m_objects.head.m__succ.m__data);
		c_Enumerator10 e=map.m_objects.p_ObjectEnumerator();
		while(e.p_HasNext()) {
			c_MapObject o=e.p_NextObject();
			if(o instanceof c_Whirlwind) assertEquals(c_Direction.m_RIGHT,o.m_dir);
		}
		assertEquals(2,map.m_immigrants);
		// A second load leaves only the new level's objects, and its immigrant count drops to
		// zero.
		map.load("0026.tmx");
		assertEquals("c_Boat 2,1; c_Goal 1,3; c_Goal 5,4; c_Island 5,1; c_Island 3,4; c_Island 4,5; c_Island 0,6; "
			+"c_Island 4,6; c_Island 2,7; c_Island 5,7; c_Rock 0,3; c_Rock 3,3",objects(map));
		assertEquals(0,map.m_immigrants);
	}

	// --- the text reader

	@Test
	public void textReaderTakesOnlyTheChosenLanguagesSection() {
		// m aliases the array, so the checks see what m_load writes into it.
		String[] m=c_Texts.m_messages=bb_std_lang.stringArray(999);
		c_Texts.m_load("en");
		assertEquals("First Voyage",m[0]);
		assertEquals("No",m[130]);
		assertEquals("",m[131]);
		c_Texts.m_load("pt");
		assertEquals("Águas Calmas",m[1]);
		assertEquals("Não",m[130]);
		assertThrows(RuntimeException.class,()->c_Texts.m_load("de"));
		Locale was=Locale.getDefault();
		try {
			// a device language with no section falls back to English
			c_Config.m_language=-1;
			Locale.setDefault(Locale.GERMANY);
			assertEquals("en",c_Texts.m_getLanguage());
		}finally {
			Locale.setDefault(was);
		}
	}

	// --- the atlas reader

	@Test
	public void atlasReaderKeepsEveryEntryAndFindsItsImageFromTheHeader() {
		c_ImageAtlas a=c_ImageAtlas.m_load("atlas","");
		assertNotNull(a.m_image);
		c_PackedData first=a.m_packedList.p_Get("BOAT.PNG");
		c_PackedData last=a.m_packedList.p_Get("WAVE5.PNG");
		assertEquals("0,0,80,82",first.m_x+","+first.m_y+","+first.m_w+","+first.m_h);
		assertEquals("210,326,74,20",last.m_x+","+last.m_y+","+last.m_w+","+last.m_h);
		// The lower-case name finds the upper-case entry. The handle is a fraction of the entry's
		// 74 by 20 size, giving 74*0.5 = 37 and 20*1.0 = 20.
		a.p_setImageHandle("wave5.png",0.5f,1.0f);
		assertEquals(37.0f,a.m_image.m_image.m_tx,0f);
		assertEquals(20.0f,a.m_image.m_image.m_ty,0f);
	}
}
