/*
 * Runs a tile-matching memory game that a subclass configures by filling the resource fields in
 * setupGameResources. onCreate sets the layout and waits for the first global layout, so the board
 * has real dimensions. It then builds the tile grid, deals random pairs and starts a one-second
 * play timer. onClick tracks one waiting tile: a second tile either completes a pair, whose
 * listeners are removed and counted toward the finish, or both tiles flip back after a delay.
 * Flips, sounds, the timer and the finished dialog are all scheduled on the shared mHandler, which
 * onDestroy clears.
 */
package com.TordeVan.SimplyMemory;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.TordeVan.SimplyLibrary.GenericTileResource;
import com.TordeVan.SimplyLibrary.SimplyUtilities;
import com.TordeVan.SimplyLibrary.TileWidget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public abstract class MemoryGameActivity extends Activity implements OnClickListener
{
	private static final String TAG = "MemoryGameActivity";
	/**
	 * -1 means unset: the layout and game view IDs are required, and the optional text, sound and
	 * background values are skipped while they stay -1.
	 */
	protected int mLayoutID = -1;
	protected int mGameViewID = -1;
	protected int mCoveredImageResource = -1;
	protected int mTextBackgroundResource = -1;
    protected int mTextColor = -1;
    protected int mTextShadowColor = -1;
	protected int mMatchedSound = R.raw.sf_yes;
	protected int mGameFinishedSound = -1;
	/**
	 * Value of mWaitingTile when no tile is waiting for its partner.
	 */
	private static final int  INVALID_VIEW_ID = -1;
	/**
	 * Milliseconds a flipped tile stays visible before it is covered again or the paired animation
	 * runs.
	 */
	protected static final int ANIMATION_DELAY = 1000;
	/**
	 * Stagger in newGame: with 6 tiles the covers run at 0, 20, ... 100 ms and the redeal at 120
	 * ms.
	 */
	protected static final int FLIP_SPEED_DELTA = 20;
	protected static final int GAME_FINISH_DIALOG_DELAY = 2000;

	/**
	 * The grid holds mRow * mColumn tiles, dealt as half that many pairs; the default 3x2 gives 6
	 * tiles and 3 pairs.
	 */
	protected int mRow = 3;
	protected int mColumn = 2;
	/**
	 * Static, so view IDs keep counting up across every board built in the same process.
	 */
	private static int mViewIDStart = 900;
	private TableLayout mGame;
	private int mViewsCount;
	protected enum TILE_MODE { CHAR_ONLY, PAIR_UP, IMAGE_ONLY };
	protected TILE_MODE mMode = TILE_MODE.PAIR_UP;
	protected int mTimeViewID = -1;
    protected final Handler mHandler = new Handler();
	
	/**
	 * mViewIDs keeps the IDs in row-by-row creation order; setupGameTiles picks positions in it,
	 * and mTiles maps each ID back to its widget.
	 */
	private ArrayList<Integer> mViewIDs = new ArrayList<Integer>();
	private Map<Integer,TileWidget> mTiles = new HashMap<Integer,TileWidget>();
	private TextView mTimeView = null;
	private long mPlayTime = 0;
	private static final int ONE_SECOND = 1000;
	/**
	 * Counts matched tiles; reaching mViewsCount ends the game and also keeps resumeTimer from
	 * restarting the timer.
	 */
	private int mFinishedTiles = 0;
	private int mWaitingTile = INVALID_VIEW_ID;
	/**
	 * Set while the quit dialog is open, so onResume does not restart the timer behind it.
	 */
	private boolean mKeepTimerPaused = false;
	
	protected abstract void setupGameResources();
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		try
		{
			SimplyUtilities.KindleConfig(this);
			// Must run before the ID check, since the subclass supplies the layout and game view
			// IDs here.
			setupGameResources();
			if ((mLayoutID == -1) || (mGameViewID == -1))
			{
				Log.e(TAG, "layout ID or Game View ID is not valid");
			}
			else
			{
				setContentView(mLayoutID);
				mGame = (TableLayout) findViewById(mGameViewID);
				// Width and height are 0 until layout. The listener removes itself first, so the
				// layout pass caused by adding rows does not build the board twice.
				mGame.getViewTreeObserver()
	    			.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
	           			@SuppressWarnings("deprecation")
	           			@Override
	           			public void onGlobalLayout() {
	               
	               		mGame.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	               		setupWidgets();
	               		setupGameTiles();
	               		startTimer();
	           			}
	    		});
			}
		}
		catch (Exception e) {Log.e(TAG, "exception caught in onCreate");e.printStackTrace();}
	}
	
	@Override
	protected void onDestroy() {
		stopTimer();
		// Drops the flips, sounds and the finished dialog still waiting to run.
		mHandler.removeCallbacksAndMessages(null);
		SimplyUtilities.onDestroy();
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		stopTimer();
		super.onPause();
	}
		
	@Override
	protected void onResume() {
		// Before the first layout mTimeView is still null, so this does nothing.
		resumeTimer();
		super.onResume();
	}
	
	@Override
	public void onBackPressed() {
		pauseTimer();
		QuitDialog dialog = new QuitDialog(this);
		dialog.show();
	}
	
	@Override
	public void onClick(View v)
	{
		// Click trace: tile A sets the waiting tile; A again covers it and clears the wait;
		// another tile B is compared with A.
		int viewID = v.getId();
		
		//first, uncover it. but not nec.have good result.
		onTileClicked((TileWidget)v);

		if (mWaitingTile == INVALID_VIEW_ID){
			mWaitingTile = viewID;
		}
		else
		{
			if (mWaitingTile == viewID)
			{
				//don't have a 'pair' scenario and just hit it to 'flip'
				onSelfClicked((TileWidget)v);
				mWaitingTile = INVALID_VIEW_ID;
			}
			else
			{
				TileWidget waitingTile = mTiles.get(mWaitingTile);
				TileWidget clickedTile = mTiles.get(viewID);
				
				// Tiles enter a pair only here; the first tile of an attempt just waits.
				if (isMatch(waitingTile, clickedTile))
				{
					onMatchFound(waitingTile,clickedTile);
					//remove the listener, or you can click it to flip it even after pair is found
					waitingTile.setOnClickListener(null);
					v.setOnClickListener(null);

					mFinishedTiles += 2;					
					mWaitingTile = INVALID_VIEW_ID;
					if (mFinishedTiles == mViewsCount){
						stopTimer();
						onGameFinished();
					}
				}
				else
				{	
					//reset position first						
					mWaitingTile = INVALID_VIEW_ID;					
					//then, cover it
					mHandler.postDelayed(new revertTile(clickedTile), ANIMATION_DELAY);
					mHandler.postDelayed(new revertTile(waitingTile), ANIMATION_DELAY);
				}
			}
		}
	}

	/**
	 * Overridable hooks; by default they only flip the widget.
	 */
	protected void onTileClicked(TileWidget tile) {
	
		tile.uncoverFlip();
	}
	
	protected void onSelfClicked(TileWidget tile)
	{
		tile.coverFlip();
	}
	
	protected void onMatchFound(TileWidget waitingTile,TileWidget clickedTile)
	{
		// Delayed like the mismatch case, so the second tile's uncover flip is seen before the
		// sound and paired animation.
		mHandler.postDelayed(new PlaySound(mMatchedSound), ANIMATION_DELAY);
		mHandler.postDelayed(new pairedAnimation(waitingTile), ANIMATION_DELAY);
		mHandler.postDelayed(new pairedAnimation(clickedTile), ANIMATION_DELAY);
	}
	
	/**
	 * The text is FinishText plus the play time, e.g. "01:05". The sound and the dialog both run
	 * after GAME_FINISH_DIALOG_DELAY; the dialog is posted to the handler as a Runnable.
	 */
	protected void onGameFinished()
	{
		//deal with finished game
		String displayText = getString(R.string.FinishText);
		displayText += getFormattedPlayTime();
		final GameFinishedDialog dialog = new GameFinishedDialog(this, displayText);
		if (mGameFinishedSound!= -1){
			mHandler.postDelayed(new PlaySound(mGameFinishedSound), GAME_FINISH_DIALOG_DELAY);
		}
		mHandler.postDelayed(dialog, GAME_FINISH_DIALOG_DELAY);
	}
	
	public void continueGame()
	{
		mKeepTimerPaused = false;
		resumeTimer();//resume timer
	}
	
	/**
	 * Reuses the same widgets: each one is covered in turn, then the deal and timer restart once
	 * the last flip has been scheduled. setupTile reattaches the listeners that matched tiles
	 * lost.
	 */
	public void newGame()
	{
		mGame.setVisibility(View.VISIBLE);
		int delay = 0;
		for (int viewID:mViewIDs)
		{
			TileWidget tile = mTiles.get(viewID);
			mHandler.postDelayed(new revertTile(tile), delay);
			delay += FLIP_SPEED_DELTA;
		}
		mHandler.postDelayed(new Runnable(){
			@Override
			public void run()
			{			
		   		setupGameTiles();
		   		startTimer();
			}
		}, delay);
	}
	
	/**
	 * Sizes square tiles to fit the board. Example with a 480x720 board, 3 rows, 2 columns and
	 * resource values margin 6 and tile 200: ratio 1.5 gives margin 4. Width gives (480-24)/2 =
	 * 228 and height gives (720-32)/3 = 229, so the smaller value 228 is used. Since 228 >= 200,
	 * the tile is capped at 200 with the default text size.
	 */
	private void setupWidgets()
	{
		int gameWidth = mGame.getWidth();
		int gameHeight = mGame.getHeight();

		TileWidget.setCoveredImageResource(mCoveredImageResource);
		if (mTextBackgroundResource!= -1) TileWidget.setTextBackgroundResource(mTextBackgroundResource);
        if (mTextColor != -1) TileWidget.setTextColor(mTextColor);
        if (mTextShadowColor != -1) TileWidget.setTextShadowColor(mTextShadowColor);

		
		int widgetTileSize = getResources().getInteger(R.integer.WidgetTileSize);
		int widgetTextSize = getResources().getInteger(R.integer.WidgetTextSize);
		int widgetMarginSize = getResources().getInteger(R.integer.WidgetMarginSize);
		
		float width_height_ratio;		
		int tileSize, margin, textSize;
		if (mRow > mColumn){
			// The larger of rows or columns, halved, scales the margin down on bigger grids.
			width_height_ratio = (float)mRow/2;
		}
		else{
			width_height_ratio = (float)mColumn/2;
		}
	
		margin = (int)( widgetMarginSize/width_height_ratio);

        int horizontalSpace =  gameWidth-(mColumn+1)*2*margin;
        int verticalSpace = gameHeight - (mRow+1)*2*margin;
		int horizontalTileSize = horizontalSpace/mColumn;
		int verticalTileSize = verticalSpace/mRow;
		
		float proportion = 1;
		
        if (horizontalTileSize < verticalTileSize){
        	tileSize = horizontalTileSize;        	
        }
        else{
        	tileSize = verticalTileSize; 
        }
        //shrink the tile and its text only when the space is smaller than the default tile size
        if (tileSize < widgetTileSize){
        	proportion = (float)widgetTileSize/(float)tileSize;
			textSize = (int)( widgetTextSize/proportion);
        }
        else{
        	tileSize = widgetTileSize;
        	textSize = widgetTextSize;
        	
        }
		
		
		TileWidget.setTextSize(textSize);
		
		TableRow.LayoutParams rp2 = new TableRow.LayoutParams(tileSize, tileSize);
		rp2.setMargins(margin, margin, margin,margin);
		TableRow.LayoutParams rp = new TableRow.LayoutParams(
					TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
		
		for (int i = 0; i< mRow; i++)
		{
			TableRow tr = new TableRow(this);
			tr.setGravity(Gravity.CENTER);
			tr.setLayoutParams(rp);
			for (int j = 0; j < mColumn; j++)
			{
				TileWidget aTile = new TileWidget(this);
				// The ID is recorded before the post-increment, so the list and the widget share
				// the same value.
				mViewIDs.add(mViewIDStart);
				aTile.setId(mViewIDStart++);
				aTile.setLayoutParams(rp2);
				tr.addView(aTile);
			}
			mGame.addView(tr);			
		}
		// Equals mRow * mColumn; each new widget is then looked up by ID to fill mTiles.
		mViewsCount = mViewIDs.size();
		for (int i = 0; i < mViewsCount; i++)
		{
			int viewID = mViewIDs.get(i);
			TileWidget view = (TileWidget)findViewById(viewID);
			mTiles.put(viewID,  view);
		}
	}
	
	/**
	 * Each pass takes two random unfilled positions and gives both the i-th resource. With 6 tiles
	 * it picks from 6 then 5, 4 then 3, and 2 then 1; the fourth pass finds the list empty and
	 * breaks.
	 */
	private void setupGameTiles()
	{
		mFinishedTiles = 0;
		
		ArrayList<GenericTileResource> workingSets =
			GenericTileResource.selectFromWorkingSets(mViewsCount/2);
		ArrayList<Integer> unfilledPositions = new ArrayList<Integer>();
		for (int i = 0; i< mViewsCount; i++)
			unfilledPositions.add(i);
		
		Random random = new Random();
		
		for (int i = 0; i < mViewsCount; i++)
		{
			int unfilledLeft =  unfilledPositions.size();
			if (unfilledLeft == 0) break;
			int dice = random.nextInt(unfilledLeft);
			Integer index = unfilledPositions.get(dice);
			//remove the one that's been picked this time, so that it will not be accidentally be
			//picked next time
			unfilledPositions.remove(dice);
			unfilledLeft = unfilledPositions.size();
			if (unfilledLeft == 0) break;
			dice = random.nextInt(unfilledLeft);
			Integer matchIndex = unfilledPositions.get(dice);
			GenericTileResource tile = workingSets.get(i);
			pairUp(tile,index,matchIndex);
			//remove the pick that's been matched, so that it will not be accidentally be
			//picked next time
			unfilledPositions.remove(matchIndex);
		}	
	}
	
	/**
	 * The first position gets first=true, so in PAIR_UP mode it shows text and its partner shows
	 * the image.
	 */
	private void pairUp(GenericTileResource tileRsc, Integer index, Integer matchIndex)
	{
		int viewID = mViewIDs.get(index);
		int matchViewID = mViewIDs.get(matchIndex);
		TileWidget tile = mTiles.get(viewID);
		if (tile == null){
			Log.e(TAG, "!!!!!ERROR!!!!!, tile is null!!!");
		}
		else
		{		
			setupTile(tile, tileRsc, true);
			TileWidget matchTile = mTiles.get(matchViewID);
			if (matchTile == null)
				Log.e(TAG, "!!!ERROR!!!!!, didn't find the tile for index "+index);
			else
				setupTile(matchTile, tileRsc, false);
		}
	}
	
	/**
	 * Both tiles of a pair get the same image ID and text; only the image flag differs in PAIR_UP
	 * mode, which is what isMatch tests.
	 */
	private void setupTile(TileWidget tile, GenericTileResource tileRsc, boolean first)
	{
		int imgResource = tileRsc.getImageID();
		int textID = tileRsc.getTextID();

		switch (mMode)
		{
			case CHAR_ONLY:
				tile.setImageOrNot(false);
				tile.setText(getString(textID));
				break;
			case PAIR_UP:
				if (first)//first one displays text
				{
					tile.setImageOrNot(false);
					tile.setImageID(imgResource);
					tile.setText(getString(textID));
				}
				else
				{
					tile.setImageOrNot(true);
					tile.setImageID(imgResource);
					tile.setText(getString(textID));					
				}
				break;
			case IMAGE_ONLY:
				tile.setImageOrNot(true);
				tile.setImageID(imgResource);
				break;
			default: break;
		}
		// Set on every deal, which restores clicks on tiles whose listener was removed after a
		// match.
		tile.setOnClickListener(this);
	}
	
	protected boolean isMatch(TileWidget tileleft, TileWidget tileright)
	{
		switch (mMode)
		{
			case CHAR_ONLY:
				return (tileleft.getText()==tileright.getText());
			case PAIR_UP:
				// Dealt pairs share an image ID, and one is text while the other is an image, so
				// two image-side tiles never count as a match.
				return (tileleft.getImageID() == tileright.getImageID()) &&
				(tileleft.getImageOrNot() != tileright.getImageOrNot());
			case IMAGE_ONLY:
				return (tileleft.getImageID() == tileright.getImageID());
			default:break;
		}
		return false;
	}
	
	//these below have to do with timer
	private Runnable mUpdateTimer = new Runnable() {
	   @Override
	   public void run()
	   {
		  mPlayTime+=ONE_SECOND;
		  displayTime();
		  mHandler.postDelayed(mUpdateTimer, ONE_SECOND); // 1 second
	   }
	};
	
	private void startTimer()
	{
		// Clears any running chain first, so a restart never runs two chains that would count
		// double.
		stopTimer();
		
		mTimeView = (TextView) findViewById(mTimeViewID);
		// If the subclass set no valid mTimeViewID, the timer never runs, and resumeTimer stays a
		// no-op because mTimeView is null.
		if (mTimeView == null){
			Log.e(TAG, "error, timeView is null");
			return;
		}
		
		mPlayTime = 0;
		displayTime();
		mHandler.postDelayed(mUpdateTimer, ONE_SECOND);
	}
	
	private void stopTimer(){
		mHandler.removeCallbacks(mUpdateTimer);	
	}
	
	private void pauseTimer(){
		mKeepTimerPaused= true;
		stopTimer();
	}

	private void resumeTimer(){
		// mPlayTime is kept, so after a pause or the quit dialog the count goes on from where it
		// stopped.
		if (mTimeView == null || mKeepTimerPaused || mFinishedTiles == mViewsCount) return;
		mHandler.postDelayed(mUpdateTimer, ONE_SECOND); // 1 second;
	}
		
	protected void displayTime()
	{
		if (mTimeView != null){
			String displayTime = getResources().getString(R.string.Time);
			displayTime += getFormattedPlayTime();
			mTimeView.setText(displayTime);
		}
	}
	
	private String getFormattedPlayTime()
	{
		// Example: 65000 ms gives 65 s, so min 1 and sec 5, formatted "01:05"; at 10 minutes or
		// more no leading zero is added.
		int timeInSecond = (int) mPlayTime/ONE_SECOND;
		int min = timeInSecond/60;
		int sec = timeInSecond % 60;
		String minuteSeperator = "";
		if (min < 10) minuteSeperator = "0";
		String secondsSeperator = "";

		if (sec < 10){
			secondsSeperator = "0";
			return minuteSeperator + min+":"+secondsSeperator+sec;
		}
		else
			return minuteSeperator + min+":"+secondsSeperator+sec;			
	}
	
	/**
	 * Delayed task that covers one tile; used for mismatches and for the staggered reset in
	 * newGame.
	 */
	private final class revertTile implements Runnable{
       
		private TileWidget mTile; 
		
        public revertTile(TileWidget tile) {
        	mTile = tile;
        }

        @Override
        public void run() {
        	mTile.coverFlip();
        }
    }
	
	private final class pairedAnimation implements Runnable{
        
		private TileWidget mTile; 
		
        public pairedAnimation(TileWidget tile) {
        	mTile = tile;
        }

        @Override
        public void run() {
        	mTile.pairedAnimation();
        }
    }
	

	/**
	 * Plays a raw sound resource with the outer activity as context, so it can be scheduled on
	 * mHandler.
	 */
	private final class PlaySound implements Runnable {
	
		int mSound;
		public PlaySound(int sound){
			
			mSound = sound;
		}
		@Override
		public void run(){
			SimplyUtilities.PlaySoundResource(MemoryGameActivity.this,mSound);
			
		}
		
	}
}
