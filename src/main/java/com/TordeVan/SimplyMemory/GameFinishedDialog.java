/*
 * Offers the end-of-game choice: button 1 asks the owning game activity to deal a new game, while
 * button 2 or the back key finishes that activity.
 */
package com.TordeVan.SimplyMemory;

import com.TordeVan.SimplyLibrary.SimplyDialog;

public class GameFinishedDialog extends SimplyDialog {
    private static final String TAG = "GameFinishedDialog";
    private MemoryGameActivity mGame;

    public GameFinishedDialog(MemoryGameActivity game, String displayText) {
        // Labels are passed in button order, so the NewGame button triggers onButton1Click and the
        // MainMenu button triggers onButton2Click.
        super(game, game.getResources().getString(R.string.NewGame),
                game.getResources().getString(R.string.MainMenu), displayText);
        mGame = game;
    }

    @Override
    public void onBackPressed() {
        this.dismiss();
        //back pressed means quit game
        mGame.finish();
    }

    @Override
    public void onButton1Click() {
        //start a new game
        mGame.newGame();
    }

    @Override
    public void onButton2Click() {
        mGame.finish();
    }
}
