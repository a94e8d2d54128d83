/*
 * Shows the result of a role-play spoken test and lets the user open score details, retry, publish
 * or share it. Scores for part A, part B and the whole test are read from shared preferences under
 * keys built from the lesson id. They are shown in initData and again on every onResume, and
 * initData also posts them to the server when the launching intent asks for it. All four network
 * calls report back to onSuccess, which tells them apart by URL. The lesson-list reply feeds the
 * detail screen, and the post_history reply supplies mHid, the record id that publish and share
 * later send.
 */
package com.miteren.koudai.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.miteren.koudai.Bean.BaseIntBean;
import com.miteren.koudai.Bean.EnglishSpokenPostResultBean;
import com.miteren.koudai.Bean.SpokenTestListBean;
import com.miteren.koudai.Bean.WechatShareBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.PhotoUtils;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.TimeUtils;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.utils.WxApiUtils;
import com.miteren.koudai.widget.ComfirmDialog;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.ShareNewDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TestPolePlayRerultNewActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, CustomTitleBar.RightClickListener {
    /**
     * View fields are assigned by the companion binding class when ButterKnife.bind runs in
     * initView; they are null before that and after unbind.
     */
    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    TextView tvScore;
    TextView aTvPoint;
    TextView bTvPoint;
    TextView allTvPoint;
    RelativeLayout reScoreDetail;
    TextView tvAgain;
    TextView tvPublishing;
    RelativeLayout reB;
    RelativeLayout reA;
    RelativeLayout reAll;
    TextView tvRanking;
    /**
     * Lesson id from the intent, -1 when absent; it is part of every preference key this screen
     * reads or writes, e.g. 7 gives SP_TEST_ROLE_PLAY7A for the A score.
     */
    private int sle_id;
    private SpokenTestListBean spokenTestListBean;
    /**
     * Index into the fetched lesson list; onViewClicked checks it against the list bounds before
     * using it.
     */
    private int mPosition;
    private BaseIntBean mSpokenIdBean;
    /**
     * Server record id of this result, sent as hid by publish and share; it comes either from
     * preferences or from the post_history reply.
     */
    private int mHid;
    /**
     * Defaults to 2 when the intent carries no mode; only the value 1 shows the per-part rows.
     */
    private int mode;
    /**
     * Filled by the share-history reply just before goShare reads it.
     */
    private WechatShareBean mWechatShareBean;
    private List<File> files = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_test_pole_play_rerult_new;
    }

    @Override
    public void initView() {
        // Binding must come first, because the fields used below are null until it runs.
        ButterKnife.bind(this);
        barLayout.setBackgroundResource(R.color.btn_yellow);
        setUpBarColor(R.id.titleBar, R.color.btn_yellow);
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reread on every resume so the views match the stored values whenever the screen comes
        // back to the front; a missing key gives 0.
        int Apoint = SharedPreferencesUtil.getInt(context, "SP_TEST_ROLE_PLAY" + sle_id + "A", 0);
        int Bpoint = SharedPreferencesUtil.getInt(context, "SP_TEST_ROLE_PLAY" + sle_id + "B", 0);
        int Allpoint = SharedPreferencesUtil.getInt(context, "SP_TEST_ROLE_PLAY" + sle_id + "ALL", 0);

        // Mode 1 shows the A, B and combined scores and their average
        if (mode == 1) {
            reB.setVisibility(View.VISIBLE);
            reA.setVisibility(View.VISIBLE);
            reAll.setVisibility(View.VISIBLE);
            // Integer division truncates: scores of 90, 80 and 75 give 245 / 3 = 81.
            int uppoint = (Apoint + Bpoint + Allpoint) / 3;
            tvScore.setText("" + uppoint);
        } else {
            reB.setVisibility(View.GONE);
            reA.setVisibility(View.GONE);
            reAll.setVisibility(View.GONE);

            // Other modes show only the combined score as the main number.
            tvScore.setText("" + Allpoint);
        }
        aTvPoint.setText(Apoint + "分");
        bTvPoint.setText(Bpoint + "分");
        allTvPoint.setText(Allpoint + "分");
    }

    @Override
    public void initData() {
        // The lesson-list request starts first; it does not depend on sle_id, which is read below.
        getSpokenLessonList();

        sle_id = getIntent().getIntExtra("sle_id", -1);
        mode = getIntent().getIntExtra("mode", 2);
        // When true, the intent also carries result_list and audio_list to submit with the scores.
        boolean RequestResult = getIntent().getBooleanExtra("RequestResult", false);
        mPosition = getIntent().getIntExtra("mPosition", -1);

        int Apoint = SharedPreferencesUtil.getInt(context, "SP_TEST_ROLE_PLAY" + sle_id + "A", 0);
        int Bpoint = SharedPreferencesUtil.getInt(context, "SP_TEST_ROLE_PLAY" + sle_id + "B", 0);
        int Allpoint = SharedPreferencesUtil.getInt(context, "SP_TEST_ROLE_PLAY" + sle_id + "ALL", 0);
        // Stored test duration, sent to the server as the second parameter.
        int currentTime = SharedPreferencesUtil.getInt(context, "SP_TEST_ROLE_PLAY" + sle_id + "currentTime", 0);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("lid", "" + sle_id);

        if (mode == 1) {
            reB.setVisibility(View.VISIBLE);
            reA.setVisibility(View.VISIBLE);
            reAll.setVisibility(View.VISIBLE);
            int uppoint = (Apoint + Bpoint + Allpoint) / 3;
            tvScore.setText("" + uppoint);
            // The submitted fraction is the same number shown in tvScore.
            hashMap.put("fraction", "" + uppoint);

        } else {
            reB.setVisibility(View.GONE);
            reA.setVisibility(View.GONE);
            reAll.setVisibility(View.GONE);
            tvScore.setText("" + Allpoint);
            hashMap.put("fraction", "" + Allpoint);

        }
        aTvPoint.setText(Apoint + "分");
        bTvPoint.setText(Bpoint + "分");
        allTvPoint.setText(Allpoint + "分");

        hashMap.put("second", "" + currentTime);
        if (RequestResult) {
            // Both lists are turned into JSON strings because the request map takes only string
            // values.
            List<EnglishSpokenPostResultBean> result_list = (List<EnglishSpokenPostResultBean>) getIntent().getSerializableExtra("result_list");
            List<String> audio_list = (List<String>) getIntent().getSerializableExtra("audio_list");
            hashMap.put("result_list", GsonUtil.GsonString(result_list));
            hashMap.put("audio_list", GsonUtil.GsonString(audio_list));
            // The reply is handled as type 3 in onSuccess, which sets mHid and stores it under the
            // spokenId key.
            OkgoUtil.getInstance().post("http://api.service.example:81/english/spoken/post_history/", hashMap, this);
        } else {
            // Without a new submission, reuse the record id saved by an earlier post_history
            // reply, or -1 if none was saved.
            mHid = SharedPreferencesUtil.getInt(context, "SP_TEST_ROLE_PLAY" + sle_id + "spokenId", -1);
        }


    }

    private void getSpokenLessonList() {
        // The loading dialog is dismissed in onSuccess when this request's reply arrives as type
        // 2.
        initLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        // u_id is the book unit id kept in preferences, -1 if absent.
        hashMap.put("u_id", "" + SharedPreferencesUtil.getInt(context, "english_home_book_unit_id", -1));
        OkgoUtil.getInstance().post("http://api.service.example:81/english/spoken/get_lesson_list/", hashMap, this);
    }


    private void refreshCount(int currentTime) {
        TimeUtils.secToTime(currentTime);
    }


    /**
     * Click handler that the binding class attaches to the detail, retry, publish and ranking
     * views; only the first three ids have a case here.
     */
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {

            case R.id.re_score_detail:
                // The lesson list arrives asynchronously, so the detail screen opens only once it
                // is loaded and mPosition indexes a real entry; otherwise the click does nothing.
                if (spokenTestListBean == null || spokenTestListBean.getLesson_list() == null
                        || mPosition < 0 || mPosition >= spokenTestListBean.getLesson_list().size()) {
                    break;
                }
                intent = new Intent(context, PerformanceReviewActivity.class);
                intent.putExtra("SLE_id", spokenTestListBean.getLesson_list().get(mPosition).getId());
                intent.putExtra("mode", spokenTestListBean.getLesson_list().get(mPosition).getMode());
                intent.putExtra("mPosition", mPosition);
                break;
            case R.id.tv_again:
                ComfirmDialog comfirmDialog = new ComfirmDialog(context, "温馨提示 \n 你确定要重新闯关吗？重新闯关后原有的闯关数据将会覆盖。", "重新闯关");
                comfirmDialog.show();
                // Confirming clears the stored detail flag and restarts the test with the same
                // mode, position and lesson id; this screen finishes so it is not left behind in
                // the back stack.
                comfirmDialog.setComfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferencesUtil.putBoolean(context, "SP_TEST_ROLE_PLAY" + sle_id + "detail", false);
                        Intent testintent = new Intent(context, TestRolePlayActivity.class);
                        testintent.putExtra("mode", mode);
                        testintent.putExtra("mPosition", mPosition);
                        testintent.putExtra("sle_id", sle_id);
                        startActivity(testintent);
                        finish();

                    }
                });

                break;
            case R.id.tv_publishing:
                // The score is parsed back from tvScore, which holds the average in mode 1 and the
                // combined score otherwise; 79 is rejected with a toast and no request, 80 is
                // sent.
                if (Integer.parseInt(tvScore.getText().toString()) < 80) {
                    ToastUtil.showTextToast("分数大于80才可发布");
                    return;
                }

                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("hid", "" + mHid);

                OkgoUtil.getInstance().post("http://api.service.example:81/english/spoken/release_history/", hashMap, this);
                break;
        }
        // Only the detail case builds an intent here; the retry case starts its activity inside
        // the dialog callback instead.
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        int type = -1;
        // Each request URL maps to a type code; an unknown URL leaves -1, which matches no case
        // below.
        switch (httpUrl) {
            case "http://api.service.example:81/english/spoken/get_lesson_list/":
                type = 2;
                break;
            case "http://api.service.example:81/english/spoken/post_history/":
                type = 3;

                break;
            case "http://api.service.example:81/english/spoken/release_history/":
                type = 1;

                break;
            case "http://api.service.example:81/english/spoken/get_share_history/":
                type = 0;
                break;
        }
        switch (type) {
            case 0:
                // Share data is parsed before goShare so that the dialog's click handler can read
                // mWechatShareBean.
                if (BaseUtil.isSuccess(response.body())) {

                    String decrypt = getDecrypt(response.body());
                    mWechatShareBean = GsonUtil.GsonToBean(decrypt, WechatShareBean.class);
                    goShare();

                    Logger.t("口语闯关分享数据").e(decrypt);

                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case 1:
                if (BaseUtil.isSuccess(response.body())) {

                    String decrypt = getDecrypt(response.body());

                    ToastUtil.showTextToast("发布成功");

                    Logger.t("口语闯关报告发布").e(decrypt);

                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case 2:
                // Dismissed before the success check, so a failed reply also clears the loading
                // dialog.
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {

                    String decrypt = getDecrypt(response.body());

                    Logger.t("口语评测列表").e(decrypt);
                    spokenTestListBean = GsonUtil.GsonToBean(decrypt, SpokenTestListBean.class);

                } else {
                    BaseUtil.loadMsg(response.body());
                }

                break;
            case 3:
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    mSpokenIdBean = GsonUtil.GsonToBean(decrypt, BaseIntBean.class);
                    mHid = mSpokenIdBean.getId();
                    // Saved so that a later visit without RequestResult can reuse the id in
                    // initData.
                    SharedPreferencesUtil.putInt(context, "SP_TEST_ROLE_PLAY" + sle_id + "spokenId", mHid);
                    Logger.t("提交口语成绩").e(decrypt);

                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }

    }

    private void goShare() {
        // Registration happens each time sharing is opened, and the dialog callback reuses this
        // instance.
        IWXAPI iwxapi = WxApiUtils.regToWx(context);
        ShareNewDialog dialog = new ShareNewDialog();
        dialog.setOnShareClickListener(new ShareNewDialog.OnShareClickListener() {
            @Override

            public void OnShareClick(int type) {
                WXWebpageObject webpage = new WXWebpageObject();

                webpage.webpageUrl = ShortKeyUtil.getUrl(mWechatShareBean.getUrl());
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = mWechatShareBean.getTitle();
                msg.description = mWechatShareBean.getSub_title();
                // If no cover bitmap is obtained, thumbData stays unset and the message is sent
                // without a thumbnail.
                Bitmap thumb = MyBitmapUtil.getBitmap(mWechatShareBean.getCover());
                if (thumb != null) {
                    // createScaledBitmap can return the same object when no scaling is needed, so
                    // the original is recycled only when a new bitmap was made.
                    Bitmap mBp = Bitmap.createScaledBitmap(thumb, 120, 120, true);
                    if (mBp != thumb) {
                        thumb.recycle();
                    }
                    msg.thumbData = PhotoUtils.bmpToByteArray(mBp, true);
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                // 设置scene
                if (type == 1) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;

                }
                req.transaction = "sds";
                iwxapi.sendReq(req);
            }
        });
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("hid", "" + mHid);
        // Sharing first fetches share data for the current mHid; the type 0 reply then opens the
        // dialog.
        OkgoUtil.getInstance().post("http://api.service.example:81/english/spoken/get_share_history/", hashMap, this);

    }
}
