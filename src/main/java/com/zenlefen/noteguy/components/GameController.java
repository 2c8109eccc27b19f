/*
 * Turns values queued in M into calls on a GameControllable: each frame, act drains the whole
 * queue, sends a forward step for every negative value and at most one jump with the largest
 * positive value. set_sensitivity and reset_game only write M's shared state.
 */
package com.zenlefen.noteguy.components;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.zenlefen.common.ExtendGroup;
import com.zenlefen.noteguy.M;

public class GameController extends ExtendGroup {

    private GameControllable controllable;

    public interface GameControllable{
         void control_jump(float force);
         void control_forward();
    }

    public GameController(GameControllable controllbale) {
        this.controllable=controllbale;
        set_sensitivity(0.5f);
        setBounds(0, 0, 800, 480);
        addListener(new InputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
            }
        });

    }

    double freq,mag;

    @Override
    public void act(float delta) {
        super.act(delta);
        // negative values mean "forward", positive ones are jump strengths; keep the strongest
        Double j;
        double jj=0;
        do{
            j= M.try_pop_one();
            // A value of exactly zero is neither negative nor larger than the starting 0, so it is
            // dropped.
            if(j!=null) {
                if(j<0) controllable.control_forward();
                else {
                    if(j>jj) jj=j;
                }
            }
        }while (j!=null);

        if(jj!=0) controllable.control_jump((float) jj);
    }

    /**
     * Clamps to 0..1, inverts, and scales to 0..20 with a floor of 1: 0.5 gives 10, 0 gives 20,
     * and 1 gives 1.
     */
    public void set_sensitivity(float percent){
        if(percent<=0) percent=0;
        if(percent>=1) percent = 1;
        percent = 1-percent;
        int ss=(int)(20*percent);
        if(ss<=1) ss=1;
        M.sensitivity=ss;
    }

    public void reset_game(){
        M.clearAll();
    }




}
