/*
 * Watches the active media session through a RemoteController registered with AudioManager and
 * forwards playback state and track title to a BLE device through BleDeviceApi.setMusicTitle.
 * Playback updates collapse into two modes stored in VolumeController.instance.inputSource: 1 for
 * playing, fast-forwarding or rewinding, and 2 for anything else. A send happens only when that
 * mode changes. Title updates send only when the title differs from the static lastTitle. Both
 * paths stop early unless BleDeviceApi reports its music and volume receivers registered. Every
 * send is posted to the main-looper handler created in onCreate.
 */
package com.teldazo;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.RemoteControlClient;
import android.media.RemoteController;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;

import app.util.AppUtils;
import app.ble.BleDeviceApi;
import app.ble.StoragePaths;
import app.ble.VolumeController;
import app.ble.log.Logger;

public class MusicService extends NotificationListenerService implements RemoteController.OnClientUpdateListener {
	/**
	 * Static, so it is shared across service instances for the life of the process. It starts
	 * empty, so a first title that is also empty sends nothing.
	 */
	public static String lastTitle = "";
	public RemoteController remoteController;
	public Handler handler;

	@Override
	public void onCreate() {
		super.onCreate();
		// The service is both the context and the update listener for this controller.
		remoteController = new RemoteController(this, this);
		boolean result = false;
		try {
			// The result stays false if registration is refused or if the NullPointerException
			// caught below is thrown.
			result = ((AudioManager) getSystemService(Context.AUDIO_SERVICE))
					.registerRemoteController(remoteController);
		} catch (NullPointerException e) {

		}
		// Artwork size and position sync settings are applied only to a controller that
		// registered.
		if(result){
			try {
					remoteController.setArtworkConfiguration(100, 100);
					remoteController.setSynchronizationMode(RemoteController.POSITION_SYNCHRONIZATION_CHECK);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
		Logger.logToFile("onCreate",StoragePaths.logDir);
		// Every setMusicTitle call below is posted through this handler, so it runs on the main
		// thread.
		handler = new Handler(Looper.getMainLooper());
	}

	@Override
	public void onDestroy() {
		try {
			((AudioManager) getSystemService(Context.AUDIO_SERVICE))
					.unregisterRemoteController(remoteController);
		} catch (NullPointerException e) {

		}
		super.onDestroy();
	}

	@Override
	public void onClientChange(boolean clearing) {

	}

	@Override
	public void onClientPlaybackStateUpdate(int state) {
		Logger.logToFile(AppUtils.concat("state:",state),StoragePaths.logDir);
	}

	@Override
	public void onClientPlaybackStateUpdate(int state, long stateChangeTimeMs, long currentPosMs, float speed) {
		Logger.logToFile(AppUtils.concat("state:",state),StoragePaths.logDir);
		// Unless both receiver flags are set, the state is only logged: inputSource is not changed
		// and nothing is sent.
		if (!BleDeviceApi.musicReceiverRegistered) return;
		if (!BleDeviceApi.volumeReceiverRegistered) return;
		// Example: PLAYSTATE_PLAYING while inputSource is 2 sets it to 1 and posts a send with
		// mode 1. A repeated PLAYSTATE_PLAYING then returns at the check below. Paused, stopped,
		// buffering and error states all take the else branch as mode 2.
		if (RemoteControlClient.PLAYSTATE_PLAYING == state || RemoteControlClient.PLAYSTATE_FAST_FORWARDING == state || RemoteControlClient.PLAYSTATE_REWINDING == state) {
			if (VolumeController.instance.inputSource == 1) {
				Logger.logToFile(" alreay STATE_PLAY",StoragePaths.logDir);
				return;
			}
			// Set before posting, so a repeated state that arrives before the posted task runs is
			// already filtered out.
			VolumeController.instance.inputSource = 1;
			handler.post(new Runnable() {
				@Override
				public void run() {
					// lastTitle and the volume are read when the task runs, not when it was
					// posted.
					BleDeviceApi.setMusicTitle(lastTitle, VolumeController.instance.getVolume(), 1, null);
				}
			});
		} else {
			if (VolumeController.instance.inputSource == 2) {
				Logger.logToFile(" alreay STATE_PAUSE",StoragePaths.logDir);
				return;
			}
			VolumeController.instance.inputSource = 2;
			handler.post(new Runnable() {
				@Override
				public void run() {
					BleDeviceApi.setMusicTitle(lastTitle, VolumeController.instance.getVolume(), 2, null);
				}
			});
		}
	}

	@Override
	public void onClientTransportControlUpdate(int transportControlFlags) {

	}

	@Override
	public void onClientMetadataUpdate(RemoteController.MetadataEditor metadataEditor) {
		// Missing fields come back as the empty-string default passed here.
		String title = metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_TITLE, "");
		String artist = metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_ARTIST, "");
		String author = metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_AUTHOR, "");
		String albumartist = metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_ALBUMARTIST, "");
		Logger.logToFile(AppUtils.appendToString(AppUtils.builderOf("title:", title, ",artist:", artist, ",author:"), author,",albumartist:",albumartist),StoragePaths.logDir);
		if (!BleDeviceApi.musicReceiverRegistered) return;
		if (!BleDeviceApi.volumeReceiverRegistered) return;
		Logger.log(AppUtils.builder("lastMusicTitle:").append(lastTitle).append(",currentThread:").append(Thread.currentThread().getName()).append(",").append(this.toString()).toString());
			// Only the title is compared, so a change in artist or author alone sends nothing. The
			// mode sent is the current inputSource, so a new title keeps the playing or paused
			// mode last recorded.
			if (!lastTitle.equals(title)) {
				lastTitle = title;
				handler.post(new Runnable() {
					@Override
					public void run() {
						BleDeviceApi.setMusicTitle(lastTitle, VolumeController.instance.getVolume(), VolumeController.instance.inputSource, null);
					}
				});
			}
	}
}
