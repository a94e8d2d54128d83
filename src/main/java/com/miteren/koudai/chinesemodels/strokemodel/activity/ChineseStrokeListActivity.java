/*
 * Lists the current book's lessons in groups and opens ChineseStrokeActivity for the lesson
 * tapped. The header shows book details read from shared preferences, and initData posts the
 * stored book id, so onSuccess fills the adapter from the decrypted reply. Each tap checks whether
 * the stored book is permanent; if not, a lesson whose open flag is 1 shows the VIP dialog instead
 * of opening. Returning from a lesson redraws the list without fetching again.
 */
package com.miteren.koudai.chinesemodels.strokemodel.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.strokemodel.adapter.ChineseStrokeListAdapter;
import com.miteren.koudai.chinesemodels.strokemodel.bean.ChineseStrokeListBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.ComfirmDialog;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.RadiusImageView;
import com.miteren.koudai.widget.VipDialog;

import java.util.HashMap;

public class ChineseStrokeListActivity extends BaseActivity implements PostCallBack {

    @BindView(R.id.chinese_class_cover)
    RadiusImageView chineseClassCover;
    @BindView(R.id.chinese_class_type)
    TextView chineseClassType;
    @BindView(R.id.chinese_class_grade)
    TextView chineseClassGrade;
    @BindView(R.id.rec)
    RecyclerView recyclerView;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    private ChineseStrokeListAdapter adapter;
    /**
     * Last lesson reply; the click handler indexes into it with the adapter's group and child
     * positions, so both must come from the same list.
     */
    private ChineseStrokeListBean bean;
    private ComfirmDialog dialog;
    private int level;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_chinese_stroke_list;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.trans);
        setUpBarColor(R.id.titleBar, R.color.trans);
        titleBar.setLeftClickListener(new CustomTitleBar.LeftClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        // The stored cover path is turned into a full URL before loading; an empty string is used
        // when none is stored.
        MyBitmapUtil.display(chineseClassCover, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(this, "chinese_home_book_cover", "")));
        // Shows subject then publisher in parentheses, e.g. subject "A" and publisher "B" give
        // "A(B)".
        chineseClassType.setText(SharedPreferencesUtil.getString(this, "chinese_home_book_subject", "") + "(" + SharedPreferencesUtil.getString(this, "chinese_home_book_publishing", "") + ")");
        chineseClassGrade.setText(SharedPreferencesUtil.getString(this, "chinese_home_book_name", ""));
        adapter = new ChineseStrokeListAdapter(this);
        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, final int groupPosition, final int childPosition) {
                String baseId = SharedPreferencesUtil.getString(context, "chinese_home_book_id", "");
                // The flag key is the book id plus a suffix, e.g. id "12" gives
                // "12book_ispermanent"; a missing key counts as false.
                boolean isPermanent = SharedPreferencesUtil.getBoolean(context, baseId + "book_ispermanent", false);
                // A permanent book opens every lesson whatever its open flag.
                if (isPermanent == true) {
                    int cl_id = bean.getList().get(groupPosition).getLesson_list().get(childPosition).getId();
                    Intent intent = new Intent(ChineseStrokeListActivity.this,
                            ChineseStrokeActivity.class);
                    // Only "cl_id" is passed, so ChineseStrokeActivity fetches the lesson's words
                    // itself.
                    intent.putExtra("cl_id", cl_id);
                    startActivity(intent);
                } else {
                    // An open value of 1 shows the VIP dialog; 0 or any other value opens the
                    // lesson.
                    if (bean.getList().get(groupPosition).getLesson_list().get(childPosition).getOpen() == 1) {
                        VipDialog dialog = new VipDialog(context);
                        // The dialog can't be dismissed by tapping outside it.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    } else {
                        int cl_id = bean.getList().get(groupPosition).getLesson_list().get(childPosition).getId();
                        Intent intent = new Intent(ChineseStrokeListActivity.this,
                                ChineseStrokeActivity.class);
                        intent.putExtra("cl_id", cl_id);
                        startActivity(intent);
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Lessons are laid out in one vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        initLoading(); // 获取数据
        HashMap<String, String> map = new HashMap<>();
        // The book id is sent as "cid"; an empty string is sent if none is stored.
        map.put("cid", SharedPreferencesUtil.getString(this, "chinese_home_book_id", ""));
        OkgoUtil.getInstance().post("http://api.lessons.example:81/chinese/get_chinese_exercise/", map, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Dismissed first so the loading dialog closes for both success and error replies.
        loadingDialog.dismiss();
        // The raw body is checked before decryption; on failure its message is shown and the list
        // stays empty.
        if (BaseUtil.isSuccess(response.body())) {
            String body = getDecrypt(response.body());
            bean = GsonUtil.GsonToBean(body, ChineseStrokeListBean.class);
            bindData(bean);
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData(ChineseStrokeListBean bean) {
        adapter.setList(bean.getList());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Redraws the existing items when returning from a lesson; no new request is made.
        adapter.notifyDataChanged();
    }
}
