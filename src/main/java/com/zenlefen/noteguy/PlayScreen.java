/*
 * Hosts a single World actor on its stage. initStage creates the World and init resets it, so init
 * depends on initStage having run first, or w is still null.
 */
package com.zenlefen.noteguy;

import com.zenlefen.common.DrawNothingLoadingTask;
import com.zenlefen.common.game.TheGame;
import com.zenlefen.common.screen.TheScreen;
import com.zenlefen.noteguy.components.World;

public class PlayScreen extends TheScreen {

    private World w ;
    public PlayScreen(TheGame game) {
        super(game);
        setLoadingTask(new DrawNothingLoadingTask());
    }

    @Override
    public void init() {
        w.reset_game();
    }

    @Override
    public void initStage() {
        super.initStage();

        w = new World(this );
        getStage().addActor(w);
    }

    @Override
    public boolean onBackKeyClicked() {
        // The back key first closes a showing full-screen ad. Otherwise World.on_back gets a
        // chance to consume it, and if it returns false the entry screen opens.
        if(PlatformHelper.isFullScreenShowing())
            PlatformHelper.shut_full_screen();
        else if (!w.on_back())
            Eighth.getGame().enterEnterScreen();
        // Always reports the key as handled, so it never goes to the default back behaviour.
        return true;
    }



}
