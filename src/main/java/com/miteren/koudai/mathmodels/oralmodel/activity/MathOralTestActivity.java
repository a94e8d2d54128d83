/*
 * Setup screen for an oral-arithmetic session, where the user picks a lesson and a topic count,
 * then starts the session or opens the record list. initData requests the unit list for the book
 * id stored in shared preferences. onSuccess parses the reply, and bindData preselects the first
 * lesson of the first unit and saves the whole tree in MathOralSelectManager for
 * SelectTopicActivity. A lesson picked there comes back as an EventMathOralBus event, received
 * while the activity is registered between onCreate and onDestroy. select_id, select_num,
 * lesson_name and total_num are the state shared by bindData, the event handler, the count dialog
 * and the start button.
 */
package com.miteren.koudai.mathmodels.oralmodel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.mathmodels.oralmodel.bean.EventMathOralBus;
import com.miteren.koudai.mathmodels.oralmodel.bean.MathSelectTopicBean;
import com.miteren.koudai.mathmodels.oralmodel.manager.MathOralSelectManager;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.widget.ActionSheetDialog;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MathOralTestActivity extends BaseActivity implements CustomTitleBar.LeftClickListener
        , ActionSheetDialog.OnSheetItemClickListener, PostCallBack {


    RelativeLayout barLayout;
    CustomTitleBar titleBar;
    TextView tvClass;
    ImageView imgClass;
    LinearLayout llClass;
    TextView tvNum;
    ImageView imgNum;
    LinearLayout llNum;
    Button btnCommit;
    Button btnRecord;

    private MathSelectTopicBean mathSelectTopicBean;
    /**
     * 0 means no lesson is chosen yet. It is replaced once the unit list or a selection event
     * arrives, and is passed to the session screen unchanged.
     */
    private int select_id = 0;
    //默认请求题目数量都是10道
    private static final int DEFAULT_NUM = 10;
    /**
     * select_num is the count the user asks for. total_num is how many topics the chosen lesson
     * has, and it bounds the choices in showNumDialog.
     */
    private int select_num = DEFAULT_NUM;
    private int total_num = DEFAULT_NUM;
    private String lesson_name;
    private String mBid;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_math_oral_test;
    }

    @Override
    public void initData() {
        initLoading();
        // When no book id was stored, an empty tid is sent.
        mBid = SharedPreferencesUtil.getString(context, "math_home_book_id", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("tid", mBid);
        params.put("subject", "math");
        // onSuccess routes the reply by matching this exact address string.
        OkgoUtil.getInstance().post("http://api.app.example:81/math/oral/get_unit_list/", params, this);
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    public void onViewClicked(View view) {
        View mView = view;
        Intent intent = null;
        switch (mView.getId()) {
            case R.id.ll_class:
                intent = new Intent(context, SelectTopicActivity.class);
                // Passing the current id lets the picker mark it. When the id is 0 the extra is
                // left out, and the picker falls back to its own default of 0.
                if (0 != select_id)
                    intent.putExtra("select_id", select_id);
                break;
            case R.id.ll_num:
                showNumDialog();
                break;
            // Sends whatever is current. Before the unit list loads, that is id 0, the default
            // count 10 and a null lesson name.
            case R.id.btn_commit:
                intent = new Intent(context, MathOralActivity.class);
                intent.putExtra("select_id", select_id);
                intent.putExtra("select_num", select_num);
                intent.putExtra("lesson_name", lesson_name);
                break;
            case R.id.btn_record:
                intent = new Intent(context, MathOralRecordActivity.class);
                break;
        }
        // ll_num only opens a dialog, so intent stays null and no screen is started.
        if (null != intent)
            startActivity(intent);
    }

    private void showClassDialog() {

    }

    private void showNumDialog() {
        // Below 10 topics nothing is offered. One item is offered per full ten topics, up to four,
        // e.g. 27 topics offer 10 and 20, and 55 offer 10 through 40.
        if (total_num < 10)
            return;
        if (total_num < 20 && total_num >= 10) {
            new ActionSheetDialog(MathOralTestActivity.this)
                    .builder()
                    .setTitle("选择题目数量")
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItem("10题", ActionSheetDialog.SheetItemColor.Blue,
                            this).show();
        } else if (total_num < 30 && total_num >= 20) {
            new ActionSheetDialog(MathOralTestActivity.this)
                    .builder()
                    .setTitle("选择题目数量")
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItem("10题", ActionSheetDialog.SheetItemColor.Blue,
                            this)
                    .addSheetItem("20题", ActionSheetDialog.SheetItemColor.Blue,
                            this).show();
        } else if (total_num < 40 && total_num >= 30) {
            new ActionSheetDialog(MathOralTestActivity.this)
                    .builder()
                    .setTitle("选择题目数量")
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItem("10题", ActionSheetDialog.SheetItemColor.Blue,
                            this)
                    .addSheetItem("20题", ActionSheetDialog.SheetItemColor.Blue,
                            this)
                    .addSheetItem("30题", ActionSheetDialog.SheetItemColor.Blue,
                            this).show();
        } else {
            new ActionSheetDialog(MathOralTestActivity.this)
                    .builder()
                    .setTitle("选择题目数量")
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItem("10题", ActionSheetDialog.SheetItemColor.Blue,
                            this)
                    .addSheetItem("20题", ActionSheetDialog.SheetItemColor.Blue,
                            this)
                    .addSheetItem("30题", ActionSheetDialog.SheetItemColor.Blue,
                            this)
                    .addSheetItem("40题", ActionSheetDialog.SheetItemColor.Blue,
                            this).show();
        }
    }

    @Override
    public void onDialogItemClick(int which) {
        // which is read as a 1-based position in the order the items were added, so item n sets n
        // times ten. The dialog only listed counts that fit total_num.
        switch (which) {
            case 1:
                tvNum.setText("10题");
                select_num = 10;
                break;
            case 2:
                tvNum.setText("20题");
                select_num = 20;
                break;
            case 3:
                tvNum.setText("30题");
                select_num = 30;
                break;
            case 4:
                tvNum.setText("40题");
                select_num = 40;
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy. Without this registration, onGetStickyEvent
        // would never receive the picker's choice.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        switch (url) {
            case "http://api.app.example:81/math/oral/get_unit_list/":
                // The dialog is dismissed before the body is checked, so it closes on both success
                // and a server error.
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("口算练习题列表").e(decrypt);
                    mathSelectTopicBean = GsonUtil.GsonToBean(decrypt, MathSelectTopicBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {
        // Requires the first unit to hold at least one lesson, since get(0) on an empty list
        // throws. Only the first lesson is used as the default.
        total_num = mathSelectTopicBean.getList().get(0).getLesson_list().get(0).getTopic_number();
        // With fewer than 10 topics the count becomes all of them, e.g. 6 topics give select_num
        // 6, and the count row is made unclickable. Otherwise the count is 10. tvNum is updated
        // only in the short case.
        if (total_num < DEFAULT_NUM) {
            select_num = total_num;
            tvNum.setText(select_num + "题");
            llNum.setClickable(false);
        } else {
            select_num = DEFAULT_NUM;
        }
        //保存树形结构,此处只是默认显示数据
        MathOralSelectManager.getInstance().savaMathOralSelectData(mathSelectTopicBean);
        select_id = mathSelectTopicBean.getList().get(0).getLesson_list().get(0).getId();
        lesson_name = mathSelectTopicBean.getList().get(0).getLesson_list().get(0).getName();
        tvClass.setText(lesson_name);
    }

    /**
     * Runs on the main thread because it updates views. The subscription is not sticky, so only
     * events posted while this activity is registered arrive here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(EventMathOralBus eventMathOralBus) {
        Logger.e("========选择=========");
        lesson_name = eventMathOralBus.select_name;
        select_id = eventMathOralBus.select_id;
        total_num = eventMathOralBus.topic_number;
        // Applies the same rule as bindData, but re-enables the count row for 10 or more topics
        // and always refreshes tvNum.
        if (total_num < DEFAULT_NUM) {
            select_num = total_num;
            llNum.setClickable(false);
        } else {
            select_num = DEFAULT_NUM;
            llNum.setClickable(true);
        }
        tvNum.setText(select_num + "题");
        tvClass.setText(lesson_name);
    }
}
