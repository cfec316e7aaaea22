/*
 * Asks whether to leave the game: button 1 finishes the game activity, while button 2 or the back
 * key returns to it via continueGame, which clears the pause flag set by the activity's back
 * handler and restarts the timer.
 */
package com.TordeVan.SimplyMemory;

import com.TordeVan.SimplyLibrary.SimplyDialog;

public class QuitDialog extends SimplyDialog {
    private static final String TAG = "QuitDialog";
    private MemoryGameActivity mGame;

    public QuitDialog(MemoryGameActivity game) {
        super(game, game.getResources().getString(R.string.Yes),
                game.getResources().getString(R.string.NO),
                game.getResources().getString(R.string.sure_to_quit));
        mGame = game;
    }

    @Override
    public void onBackPressed() {
        //back pressed means back to game
        this.dismiss();
        // Dismissed first, then the game resumes with its timer running again.
        mGame.continueGame();
    }

    @Override
    public void onButton1Click() {
        //quit the program
        mGame.finish();
    }

    @Override
    public void onButton2Click() {
        //back to the game
        mGame.continueGame();
    }
}
