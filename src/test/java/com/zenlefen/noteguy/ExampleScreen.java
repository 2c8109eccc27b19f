/*
 * Builds a screen with a balloon button that opens a celebration dialog, and a label that counts
 * from 0 to 100 over two seconds; LibraryTest runs it inside the launched game. The ui atlas must
 * already be in the AssetManager when init reads it, which LibraryTest ensures by loading it
 * before switching to this screen.
 */
package com.zenlefen.noteguy;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.zenlefen.common.SeriousButton;
import com.zenlefen.common.UglyDialog;
import com.zenlefen.common.actions.ExtendActions;
import com.zenlefen.common.game.TheGame;
import com.zenlefen.common.screen.TheScreen;

/**
 * The README's example of the common library, as written there.
 */
public class ExampleScreen extends TheScreen {
    UglyDialog dialog;
    SeriousButton open;
    Label count;

    public ExampleScreen(TheGame game) {
        super(game);
    }

    @Override
    public void init() {
        // ui/ui.atlas is loaded in the game's AssetManager already.
        TextureAtlas ui = getGame().getAssetManager().get("ui/ui.atlas");
        // The dialog is made once and kept, so each click shows the same instance again.
        dialog = new UglyDialog(getGame(), this);

        open = new SeriousButton(ui.findRegion("balloon1"), ui.findRegion("balloon3"));
        open.setPosition(400, 100);
        // The click sound comes from ADO.sound_map, the map Run.sounds wraps, so each click is
        // recorded by the tests.
        open.setClickSound(ADO.sound_map.get(ADO.button));
        open.setClickedListener(new SeriousButton.ButtonClickedListener() {
            @Override
            public void onClicked() {
                dialog.setCelebration().show();
            }
        });
        getStage().addActor(open);

        count = new Label("0", new Label.LabelStyle(new BitmapFont(), Color.WHITE));
        count.setPosition(400, 400);
        // LibraryTest expects a value strictly between 10 and 90 after one second and exactly 100
        // after two and a half.
        count.addAction(ExtendActions.numberLabelChangingAction(0, 100, 2f));
        getStage().addActor(count);
    }
}
