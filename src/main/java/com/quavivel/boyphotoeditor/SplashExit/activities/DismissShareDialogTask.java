/*
 * Runnable that dismisses the share activity's loadingDialog when run; the dialog must be created
 * before the task fires.
 */
package com.quavivel.boyphotoeditor.SplashExit.activities;

class DismissShareDialogTask implements Runnable {
    final s_ShareActivity activity;

    DismissShareDialogTask(s_ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void run() {
        activity.loadingDialog.dismiss();
    }
}
