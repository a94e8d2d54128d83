/*
 * Click handler for the confirm dialog's open-VIP button: starts OpenVipActivity, moves the reader
 * to the last free page (free_page 10 gives index 9) or to index 18 when there is none, then
 * closes the dialog.
 */
package com.miteren.koudai.activity;

import android.content.Intent;
import android.view.View;

class ClickReadOpenVipListener implements View.OnClickListener {
    final ClickReadActivity activity;

    ClickReadOpenVipListener( ClickReadActivity clickReadActivity) {
        this.activity = clickReadActivity;
    }

    @Override
    public void onClick(View view) {
        ClickReadActivity clickReadActivity = this.activity;
        clickReadActivity.startActivity(new Intent(clickReadActivity.getActivityContext(), OpenVipActivity.class));
        if (clickReadActivity.getFreePage()>0){
            clickReadActivity.vViewpager.setCurrentItem(clickReadActivity.getFreePage()-1);
        }else {
            clickReadActivity.vViewpager.setCurrentItem(18);
        }
        clickReadActivity.getComfirmDialog().dismiss();
    }
}
