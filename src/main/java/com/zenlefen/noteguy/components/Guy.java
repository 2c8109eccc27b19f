/*
 * Player character: a group that mirrors its position onto a spine animation and runs its own
 * per-frame physics in act. Each frame it spends any pending forward time moving through the
 * environment, then applies gravity and lets the environment clamp the fall. From the resulting
 * velocity it switches between the idle, move and jump animations. try_jump and set_forward are
 * the inputs, and game_over is reported on every frame while y stays below -150.
 */
package com.zenlefen.noteguy.components;

import com.zenlefen.common.ExtendGroup;
import com.zenlefen.common.LogUtil;
import com.zenlefen.common.SingletonMeshedSpineActor;
import com.zenlefen.noteguy.ADO;
import com.zenlefen.noteguy.Eighth;
import com.zenlefen.noteguy.RandUtil;
import com.zenlefen.noteguy.T;

public class Guy extends ExtendGroup {

    /**
     * Gravity, subtracted from vy once per act call regardless of delta.
     */
    private static final float g=0.2f;

    public interface GuyEnvironment {
        boolean isForwardable(Guy guy);
        float descend_to(float y,Guy guy);
        float forward(float distance, Guy guy);
    }

    public interface GameProcessManager{
        void game_over();
    }

    private enum GuyState {idle,move,jump_up,jump_down};

    private SingletonMeshedSpineActor main;
    private GuyEnvironment environment;

    private Guy.GameProcessManager gameResetable;

    private float vy;

    public Guy(GuyEnvironment environment,GameProcessManager gameResetable){

        this.environment=environment;
        this.gameResetable=gameResetable;

        main=new SingletonMeshedSpineActor(Eighth.getGame(), T.guy);
        addActor(main);
        setX(400);
        setY(100);
        setState(GuyState.idle);

        setWidth(60);
    }

    public void reset_game() {
        is_pause=false;
        setX(400);
        setY(100);
        setState(GuyState.idle);
    }

    private GuyState state;

    private boolean is_pause;

    private boolean isForward;

    private float forwardLeft;

    private void setState(GuyState state) {

        this.state=state;

        switch (state){
            case idle: main.play("idle",true); break;
            case jump_up: {
                ADO.PlaySound(ADO.jump);
                main.play("jumpfirst", true);
            }break;
            case jump_down: main.play("jump",true); break;
            case move: {int r=RandUtil.nextInt(3);
                if(r==0)
                main.play("move",true);
                else if(r==1)
                    main.play("move2",true);
                else if(r==2)
                    main.play("move3",true);
            }break;
        }
    }


    @Override
    public void act(float delta) {

        // While paused even super.act is skipped, so child animations stop too.
        if(!is_pause) {

            super.act(delta);

            // set_forward grants 0.1 seconds of motion, and a blocked step zeroes vy.
            if(isForward && forwardLeft>0){
                forwardLeft-=delta;
                if(environment.isForwardable(this)) {
                    // Moves at 300 units per second; environment.forward returns the new y.
                    setY(environment.forward(300f * delta, this));
                    if (state == GuyState.idle) setState(GuyState.move);
                }
                else vy=0;
            }else{
                isForward=false;
                if(state==GuyState.move) setState(GuyState.idle);
            }

            vy-=g;
            float new_y=getY()+vy;
            setY(environment.descend_to(new_y,this));
            // A returned y that differs from the requested one while falling means the environment
            // stopped the fall. For example, y 100 with vy -3 asks for 97, a platform top at 100
            // returns 100, so vy resets and a jump ends in idle.
            if(new_y!=getY() && vy<0){
                float vvv=vy;
                vy=0;
                if(state==GuyState.jump_up || state==GuyState.jump_down) {
                    LogUtil.info("mmm "+vvv);
                    setState(GuyState.idle);
                }
            }

            // Falling faster than 0.4 per frame switches to the falling animation, as happens
            // about three frames after walking off an edge.
            if(vy<-0.4f && (state==GuyState.jump_up || state==GuyState.idle || state==GuyState.move)) setState(GuyState.jump_down);

            if(getY()<-150) gameResetable.game_over();

            if(getY()>430) setY(430);

        }

    }

    @Override
    public void setX(float x) {
        super.setX(x);
        main.setX(x);
    }

    @Override
    public void setY(float y) {
        super.setY(y);
        main.setY(y);
    }

    /**
     * Refused while in a jump state or falling faster than 0.4. Otherwise height becomes the
     * upward velocity, and the return value reports whether the jump took effect.
     */
    public boolean try_jump(float height) {
        boolean did_jump=false;
        if(state==GuyState.jump_down || state==GuyState.jump_up || vy<-0.4f){
        }else {
            vy = height;
            LogUtil.info("vy "+vy);
            LogUtil.info("state "+state);
            did_jump=true;
            setState(GuyState.jump_up);
        }
        return did_jump;
    }

    public void set_forward() {
        isForward=true;
        forwardLeft=0.1f;
    }

    public void pause(boolean b) {
        is_pause=b;
    }
}
