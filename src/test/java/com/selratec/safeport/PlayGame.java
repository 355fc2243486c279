package com.selratec.safeport;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The README's start: mvn -B test -Dtest=PlayGame -Dseconds=N. Robolectric hosts the launcher
 * Activity for N seconds; the current screen is printed and, with native graphics, the game view is
 * saved to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w480dp-h800dp-mdpi")
public class PlayGame {
	@Test
	public void play() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000,0));
		GameActivity activity=Robolectric.buildActivity(GameActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.getLong("seconds",5)));
		System.out.println("Current screen: "+c_ScreenManager.m_curScreen.getClass().getSimpleName());
		if(ConfigurationRegistry.get(GraphicsMode.Mode.class)==GraphicsMode.Mode.NATIVE) {
			Bitmap bitmap=Bitmap.createBitmap(480,800,Bitmap.Config.ARGB_8888);
			activity.findViewById(R.id.gameView).draw(new Canvas(bitmap));
			try(FileOutputStream out=new FileOutputStream("target/screen.png")) {
				bitmap.compress(Bitmap.CompressFormat.PNG,100,out);
			}
			System.out.println("Saved target/screen.png");
		}
	}
}
