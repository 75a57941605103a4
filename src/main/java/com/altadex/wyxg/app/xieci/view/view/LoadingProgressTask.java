/*
 * Advances a loading dialog's progress on a 0–10000 scale and reposts itself every 10 ms. Once
 * progress reaches 10000 it stops reposting, notifies the listener, resets progress to 0 and
 * dismisses the dialog.
 */
package com.altadex.wyxg.app.xieci.view.view;

class LoadingProgressTask implements Runnable {

    final LoadingDialog dialog;

    LoadingProgressTask(LoadingDialog parent){
        dialog = parent;
    }
    @Override
    public void run() {
        if(dialog.cancelOnTouch){
            // With cancelOnTouch set, progress grows by 200 per tick while at or below 9000, then
            // by about 16.7 per tick, so the last 1000 takes 60 ticks of 10 ms.
            if(dialog.progress <= 9000) {//小于90%之前加速到90%
                dialog.progress += 200;
            }else{
                dialog.progress +=10000/600.0;
            }
        }else{
            // Otherwise the steps shrink from 60 to 20 to 10, and from 9000 up this task adds
            // nothing, so the value stays where it is.
            if(dialog.progress < 6000){//小于60%之前加速到60%
                dialog.progress +=60;
            }else if(dialog.progress >=6000 && dialog.progress < 8000){//60%到80%
                dialog.progress +=20;
            }else if(dialog.progress >=8000 && dialog.progress < 9000){//80%到90%
                dialog.progress +=10;
            }
        }

        if(dialog.progress < 10000) {
            dialog.progressBar.setProgress((int) dialog.progress);
            dialog.handler.postDelayed(dialog.progressRunnable,10);
            if(dialog.progress >= 9000){
            }
        }else{
            dialog.handler.removeCallbacks(dialog.progressRunnable);
            dialog.listener.onFinished();
            dialog.progress = 0;
            dialog.dismissAllowingStateLoss();
        }
    }
}
