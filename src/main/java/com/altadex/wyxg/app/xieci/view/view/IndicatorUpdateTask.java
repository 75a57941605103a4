/*
 * Wraps the indicator's updateIndicator call as a Runnable so it can be posted to run later.
 */
package com.altadex.wyxg.app.xieci.view.view;

class IndicatorUpdateTask implements Runnable {

    final XGIndicator indicator;

    IndicatorUpdateTask(XGIndicator parent){
        indicator = parent;
    }
    @Override
    public void run() {
        indicator.updateIndicator();
    }
}
