/*
 * Lets the user choose which part of a dialogue to play (side A, side B or both), then opens the
 * role-play screen with that choice. Taps on the three cards and on the confirm button all pass
 * through onViewClicked. Each card tap sets mode and highlights that card while resetting the
 * other two, and the confirm tap reads mode.
 */
package com.miteren.koudai.englishmodels.enspokenprictice;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.CustomTitleBar;

/**
 * Describe: 口语扮演动画-角色选择
 */
public class EnDailySpokenChooseRoleActivity extends BaseActivity implements CustomTitleBar.LeftClickListener {
    CustomTitleBar titleBar;
    ConstraintLayout clPartA;
    ConstraintLayout clPartB;
    ConstraintLayout clPartAll;
    TextView tv_choose_role;

    /**
     * -1 means nothing is chosen yet; cards A, B and all set 1, 2 and 3.
     */
    private int mode = -1;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_en_choose_role;
    }

    @Override
    public void initView() {

        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);
    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_partA:
                mode = 1;
                // Only one card may show the hollow highlight at a time, so all three backgrounds
                // are reset on every tap.
                clPartA.setBackgroundResource(R.drawable.shape_hollow_20_choose_role);
                clPartB.setBackgroundResource(R.drawable.shape_corner_20_ebedf2);
                clPartAll.setBackgroundResource(R.drawable.shape_corner_20_ebedf2);

                break;
            case R.id.cl_partB:
                mode = 2;
                clPartA.setBackgroundResource(R.drawable.shape_corner_20_ebedf2);
                clPartB.setBackgroundResource(R.drawable.shape_hollow_20_choose_role);
                clPartAll.setBackgroundResource(R.drawable.shape_corner_20_ebedf2);
                break;
            case R.id.cl_partAll:
                mode = 3;
                clPartA.setBackgroundResource(R.drawable.shape_corner_20_ebedf2);
                clPartB.setBackgroundResource(R.drawable.shape_corner_20_ebedf2);
                clPartAll.setBackgroundResource(R.drawable.shape_hollow_20_choose_role);
                break;
            case R.id.tv_choose_role:
                // With no card chosen, a toast asks for a role and no screen opens.
                if (mode == -1) {
                    ToastUtil.showTextToast("请选择你要扮演的角色哦");
                    break;
                }
                Intent intent = new Intent(context, EnDailySpokenRolePlayActivity.class);
                // The role-play screen gets the int mode, for example 3 after the both-sides card
                // was tapped.
                intent.putExtra("mode", mode);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onLeftClick() {
        this.finish();
    }
}
