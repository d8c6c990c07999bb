package bible.b3net.qz;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/**
 * Background music of a level. Every question screen starts this service; the music loops until
 * the level's back image or the level's end stops the service.
 */
public class PlayAudioClass extends Service {
	MediaPlayer player;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Each question starts the service again; the music already playing goes on.
		if (player == null) {
			player = MediaPlayer.create(this, R.raw.background_music);
			player.setLooping(true);
			player.start();
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
		super.onDestroy();
	}
}
