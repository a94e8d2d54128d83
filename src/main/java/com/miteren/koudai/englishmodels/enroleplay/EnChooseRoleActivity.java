/*
 * Lets the user pick one of three roles (part A, part B or all) by tapping cards, then starts
 * EnRolePlayActivity with the chosen mode. The tapped card gets the hollow outlined background and
 * the other two get the plain grey one. mode keeps the choice between taps. The confirm button
 * will not go on while no card has been chosen.
 */
package com.miteren.koudai.englishmodels.enroleplay;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.CustomTitleBar;

public class EnChooseRoleActivity extends BaseActivity implements CustomTitleBar.LeftClickListener {


    @BindView(R.id.cl_partA)
    ConstraintLayout clPartA;
    @BindView(R.id.cl_partB)
    ConstraintLayout clPartB;
    @BindView(R.id.cl_partAll)
    ConstraintLayout clPartAll;
    @BindView(R.id.tv_choose_role)
    TextView tv_choose_role;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    /**
     * -1 means nothing chosen; 1, 2 and 3 stand for part A, part B and all, and this value is what
     * is sent as the "mode" extra.
     */
    private int mode = -1;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_en_choose_role;
    }

    @Override
    public void initView() {
        this.setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Each card tap resets all three backgrounds, so exactly one card is highlighted and it always
     * matches the value left in mode.
     */
    @OnClick({R.id.cl_partA, R.id.cl_partB, R.id.cl_partAll, R.id.tv_choose_role})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_partA:
                mode = 1;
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
                // mode stays -1 until a card is tapped, so confirming early only shows a prompt
                // and starts nothing.
                if (mode == -1) {
                    ToastUtil.showTextToast("请选择你要扮演的角色哦");
                    break;
                }
                // mode is copied into the intent at the moment of the tap. This screen is not
                // finished, so coming back shows the earlier choice still highlighted and still
                // stored.
                Intent intent = new Intent(context, EnRolePlayActivity.class);
                intent.putExtra("mode", mode);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
