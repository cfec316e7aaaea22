package com.TordeVan.SimplyLibrary;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * SimplyUtilities contains static methods useful in various classes of the application.
 * It also contains static fields for the entire application to use, if necessary.
 */

public class SimplyUtilities {

	// Constants used internally
	private static final String TAG = "SimplyUtilities";
	/**
	 * Compared against the hash code of the signing certificate in isGoogleStore, not against the
	 * certificate bytes.
	 */
	private static final int GOOGLE_PLAY_SIGNATURE = 0x10DE24BF;
	private static final int DEFAULT_VALUE = 0;
	private static MediaPlayer mMediaPlayer = null;

	/*
	 * Returns the link to market place for current app
	 * Expect context to be an application context.
	 */
	public static String getThisAppLink (Context context){
		String appPackage = context.getPackageName();
		// Any result other than a signature match, including a failed lookup, gives the second
		// link.
		if(isGoogleStore(context)) {
			String appLink = "market://details?id=" + appPackage;
			return appLink;
		}
		// We assume it's a Kindle Fire
		else {
			String appLink = "http://www.amazon.com/gp/mas/dl/android?p=" + appPackage;
			return appLink;
		}
	}

	/*
	 * Returns the link to market place for all apps of the same publisher
	 * Expect context to be an application context.
	 */
	public static String getSimplyAppsLink (Context context){
		String appPackage = context.getPackageName();
		if(isGoogleStore(context)) {
			String appLink = "market://search?q=pub:Example Publisher";
			return appLink;
		}
		// We assume it's kindle
		else {
			String appLink = "http://www.amazon.com/gp/mas/dl/android?p=" + appPackage + "&showAll=1";
			return appLink;
		}
		
	}

	/*
	 * Guesses if I'm in Google play by checking the signature.
	 * Expect context to be application context.
	 * Compares the hash of the signature instead of the signature itself.
	 */
	public static boolean isGoogleStore(Context context) {
		boolean bGoogleStore = false;
		int jHashCode = 1;
		try {
            // If this throws, jHashCode stays 1 and the result is false. With several signatures,
            // only the last one's hash is compared.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES );
            Signature[] signatures = pInfo.signatures;
            for (Signature sign :signatures) {
            	jHashCode = sign.hashCode();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		if(jHashCode == GOOGLE_PLAY_SIGNATURE)
			bGoogleStore = true;
		return bGoogleStore;
	}
	
	// Forces a large screen layout while keeping the long/notlong bits
	public static void KindleConfig(Context context) {
		Configuration conf = new Configuration(context.getResources().getConfiguration());
		// Keeps the screen-long bits (mask 0x30) and sets the size bits to large (3). All other
		// bits are dropped. Example: 0x12 becomes 0x10 + 3 = 0x13.
		conf.screenLayout = (conf.screenLayout&0x30) + 3;
		context.getResources().updateConfiguration(conf,context.getResources().getDisplayMetrics());
	}
	
	/**
	 * KeyId is a string resource holding the preference key. A missing key returns 0 and stores
	 * that 0, so later reads find the key.
	 */
	public static int GetPreference(Context context,int KeyId){
		SharedPreferences PreferenceSettings = PreferenceManager.getDefaultSharedPreferences(context);
		int SelectedOption = DEFAULT_VALUE;
		String PreferenceKey = context.getString( KeyId );

		if( !PreferenceSettings.contains( PreferenceKey ) )
			SetPreference(context, KeyId, SelectedOption);
		else
			SelectedOption = PreferenceSettings.getInt(PreferenceKey, SelectedOption);
		
		return SelectedOption;
	}
	
	public static void SetPreference(Context context,int KeyId, int SetToValue){
		SharedPreferences PreferenceSettings = PreferenceManager.getDefaultSharedPreferences(context);
		String PreferenceKey = context.getString( KeyId );
		SharedPreferences.Editor PrefEditor = PreferenceSettings.edit();
		PrefEditor.putInt(PreferenceKey, SetToValue);
		// commit writes synchronously, so the value is stored when this returns.
		PrefEditor.commit();
	}
	
	public static void onDestroy() {
		/* Release media player */
		if (mMediaPlayer != null) {
			mMediaPlayer.release();
			// Clearing the field lets the next PlaySoundResource create a fresh player.
			mMediaPlayer = null;
		}
	}
	
	/**
	 * One shared player serves every call, so a new sound stops the one already playing.
	 */
	public static void PlaySoundResource(Context context, int ResId) {
		// Failures are only logged, and the call returns without sound.
		try { 
			if(mMediaPlayer == null) {
				mMediaPlayer = new MediaPlayer();
			}

			AssetFileDescriptor descriptor = 
					context.getResources().openRawResourceFd(ResId);
			// reset returns the player to idle from any state, which setDataSource requires.
			mMediaPlayer.reset();
			mMediaPlayer.setDataSource(descriptor.getFileDescriptor(),
					descriptor.getStartOffset(),descriptor.getLength());
			// The player holds its own copy of the file descriptor.
			descriptor.close();
			mMediaPlayer.prepare();
			mMediaPlayer.start();
		} catch (Exception e) {
			/* Prevent the app from crashing */
			Log.e(TAG,"exception caught in PlaySoundResource.");
			e.printStackTrace();	
		}
	}

	public static void PlayAnimation(View anyView, int ResId) {
		Animation animation = AnimationUtils.loadAnimation(anyView.getContext(), ResId);
		// Clearing and resetting first makes a repeated call restart from the beginning rather
		// than continue a running animation.
		anyView.clearAnimation();
		animation.reset();
		anyView.startAnimation(animation);
	}
}
