/*
 * Scrolling backdrop of three rows of phrase images at heights 70, 200 and 330, plus two loading
 * images. go shifts everything left by the given distance. Each row recycles pieces that have left
 * the screen to its right end and adds random new pieces until it reaches x 800. The two images
 * slide away and stop once at or below -800.
 */
package com.zenlefen.noteguy.components;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.zenlefen.common.ExtendGroup;
import com.zenlefen.noteguy.RandUtil;
import com.zenlefen.noteguy.T;

import java.util.ArrayList;

public class MusicalBg  extends ExtendGroup{

    private Phrase p1,p2,p3;

    private Image image1,image2;

    public MusicalBg(){
        p1=new Phrase();
        p1.setY(70);
        p2=new Phrase();
        p2.setY(200);
        p3=new Phrase();
        p3.setY(330);
        addActor(p1);
        addActor(p2);
        addActor(p3);

        image1=new Image(T.loading_pic);
        image1.setPosition(400-image1.getWidth()/2,150);
        addActor(image1);

        image2=new Image(T.loading_text);
        image2.setPosition(400-image2.getWidth()/2,360);
        addActor(image2);

    }


    /**
     * Callers pass how far the scene moved, in stage units.
     */
    public void go(float distance){
        p1.go(distance);
        p2.go(distance);
        p3.go(distance);

        if(image1.getX()>-800) image1.setX(image1.getX()-distance);
        if(image2.getX()>-800) image2.setX(image2.getX()-distance);

    }


    class Phrase extends ExtendGroup{

        ArrayList<Image> pieces=new ArrayList<>();

        public Phrase(){
            go(0);

        }

        public void go(float distance){
        // Records the index of the last piece fully past the left edge; that piece and every piece
        // before it move to the right end, keeping their images.
        float right_most_x=0;
            int index_out_left=-1;
            for(int i=0;i<pieces.size();i++){
                Image p= pieces.get(i);
                p.setX(p.getX()-distance);
                if(p.getX()+p.getWidth()<0){
                    index_out_left=i;
                }
            }

            if(!pieces.isEmpty()) right_most_x=pieces.get(pieces.size()-1).getX()+pieces.get(pieces.size()-1).getWidth();

            for(int i=0;i<=index_out_left;i++){
                Image p=pieces.remove(0);
                pieces.add(p);
                p.setX( right_most_x);
                right_most_x=p.getX()+p.getWidth();
            }

            // Tops the row up with random phrase images until it reaches 800; on the first call,
            // from the constructor, this fills the row from x 0.
            while(right_most_x<800){
                Image p=new Image(T.phrase[RandUtil.nextInt(T.phrase.length)]);
                pieces.add(p);
                addActor(p);
                p.setX(right_most_x);
                right_most_x=p.getX()+p.getWidth();
            }

        }

    }
}
