/*
 * ViewPager page transformer that shrinks pages as they move away from the centre and hides any
 * page two or more positions away.
 */
package com.altadex.wyxg.app.homeV2.viewholder;

import android.support.v4.view.ViewPager;
import android.view.View;

class SingFloorPageTransformer implements ViewPager.PageTransformer {
    final SingFloor floor;
    SingFloorPageTransformer(SingFloor floor){
        this.floor=floor;
    }
    @Override
    public void transformPage(View view, float v) {
        // fact grows with the square of the offset: position 0.5 gives 0.05 and scale 0.95, while
        // position -1 gives 0.2 and scale 0.8.
        float fact=(float) (Math.abs(v)*Math.abs(v)*0.2);
        if(v<-2){
            view.setAlpha(0);
        }else if(v<-1){ // [-1,-2]
            view.setAlpha(1);
        }else if(v<0){ // [0,-1]
            view.setAlpha(1);
            view.setScaleY(1-fact);
            view.setScaleX(1-fact);
        }else if(v<1){ //[0,1]
            view.setAlpha(1);
            view.setScaleY(1-fact);
            view.setScaleX(1-fact);
        }else if(v<2){ //[+1,+2]
            view.setAlpha(1);
            // Here the shrink is measured from position 2, so v=1 gives 0.8 and v=1.5 gives 0.95.
            float f=1-(float)((2-v)*(2-v)*0.2);
            view.setScaleX(f);
            view.setScaleY(f);
        }else {
            view.setAlpha(0);
        }
    }
}
