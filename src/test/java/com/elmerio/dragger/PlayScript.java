package com.elmerio.dragger;

import android.view.KeyEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Plays Dragger from a file of lines named by -Dscript: tap X Y, drag X1 Y1 X2 Y2, key back,
 * key volup, key voldown, wait N (frames), shot NAME (a PNG under target/). After each line it
 * prints the game's state and what the phone shows beside the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Phone.LANDSCAPE, shadows = Phone.Surface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayScript {

	@Test
	public void play() throws Exception {
		List<String> lines = Files.readAllLines(new File(System.getProperty("script")).toPath());
		Phone phone = Phone.start();
		for (String line : lines) {
			String[] w = line.trim().split("\\s+");
			if (w[0].isEmpty() || w[0].startsWith("#"))
				continue;
			switch (w[0]) {
			case "tap":
				phone.tap(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
				break;
			case "drag":
				phone.drag(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]),
						Integer.parseInt(w[4]));
				break;
			case "key":
				phone.key(w[1].equals("back") ? KeyEvent.KEYCODE_BACK
						: w[1].equals("volup") ? KeyEvent.KEYCODE_VOLUME_UP : KeyEvent.KEYCODE_VOLUME_DOWN);
				break;
			case "wait":
				phone.frames(Integer.parseInt(w[1]));
				break;
			case "shot":
				phone.shot("target/" + w[1] + ".png");
				break;
			default:
				throw new IllegalArgumentException("unknown line: " + line);
			}
			System.out.println(line.trim() + " -> state " + phone.state() + ", banner "
					+ (phone.bannerShown() ? "shown" : "hidden") + ", music [" + phone.music().trim()
					+ "], volume " + phone.musicVolume() + ", sounds " + names(phone.sounds()) + ", intents "
					+ phone.intents() + (phone.vibrated() ? ", vibrated" : ""));
		}
	}

	private static String names(List<Integer> ids) throws Exception {
		StringBuilder out = new StringBuilder("[");
		for (int id : ids) {
			for (java.lang.reflect.Field f : R.raw.class.getFields()) {
				if (f.getInt(null) == id)
					out.append(out.length() > 1 ? " " : "").append(f.getName());
			}
		}
		return out.append("]").toString();
	}
}
