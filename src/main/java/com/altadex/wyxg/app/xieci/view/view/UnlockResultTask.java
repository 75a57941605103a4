/*
 * Runs on the dialog's handler. A response exactly equal to "success" calls onUnlockSuccess;
 * anything else, null included, calls onUnlockFailure. The dialog is dismissed in both cases.
 */
package com.altadex.wyxg.app.xieci.view.view;

class UnlockResultTask implements Runnable {

    final UnlockResultCallback owner;
    final String result;


    UnlockResultTask(UnlockResultCallback parent, String theResult) {
        owner = parent;
        result = theResult;
    }
    @Override
    public void run() {
        if("success".equals(result)){
            owner.dialog.listener.onUnlockSuccess();
            owner.dialog.dismiss();
        }else{
            owner.dialog.listener.onUnlockFailure();
            owner.dialog.dismiss();
        }
    }
}
