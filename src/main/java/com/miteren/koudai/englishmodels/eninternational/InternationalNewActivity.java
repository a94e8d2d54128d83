/*
 * Screen with two lists: a phonetic table read from the phonetic.json asset, and a grid of
 * comparison items that each open DoSoundmarkActivity for their position. initView registers for
 * EventBus events, wires the title bar's left (close) and right (picture popup) buttons, imports
 * word records from an asset into Realm once per install, and asks for audio and storage
 * permissions. BaseActivity is expected to call setLayoutResourceID, initView and initData. An
 * event of type 38 redraws the grid, and onDestroy unregisters from EventBus.
 */
package com.miteren.koudai.englishmodels.eninternational;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.PhoneticBean;
import com.miteren.koudai.Bean.RECORDSBean;
import com.miteren.koudai.Bean.RealmSoundMarkBean;
import com.miteren.koudai.MyApplication;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.DoSoundmarkActivity;
import com.miteren.koudai.activity.WordUnitActivity;
import com.miteren.koudai.adapter.InternationalList2Adapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.chinesemodels.hanziwritemodel.utils.SystemUtil;
import com.miteren.koudai.englishmodels.eninternational.adapter.EnPhoneticAdapter;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.NetConnectUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.pops.CustomPopWindow;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InternationalNewActivity extends BaseActivity
        implements CustomTitleBar.LeftClickListener, BaseRecyclerAdapter.OnItemClickListener, CustomTitleBar.RightClickListener {

    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.recyclerView_compare)
    RecyclerView recyclerViewCompare;
    @BindView(R.id.img_gotext)
    ImageView imgGotext;
    @BindView(R.id.layout_base)
    RelativeLayout layoutBase;
    List<String> mDatas;
    private InternationalList2Adapter internationalListAdapter;
    private Realm realm;
    /**
     * Parsed from phonetic.json in initData; its getData() list feeds the phonetic adapter.
     */
    private PhoneticBean phoneticBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_international_new;
    }

    @Override
    public void initView() {
        setUpBarColor(R.id.titleBar, R.color.white);
        barLayout.setBackgroundResource(R.color.white);
        // Matched by the unregister in onDestroy. Without it, onEvent would never receive the
        // refresh events.
        EventBus.getDefault().register(this);

        titleBar.setLeftClickListener(this);

        titleBar.setRightClickListener(this);

        initRealm();

        initPermissions();
    }

    //数据库存储
    private void initRealm() {
        //第一次进入
        boolean isFirst = SharedPreferencesUtil.getBoolean(context, "RealmisFirst", true);
        // The flag defaults to true, so a missing preference means the import runs. It is set to
        // false only after executeTransaction returns; if the transaction throws, Realm cancels it
        // and the import is tried again on the next launch.
        if (isFirst) {
            Logger.t("数据库存储").e("");
            String phonetic = StringUtils.getJson(context, "word0.json");

            final RealmSoundMarkBean realmSoundMarkBean = GsonUtil.GsonToBean(phonetic, RealmSoundMarkBean.class);

            // realm is assigned only on this path, so on later launches the field stays null.
            realm = Realm.getDefaultInstance();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Each JSON record becomes a new Realm RECORDSBean with its id, Chinese and
                    // English words, phonetic transcription and type copied over. All are
                    // committed together by the transaction.
                    for (int i = 0; i < realmSoundMarkBean.getRECORDS().size(); i++) {
                        RECORDSBean recordsBean = realm.createObject(RECORDSBean.class);

                        recordsBean.setId(realmSoundMarkBean.getRECORDS().get(i).getId());
                        recordsBean.setWordCn(realmSoundMarkBean.getRECORDS().get(i).getWordCn());
                        recordsBean.setWordEn(realmSoundMarkBean.getRECORDS().get(i).getWordEn());
                        recordsBean.setPhoneticTranscription(realmSoundMarkBean.getRECORDS().get(i).getPhoneticTranscription());
                        recordsBean.setType(realmSoundMarkBean.getRECORDS().get(i).getType());
                    }
                    Logger.t("数据库存储").e("存储成功");
                }
            });
            //更新保存
            SharedPreferencesUtil.putBoolean(context, "RealmisFirst", false);
        }

    }


    //录音权限和读取SD卡权限
    private void initPermissions() {

        // Asks for audio recording and external storage read/write in one request, using the
        // application context rather than the activity.
        PermissionsUtil.requestPermission(MyApplication.getContext(),
                new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permission) {

                    }

                    @Override
                    public void permissionDenied(String[] permission) {
                    }
                }, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @Override
    public void initData() {

        /**
         * 国际音标查表
         */
        String phonetic = StringUtils.getJson(context, "phonetic.json");
        Logger.t("国际音标").e(phonetic);
        // The asset's JSON is mapped straight to PhoneticBean, and its data list drives a
        // single-column list.
        phoneticBean = GsonUtil.GsonToBean(phonetic, PhoneticBean.class);
        EnPhoneticAdapter adapter = new EnPhoneticAdapter(context, phoneticBean.getData(), R.layout.item_en_phonetic);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);


        /**
         *音标对比
         */
        mDatas = new ArrayList<String>();
        // The grid list holds 29 empty strings. This activity gives the items no text; only their
        // count and positions, which onItemClick forwards, come from here.
        for (int i = 0; i < 29; i++) {
            mDatas.add("");
        }
        internationalListAdapter = new InternationalList2Adapter(context, mDatas, R.layout.item_international_list2_new);
        // The column count follows the device type. With 29 items a tablet shows 8 rows (7 full
        // rows of 4 plus 1) and a phone shows 10 rows (9 of 3 plus 2).
        if (SystemUtil.isTablet(context)) {
            recyclerViewCompare.setLayoutManager(new GridLayoutManager(context, 4));
        } else {
            recyclerViewCompare.setLayoutManager(new GridLayoutManager(context, 3));
        }
        //关键  要不然滑动不了
        recyclerViewCompare.setNestedScrollingEnabled(false);
        // setFocusable(false) keeps the grid from taking focus when the screen loads.
        recyclerViewCompare.setHasFixedSize(true);
        recyclerViewCompare.setFocusable(false);
        recyclerViewCompare.setAdapter(internationalListAdapter);

        internationalListAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Opening an item needs a network connection. Offline, only a toast is shown, and the
        // tapped grid position is not used.
        if (NetConnectUtil.isNetConnected(MyApplication.getContext())) {
            Intent intent = new Intent(context, DoSoundmarkActivity.class);
            intent.putExtra("position", position);
            startActivity(intent);
        } else {
            ToastUtil.showTextToast("请检测网络是否连接");
        }
    }


    @OnClick({R.id.img_gotext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_gotext:
                Intent intent = new Intent(MyApplication.getContext(), WordUnitActivity.class);
                // The unit id and name are read from preferences with defaults 0 and empty, then
                // copied into WORD_UNIT_ID as a string so later screens can read the same unit.
                int id = SharedPreferencesUtil.getInt(MyApplication.getContext(), "english_home_book_unit_id", 0);
                String name = SharedPreferencesUtil.getString(MyApplication.getContext(), "english_home_book_unit_name", "");

                intent.putExtra("u_id", id);
                intent.putExtra("name", name);
                //从首页 对应的课本过来练习单词
                SharedPreferencesUtil.putString(MyApplication.getContext(), "WORD_UNIT_ID", id + "");
                startActivity(intent);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        // Only events of type 38 act here, and they redraw the comparison grid on the main thread.
        // Other types are ignored.
        if (event.getType() == 38) {
            Logger.e("========刷新国际音标=========");
            internationalListAdapter.notifyDataSetChanged();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (realm != null) {
            realm.close();
            realm = null;
        }
    }


    @Override
    public void onRightClick() {
        //展示图片悬浮层
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_image_top_close_bottom, null);
        // Both views are looked up before the popup is shown; they are final so the close listener
        // below can reach them.
        final ImageView iv_close = contentView.findViewById(R.id.iv_close);
        final ImageView iv_picture = contentView.findViewById(R.id.iv_picture);
        //创建并显示popWindow
        final CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setOutsideTouchable(true)
                .enableOutsideTouchableDissmiss(true)
                .setAnimationStyle(R.style.anim_scale_from_center)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAtLocation(layoutBase, Gravity.CENTER, 0, 0);
        iv_picture.setImageResource(R.mipmap.international_pop);


        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // customPopWindow is final so this anonymous listener can close the same popup
                // that was just shown.
                customPopWindow.dissmiss();
            }
        });


    }
}
