package com.TordeVan.SimplyLibrary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Widget class to facilitate implementation of the
 * memory game. Apps using this widget can create an animated "tile"
 * that can be used in a flip-card based memory game.
 */

public class TileWidget extends FrameLayout {
	private static final String TAG = "TileWidget";
	private static final int NON_IMAGE_ID = -1; // no image id. means it's not an image

	/**
	 * These settings are static and shared by every tile. A change shows on each tile at its next
	 * flip.
	 */
	private static int mCoveredImgResource = NON_IMAGE_ID;
	private static int mTextBackgroundResource = NON_IMAGE_ID;
	private static int mImgBackgroundResource = NON_IMAGE_ID;

	/**
	 * Duration of each half of a flip, so a full flip takes 600 ms.
	 */
	private static int mFlipDuration = 300; // 0.3 sec
	/**
	 * Passed to TextView.setTextSize, which reads it as scaled pixels.
	 */
	private static int mTextSize = 0;
	/**
	 * Holds a color resource id, resolved with getColor when the tile is uncovered.
	 */
	private static int mTextColor = R.color.white;
	private static int mTextShadowColor = R.color.black;
	private static int mTextShadowSize = 2;

	private Context mContext;
	private TextView mBackground;
	private TextView mContent;
	private Animation mAnim;

	private String mText;
	private int mImgID = NON_IMAGE_ID;
	private boolean mCovered = true;
	private boolean mIsImg = false;

	/**
	 * Create a widget
	 *
	 * @param context The context of the activity
	 */
	public TileWidget(Context context) {
		super(context);

		// Inflated into this frame so LoadViews can find the background and charOrImage views.
		LayoutInflater.from(context).inflate(R.layout.tile_widget, this);
		mContext = context; // need context for animation purpose
		LoadViews();
	}

	// load the views and set up drawables
	private void LoadViews() {
		mBackground = (TextView)findViewById(R.id.background);
		mBackground.setBackgroundResource(mCoveredImgResource);
		mContent = (TextView)findViewById(R.id.charOrImage);
	}

	// Global settings for the control, to be set once by the calling activity
	// when this widget is created
	public static void setCoveredImageResource(int rid) {
		// LoadViews reads this at construction, so set it before creating tiles.
		mCoveredImgResource = rid;
	}
	public static void setTextBackgroundResource(int rid) {
		mTextBackgroundResource = rid;
	}
	public static void setImageBackgroundResource(int rid) {
		mImgBackgroundResource = rid;
	}

	public static void setTextSize(int size) {
		mTextSize = size;
	}
	public static void setTextColor(int ResId) {
		mTextColor = ResId;
	}

	public static void setTextShadowColor(int ResId) {
		mTextShadowColor = ResId;
	}

	public static void setTextShadowSize(int size) {
		mTextShadowSize = size;
	}

	/*
	 * Set text which will be shown when widget is uncovered (flipped)
	 * @param text text holds the text which will
	 * replace current text in the widget.
	 */
	public void setText(String text) {
		mText = text;
	}

	// get the text associated with this widget
	public String getText() {
		return mText;
	}

	public void setImageID(int imgID) {
		mImgID = imgID;
	}

	public int getImageID() {
		return mImgID;
	}

	public void setImageOrNot(boolean isIt) {
		mIsImg = isIt;
	}

	public boolean getImageOrNot() {
		return mIsImg;
	}

	public void pairedAnimation() {
		// Reloaded on each call, so every pairing starts a fresh animation.
		mAnim = AnimationUtils.loadAnimation(mContext, R.anim.paired);
		playAnimation();
	}

	private void playAnimation() {
		clearAnimation();
		mAnim.reset();
		this.startAnimation(mAnim);
	}

	/*
	 * Uncover the widget (flip content face up)
	 */
	public void uncoverFlip() {
		// Set before the animation starts, because SwapViews reads it at the halfway point to pick
		// the face.
		mCovered = false;
		// First half turns from 0 to 90 degrees, leaving the tile edge-on. SwapViews then finishes
		// with 270 to 360.
		applyRotation(0, 90, false);
	}

	/*
	 * Cover the widget (flip covered face up).
	 */
	public void coverFlip() {
		mCovered = true;
		// Mirror of uncoverFlip: 360 to 270 here, then SwapViews finishes with 90 to 0.
		applyRotation(360, 270, false);
	}

	/*
	 * Helper method to flip the widget (Use the rotation animation method).
	 * @param start start angle
	 * @param end end angle
	 * @param forceAnimation unused
	 */
	private void applyRotation(int start, int end, boolean forceAnimation) {
		// Pivot point of the rotation
		final float centerX = getWidth() / 2.0f;
		final float centerY = getHeight() / 2.0f;

		// Create a new 3D rotation from the supplied parameters
		// Checkout the Rotate3dAnimation class
		final Rotate3dAnimation rotation =
				new Rotate3dAnimation(start, end, centerX, centerY, 0.0f, true);
		rotation.setDuration(mFlipDuration);
		// Holds the edge-on end pose so the old face does not reappear before the second half
		// starts.
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());
		rotation.setAnimationListener(new FlipListener());

		// Cancels any running animation so a new flip replaces it.
		clearAnimation();
		rotation.reset();
		startAnimation(rotation);
	}

	/*
	 * This class listens for the end of the first half of the animation.
	 * It then posts a new action that effectively swaps the views when the container
	 * is rotated 90 degrees and thus invisible.
	 */
	private final class FlipListener implements Animation.AnimationListener {
		public void onAnimationStart(Animation animation) {
		}

		public void onAnimationEnd(Animation animation) {
			animation.reset();
			// Posted rather than run here, so the views change and the next animation starts after
			// this callback returns.
			post(new SwapViews());
		}
		public void onAnimationRepeat(Animation animation) {
		}
	}

	/*
	 * Controls views when part of animation is complete
	 */
	private final class SwapViews implements Runnable {
		// Default constructor
		public SwapViews() {
		}

		public void run() {
			final float centerX = getWidth() / 2.0f;
			final float centerY = getHeight() / 2.0f;
			Rotate3dAnimation rotation;

			// Runs while the tile is edge-on, so the face change is not seen.
			if (mCovered) {
				//Background is visible. content is invisible
				mBackground.setVisibility(View.VISIBLE);
				// Re-applied because uncovering may have replaced this background or hidden it.
				mBackground.setBackgroundResource(mCoveredImgResource);
				mContent.setVisibility(View.INVISIBLE);
				rotation = new Rotate3dAnimation(90, 0, centerX, centerY, 0.0f, false);
			} else {
				mContent.setVisibility(View.VISIBLE);
				if (mIsImg == false) { // no image, draw characters
					/* Background layer is behind characters */
					mContent.setText(mText);
					mContent.setTextSize(mTextSize);
					mContent.setTextColor(getResources().getColor(mTextColor));
					mContent.setShadowLayer(
							mTextShadowSize, 0, 0, getResources().getColor(mTextShadowColor));

					/* Separate content layer from background layer */
					mContent.setBackgroundResource(android.R.color.transparent);
					/* Apply background layer if necessary. Otherwise hide background layer */
					if (mTextBackgroundResource != NON_IMAGE_ID)
						mBackground.setBackgroundResource(mTextBackgroundResource);
					else 
						mBackground.setVisibility(View.INVISIBLE);
				}
				else { // is an image, background layer is on top. Draw image in content layer
					/* put a space in Text so that we don't have scary zero width warning */
					mContent.setText(" ");
					// The image is drawn as the content view's background, under the single-space
					// text.
					mContent.setBackgroundResource(mImgID);

					/* Apply top level background layer if necessary. Otherwise hide top level background layer instead */
					if (mImgBackgroundResource != NON_IMAGE_ID)
						mBackground.setBackgroundResource(mImgBackgroundResource);
					else 
						mBackground.setVisibility(View.INVISIBLE);
				}
				// Second half of uncoverFlip, ending face up at 360 degrees.
				rotation = new Rotate3dAnimation(270, 360, centerX, centerY, 0.0f, false);
			}

			rotation.setDuration(mFlipDuration);
			rotation.setFillAfter(true);
			rotation.setInterpolator(new DecelerateInterpolator());
			rotation.setAnimationListener(new FlipFinishListener());

			clearAnimation();
			rotation.reset();
			startAnimation(rotation);
		}
	}

	/**
	 * Ends the chain: no further step follows the second half of a flip.
	 */
	private final class FlipFinishListener implements Animation.AnimationListener {
		public void onAnimationStart(Animation animation) {
		}

		public void onAnimationEnd(Animation animation) {
		}

		public void onAnimationRepeat(Animation animation) {
		}
	}
}
