/*
 * Click handler for the confirm dialog's dismiss button: moves the reader to the last free page
 * (free_page 10 gives index 9), or to index 18 when there is none, then closes the dialog.
 */
package com.miteren.koudai.activity;

import android.view.View;

class ClickReadDismissListener implements View.OnClickListener {
    final ClickReadActivity activity;

    ClickReadDismissListener( ClickReadActivity clickReadActivity) {
        this.activity = clickReadActivity;
    }

    @Override
    public void onClick(View view) {
        ClickReadActivity clickReadActivity = this.activity;
        if (clickReadActivity.getFreePage()>0){
            clickReadActivity.vViewpager.setCurrentItem(clickReadActivity.getFreePage()-1);
        }else {
            clickReadActivity.vViewpager.setCurrentItem(18);
        }
        clickReadActivity.getComfirmDialog().dismiss();
    }
}
