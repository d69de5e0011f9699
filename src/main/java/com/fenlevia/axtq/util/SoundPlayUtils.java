package com.fenlevia.axtq.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.fenlevia.axtq.R;

/**
 * Holds one app-wide SoundPool with up to 10 streams on the system stream. init loads the two tip
 * clips into it. play starts a sound by the sample ID that SoundPool assigned when loading, at
 * full volume on both channels, with no loop and at normal rate.
 */
public class SoundPlayUtils {
    public static SoundPlayUtils soundPlayUtils=null;
    public static SoundPool mSoundPlayer=new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
    static Context mContext;
    public static SoundPlayUtils init(Context context){
        if(soundPlayUtils==null){
            soundPlayUtils=new SoundPlayUtils();
        }
        mContext=context;
        // Every init call loads both clips again, so repeated calls add new samples with new IDs.
        mSoundPlayer.load(context, R.raw.error_tip, 1);
        mSoundPlayer.load(mContext, R.raw.right_tip, 1);
        return soundPlayUtils;
    }
    public static void play(int sound){
        mSoundPlayer.play(sound, 1, 1, 0, 0, 1);
    }
}
