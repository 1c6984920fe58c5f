/*
 * A process-wide holder for one TextToSpeech engine, its ready flag and a status listener. init
 * shuts down any previous engine before creating a new one, which reports back through
 * TtsInitListener. release clears everything, including the singleton, so the next getInstance
 * builds a fresh manager.
 */
package app.bluetooth.prompt;

import android.content.Context;
import android.speech.tts.TextToSpeech;

public class TtsManager {
    public static TtsManager instance;
    public TextToSpeech tts;
    public boolean ready = false;
    public StatusListener listener;

    public interface StatusListener {
        void onStatus(int code);
    }

    public static TtsManager getInstance() {
        if (instance == null) {
            synchronized (TtsManager.class) {
                if (instance == null) {
                    instance = new TtsManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context, StatusListener listener) {
        this.listener = listener;
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        // ready keeps its earlier value until TtsInitListener sets it for the new engine.
        tts = new TextToSpeech(context, new TtsInitListener(this));
        tts.setPitch(1.0f); // 音调
        tts.setSpeechRate(1.0f); // 语速
    }

    public void release() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
        ready = false;
        listener = null;
        // Clearing instance detaches this object, so callers that still hold it no longer share
        // state with later getInstance results.
        instance = null;
    }
}
