/*
 * Scrolling ground of black platforms, where a platform's height doubles as its top surface,
 * because the collision code compares heights with the guy's y. go scrolls all platforms left,
 * moves those that left the screen to the right end with a new random size, gap and height, and
 * adds new ones until one starts beyond x 800. Larger miles values, capped at 100, widen the gap
 * and height ranges. isGuyForwardable and descend_to answer the Guy's environment queries through
 * the same overlap test.
 */
package com.zenlefen.noteguy.components;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.zenlefen.common.ExtendGroup;
import com.zenlefen.noteguy.RandUtil;
import com.zenlefen.noteguy.T;

import java.util.ArrayList;

public class Path extends ExtendGroup {

    private ArrayList<Platform> platforms=new ArrayList<>();

    private class Platform extends Image{

        public Platform() {
            super(T.patch4_4);
            setColor(Color.BLACK);
        }

        /**
         * The gap is 100 plus a random amount below d*3+50, capped at 200: d 1 gives 100 to 152,
         * while d 100 could reach 449 and is capped. Width is random below 300 with a floor of 90.
         */
        public void reset(float x_bigger_than,float last_height,int miles){
            int d=miles;
            if(d>100) d=100;
            if(d<1) d=1;
            int new_width=RandUtil.nextInt(300);
            if(new_width<90) new_width=90;
            setWidth(new_width);
            setHeight(cal_new_height(last_height,d));
            int new_x_diff=RandUtil.nextInt(d*3+50)+100;
            if(new_x_diff>200) new_x_diff=200;
            setX(new_x_diff+x_bigger_than);
        }

        /**
         * A result below 150 that rises less than 20 over the previous height gets one retry, and
         * the retry is kept whatever it is.
         */
        private int cal_new_height(float last_height,int d){
            int new_height= cal_new_height_1(last_height,d);
                if(new_height<150 && new_height-last_height<20) new_height=cal_new_height_1(last_height,d);

            return new_height;
        }
        /**
         * The raw range runs from last-(2d+50) to last+(2d+49); it is then clamped to 100..320 and
         * to at most 200 above last.
         */
        private int cal_new_height_1(float last_height,int d){
            int new_height= (int)last_height+RandUtil.nextInt(d*4+100) -d*2-50;

            if(new_height<100) new_height=100;
            if(new_height>320) new_height=320;
            if(new_height-last_height>200) new_height=(int)last_height+200;
            return new_height;
        }

    }

    public Path(){
        Platform p=new Platform();
        platforms.add(p);
        addActor(p);
        reset_game();
    }


    /**
     * Parks every platform off screen with zero width, then turns the last one into a floor 1000
     * wide and 100 high spanning x -100 to 900. go(0,0) then recycles the others to the right of
     * it.
     */
    public void reset_game(){
        for(int i=0;i<platforms.size();i++){
            Platform p=platforms.get(i);
            p.setWidth(0);
            p.setX(-100);
        }
        Platform p=platforms.get(platforms.size()-1);
        p.setWidth(1000);
        p.setHeight(100);
        go(0,0);
    }

    public void go(float distance,int miles){

        int index_out_left=-1;
        for(int i=0;i<platforms.size();i++){
            Platform p=platforms.get(i);
            p.setX(p.getX()-distance);
            if(p.getX()+p.getWidth()<0){
                index_out_left=i;
            }
        }

        Platform right_p1= platforms.get(platforms.size()-1);
        float right_most= right_p1.getX()+ right_p1.getWidth();
        float right_height= right_p1.getHeight();
        for(int i=0;i<=index_out_left;i++){
            Platform p=platforms.remove(0);
            platforms.add(p);
            p.reset(right_most,right_height,miles);
            right_most=p.getX()+p.getWidth();
            right_height=p.getHeight();
        }

        Platform right_p=platforms.get(platforms.size()-1);
        boolean still_has_more_at_right=false;
        if(right_p.getX()>800) still_has_more_at_right=true;
        while(!still_has_more_at_right){
            Platform p=new Platform();
            p.reset(right_most,right_height,miles);
            platforms.add(p);
            addActor(p);
            right_most=p.getX()+p.getWidth();
            right_height=p.getHeight();
            if(p.getX()>800) still_has_more_at_right=true;
            else still_has_more_at_right=false;
        }
    }

    public boolean isGuyForwardable(Guy guy) {

        Platform p= getCollisionPlatform(guy);

        return p==null;
    }

    /**
     * Snaps y to the platform top only when that top is less than 20 above the guy's current y, so
     * a guy at 95 lands on a top at 100.
     */
    public float descend_to(float y, Guy guy) {

        Platform p=getCollisionPlatform(guy);
        if(p!=null){

            if(p.getHeight() <guy.getY()+20 && ( guy.getX()+guy.getWidth()/2>p.getX()+10 || guy.getX()-guy.getWidth()/2<p.getX()+p.getWidth()-10)){
                y=p.getHeight();
            }
        }

        return y;
    }

    /**
     * Returns the first platform whose top is above the guy's y and whose x span, shrunk by 10 on
     * each side, overlaps the guy's width centred on its x.
     */
    private Platform getCollisionPlatform(Guy guy){
        for(int i=0;i<platforms.size();i++){
            Platform p= platforms.get(i);
            if( p.getHeight()>guy.getY()){

                if( guy.getX()+guy.getWidth()/2>p.getX()+10 && guy.getX()-guy.getWidth()/2<p.getX()+p.getWidth()-10){
                    return p;
                }
            }
        }
        return null;
    }
}
