/*
 * Shows a leaderboard for three periods (day, week, month) and lets the user follow a listed user.
 * A tab click goes through onViewClicked to initDefault. initDefault enlarges the chosen tab
 * label, shows a loading dialog and posts the period number together with the history_type and
 * lessonID read from the launching intent in initData. onSuccess picks the branch by request URL,
 * refills mDatas with the returned list and passes it to bindData. mDatas is the one list the
 * adapter holds, so its contents are replaced in place rather than the field being reassigned.
 */
package com.miteren.koudai.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.RankBean;
import com.miteren.koudai.Bean.RankListBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.RankAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RankActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, RankAdapter.OnAddClick {
    RelativeLayout barLayout;
    CustomTitleBar titleBar;
    TextView tvToday;
    ImageView imgToday;
    LinearLayout llToday;
    TextView tvToweek;
    ImageView imgToweek;
    LinearLayout llToweek;
    TextView tvTomonth;
    ImageView imgTomonth;
    LinearLayout llTomonth;
    RecyclerView recyclerview;

    /**
     * Created once in the constructor and handed to the adapter by reference, so every later
     * update clears and refills this same list.
     */
    List<RankBean> mDatas;
    private int type;
    private RankAdapter rankAdapter;
    private RankListBean mRankListBean;
    /**
     * Intent extra "lessonID", 0 when absent; sent as the "lid" parameter on every leaderboard
     * request.
     */
    private int lessonID;
    /**
     * Null when the extra is missing, in which case the request map holds null under
     * "history_type".
     */
    private String history_type;

    public RankActivity() {
        this.mDatas = new ArrayList<>();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_rank;
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", 0);
        lessonID = getIntent().getIntExtra("lessonID", 0);
        history_type = getIntent().getStringExtra("history_type");
        // The screen opens on the daily board, period 1.
        initDefault(1);
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
    }

    /**
     * which is 1 for day, 2 for week or 3 for month, and the same number is sent as "type". For
     * example, the week tab sends type "2".
     */
    private void initDefault(int which) {
        // All three labels are reset to 14 and every indicator image is hidden before one label is
        // raised to 18, so only the selected tab stands out. A value outside 1 to 3 leaves all
        // labels at 14 but still sends the request.
        tvToday.setTextSize(14);
        tvToweek.setTextSize(14);
        tvTomonth.setTextSize(14);
        imgToday.setVisibility(View.GONE);
        imgToweek.setVisibility(View.GONE);
        imgTomonth.setVisibility(View.GONE);
        switch (which) {
            case 1://日榜
                tvToday.setTextSize(18);
                break;
            case 2://周榜
                tvToweek.setTextSize(18);
                break;
            case 3://月榜
                tvTomonth.setTextSize(18);
                break;
        }
        // The dialog opened here is the loadingDialog that onSuccess dismisses before checking the
        // URL.
        initLoading();

        HashMap<String, String> map = new HashMap<>();
        map.put("type", which + "");
        map.put("history_type", history_type);
        map.put("lid", this.lessonID + "");
        OkgoUtil.getInstance().post("http://api.backend.example:81/get_leader_board/", map, this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Wired by the binding class to the three tab containers. Note the order of the mapping: the
     * month tab gives 3 and the week tab gives 2.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_today:
                initDefault(1);
                break;
            case R.id.ll_tomonth:
                initDefault(3);
                break;
            case R.id.ll_toweek:
                initDefault(2);
                break;
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, final String url) {
        // Dismissed before the URL is checked, so it closes for any response.
        loadingDialog.dismiss();
        // Responses are told apart by the exact URL string given to post, so these case labels
        // must stay identical to the strings used in initDefault and setOnAddClick.
        switch (url) {
            case "http://api.backend.example:81/get_leader_board/":
                // isSuccess checks the raw body; only then is the body decrypted through
                // getDecrypt and parsed into RankListBean.
                if (BaseUtil.isSuccess(response.body())) {
                    String rankJson = getDecrypt(response.body());
                    Logger.e("排行榜" + rankJson);
                    mRankListBean = GsonUtil.GsonToBean(rankJson, RankListBean.class);
                    // Clear then addAll keeps the list instance the adapter already holds, so
                    // notifyDataSetChanged in bindData sees the new rows.
                    mDatas.clear();
                    mDatas.addAll(mRankListBean.getList());

                    bindData(mDatas);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            // A follow response is only logged on success or reported on failure; the followed
            // mark set in setOnAddClick stays either way.
            case "http://api.backend.example:81/us/attention/":
                if (BaseUtil.isSuccess(response.body())) {
                    String rankJson = getDecrypt(response.body());
                    Logger.e("排行榜" + rankJson);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * The first call builds the adapter over mlist, which is always mDatas here. Later calls only
     * notify it, because it already shares that list. The layout manager, adapter and click
     * callback are set again on every call.
     */
    private void bindData(List<RankBean> mlist) {
        if (rankAdapter == null) {
            rankAdapter = new RankAdapter(context, mlist, R.layout.item_rank_new);
        } else {
            rankAdapter.notifyDataSetChanged();
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(rankAdapter);
        rankAdapter.setOnAddClick(this);
    }


    @Override
    public void setOnAddClick(int position) {
        // position indexes mDatas directly. The row is marked followed and redrawn before the
        // request goes out, so the change shows at once. For example, position 0 sends the id of
        // the first ranked user as "uid".
        mDatas.get(position).setIs_attention(true);
        rankAdapter.notifyDataSetChanged();
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", mDatas.get(position).getId() + "");

        OkgoUtil.getInstance().post("http://api.backend.example:81/us/attention/", map, this);
    }
}
