/*
 * Speaks text through the platform TextToSpeech engine with its language set to Locale.CHINA. The
 * engine initialises asynchronously. Until onInit reports success, speak only keeps the latest
 * text in pending, and onInit then speaks it through the same speak method. A failed init leaves
 * ready false, so later texts are only stored and never spoken.
 */
package com.fenlevia.axtq.util;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Reads text aloud in Chinese with the system TextToSpeech engine. Text given before the engine
 * is ready is spoken once it is (only the latest such text).
 */
public class MyTTS {

    private TextToSpeech tts;
    private boolean ready = false;
    private String pending;

    public MyTTS(Context context) {
        tts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.SUCCESS) {
                    MyLog.i("TTS初始化失败：" + status);
                    return;
                }
                int result = tts.setLanguage(Locale.CHINA);
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    MyLog.i("TTS不支持中文：" + result);
                }
                // Set even when Chinese data is missing or unsupported, so texts are still handed
                // to the engine afterwards.
                ready = true;
                if (pending != null) {
                    String text = pending;
                    // Cleared before the call so that speak, now that ready is true, goes straight
                    // to the engine instead of storing the text again.
                    pending = null;
                    speak(text);
                }
            }
        });
    }

    public void speak(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (!ready) {
            pending = text;
            return;
        }
        // QUEUE_FLUSH drops whatever is still being spoken, so each call replaces the previous
        // utterance.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "myTTS");
    }
}
