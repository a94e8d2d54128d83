/*
 * Dictation practice screen: the user hears a word, writes it on a grid canvas, and each drawing
 * is saved as a bitmap. initView reads the lesson id and wires the views, initData posts the
 * lesson-word request, and onSuccess parses the word list, shows the first pinyin, plays its audio
 * and builds the horizontal strip of saved drawings. save turns the canvas into a bitmap, puts it
 * at the front of that strip and writes a HanZiItem to Realm with the lesson id, word, timestamp
 * and image string. The left and right arrows save the current drawing, move childposition with
 * wrap-around and play the next word. Actions that need words do nothing until word_list arrives.
 */
package com.miteren.koudai.chinesemodels.hanziwritemodel.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.dictationprictice.bean.ChineseLessonWordInfo;
import com.miteren.koudai.chinesemodels.hanziwritemodel.adapter.TingxieAdapter;
import com.miteren.koudai.chinesemodels.hanziwritemodel.bean.ChineseAllWordInfoBean;
import com.miteren.koudai.chinesemodels.hanziwritemodel.bean.HanZiItem;
import com.miteren.koudai.chinesemodels.hanziwritemodel.utils.BitmapUtil;
import com.miteren.koudai.chinesemodels.hanziwritemodel.widget.GridPaintView;
import com.miteren.koudai.utils.ACache;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.DensityUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class HanziWriteActivity extends BaseActivity implements View.OnClickListener, CancelAdapt, PostCallBack {
    private GridPaintView mPaintView;
    private Button btn_resume, btn_save;
    private ImageView mIvGreen, mIvPurple, mIvRed, mIvBlue,mIvOrange;
    private RecyclerView recyclerView;
    private TingxieAdapter tingxieAdapter;
    private List<Bitmap> bitmapList;
    private ChineseAllWordInfoBean.ListBean.LessonListBean lessonListBean;
    private Realm realm;
    private TextView tvTingxieMid;
    private TextView tvPinyin;
    private ImageView ivLeft, ivRight;
    /**
     * Read from shared preferences with -1 as the default; sent as the lid request parameter,
     * stored on every saved HanZiItem and passed to the notepad screen.
     */
    private int lessonId;
    private ImageView btnSound;
    private MediaPlayer mediaPlayer;
    /**
     * Query suffix rebuilt on every playback from two values kept in ACache.
     */
    private String shotKey;
    /**
     * Stays null until the lesson-word response is parsed, which is why the sound, save, arrow and
     * reveal actions first check it.
     */
    private ChineseLessonWordInfo word_list;
    /**
     * Index of the current word in word_list; it starts at 0 to match the first word shown in
     * onSuccess and is moved only by the arrow buttons.
     */
    private int childposition;
    private ConstraintLayout.LayoutParams mLayoutParams30, mLayoutParams40;
    /**
     * True only once the storage permission has been confirmed; save is skipped while it is false.
     */
    private boolean isPermissionOk=false;
    /**
     * Whether the answer character is revealed; reset to hidden on clearing and on every move to
     * another word.
     */
    private boolean isTvMidVisbile = false;
    private AnimationDrawable manimationdrawable;
    private TextView mTvWriteRecord;
    /**
     * Assigned by HanziWriteActivity_ViewBinding rather than by findViewById here.
     */
    RelativeLayout barLayout;
    private CustomTitleBar titleBar;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_hanzi_write;
    }

    @Override
    public void initView() {
        lessonId = SharedPreferencesUtil.getInt(HanziWriteActivity.this, "chinese_home_book_lesson_id", -1);
        titleBar = findViewById(R.id.titleBar);
        titleBar.findViewById(R.id.bar_layout).setBackgroundColor(Color.WHITE);
        ((TextView)titleBar.findViewById(R.id.tvMiddleTitle)).setText("听写练习");
        // Uses the injected barLayout; it must be bound before initView runs or this throws.
        barLayout.setBackgroundResource(R.color.white);
        //导航栏
        setUpBarColor(R.id.titleBar,R.color.white);
        titleBar.setRightImage(R.mipmap.tingxie_book);
        titleBar.setRightClickListener(new CustomTitleBar.RightClickListener() {
            @Override
            public void onRightClick() {
                Intent intent = new Intent(HanziWriteActivity.this, ChineseNotePadActivity.class);
                intent.putExtra("lessonId", lessonId);
                startActivity(intent);
            }
        });
        titleBar.setLeftClickListener(new CustomTitleBar.LeftClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        bitmapList = new ArrayList<>();
        mPaintView = findViewById(R.id.mPaintView);
        btn_resume = findViewById(R.id.btn_resume);
        btn_save = findViewById(R.id.btn_save);
        mIvGreen = findViewById(R.id.iv_green);
        mIvPurple = findViewById(R.id.iv_purple);
        mIvRed = findViewById(R.id.iv_red);
        mIvBlue = findViewById(R.id.iv_blue);
        mIvOrange = findViewById(R.id.iv_orange);
        recyclerView = findViewById(R.id.rec);
        tvTingxieMid = findViewById(R.id.tv_tingxie_mid);
        btnSound = findViewById(R.id.btn_sound);
        tvPinyin = findViewById(R.id.tv_pinyin);
        ivLeft = findViewById(R.id.iv_left);
        ivRight = findViewById(R.id.iv_right);
        mTvWriteRecord = findViewById(R.id.tv_write_record);

        // The sound button's drawable must be an AnimationDrawable or this cast throws; it is the
        // speaker animation run while audio plays.
        manimationdrawable= (AnimationDrawable) btnSound.getDrawable();

        // The permission check runs before the listeners are attached, so isPermissionOk already
        // holds its first value when the save button can be tapped.
        initPermission();
        initEvent();
    }

    @Override
    public void initData() {
        HashMap<String, String> map = new HashMap<>();
        // With no stored lesson the request sends lid "-1".
        map.put("lid", lessonId + "");
        map.put("code", "3003");
        map.put("subject", "cn");
        // The reply comes back to onSuccess, which matches on this exact URL string, so both must
        // stay identical.
        OkgoUtil.getInstance().post("http://api.pupilapp.example:81/chinese/get_lesson_word/", map, this);//汉字书写下的文字信息

    }

    private void initPermission() {
        // If the permission is missing, isPermissionOk stays false and the system dialog is shown
        // with request code 100; the flag is refreshed only when this method runs again.
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            isPermissionOk=false;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);

        }else{
            isPermissionOk=true;
        }
    }

    private void initEvent() {
        btn_resume.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        mIvGreen.setOnClickListener(this);
        mIvPurple.setOnClickListener(this);
        mIvRed.setOnClickListener(this);
        mIvBlue.setOnClickListener(this);
        mIvOrange.setOnClickListener(this);
        btnSound.setOnClickListener(this);
        ivLeft.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        tvTingxieMid.setOnClickListener(this);
        mTvWriteRecord.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_resume:
                isTvMidVisbile=false;
                mPaintView.reset();
                break;
            case R.id.btn_save:
                if (word_list==null)return;
                if (isPermissionOk){
                    save();
                }else{
                    initPermission();
                }

                break;
            case R.id.iv_green:
                // Each colour case highlights its own swatch with the _click shape and resets the
                // other four, so exactly one swatch looks selected.
                mIvGreen.setBackgroundResource(R.drawable.shape_tingxie_green_click);
                mIvPurple.setBackgroundResource(R.drawable.shape_tingxie_purple);
                mIvRed.setBackgroundResource(R.drawable.shape_tingxie_red);
                mIvBlue.setBackgroundResource(R.drawable.shape_tingxie_blue);
                mIvOrange.setBackgroundResource(R.drawable.shape_tingxie_orange);
                // Green is also the paint colour set in onSuccess, so the default matches this
                // first swatch.
                mPaintView.setPaintColor(Color.parseColor("#00B32E"));
                break;
            case R.id.iv_purple:
                mIvGreen.setBackgroundResource(R.drawable.shape_tingxie_green);
                mIvPurple.setBackgroundResource(R.drawable.shape_tingxie_purple_click);
                mIvRed.setBackgroundResource(R.drawable.shape_tingxie_red);
                mIvBlue.setBackgroundResource(R.drawable.shape_tingxie_blue);
                mIvOrange.setBackgroundResource(R.drawable.shape_tingxie_orange);
                mPaintView.setPaintColor(Color.parseColor("#AF00C9"));
                break;
            case R.id.iv_red:
                mIvGreen.setBackgroundResource(R.drawable.shape_tingxie_green);
                mIvPurple.setBackgroundResource(R.drawable.shape_tingxie_purple);
                mIvRed.setBackgroundResource(R.drawable.shape_tingxie_red_click);
                mIvBlue.setBackgroundResource(R.drawable.shape_tingxie_blue);
                mIvOrange.setBackgroundResource(R.drawable.shape_tingxie_orange);
                mPaintView.setPaintColor(Color.parseColor("#FC4A4A"));
                break;
            case R.id.iv_blue:
                mIvGreen.setBackgroundResource(R.drawable.shape_tingxie_green);
                mIvPurple.setBackgroundResource(R.drawable.shape_tingxie_purple);
                mIvRed.setBackgroundResource(R.drawable.shape_tingxie_red);
                mIvBlue.setBackgroundResource(R.drawable.shape_tingxie_blue_click);
                mIvOrange.setBackgroundResource(R.drawable.shape_tingxie_orange);
                mPaintView.setPaintColor(Color.parseColor("#00A9FF"));
                break;
            case R.id.iv_orange:
                mIvGreen.setBackgroundResource(R.drawable.shape_tingxie_green);
                mIvPurple.setBackgroundResource(R.drawable.shape_tingxie_purple);
                mIvRed.setBackgroundResource(R.drawable.shape_tingxie_red);
                mIvBlue.setBackgroundResource(R.drawable.shape_tingxie_blue);
                mIvOrange.setBackgroundResource(R.drawable.shape_tingxie_orange_click);
                mPaintView.setPaintColor(Color.parseColor("#FC9A24"));
                break;
            case R.id.btn_sound:
                if (word_list==null)return;
                play();
                break;
            case R.id.iv_left:
                if (word_list==null)return;
                // The drawing is saved before the index moves, so it is stored under the word it
                // was written for; an empty canvas saves nothing.
                save();
                //点击列表左右切换要判断是否有数据，有数据后面的操作进行保存图片，无数据不进行操作
                if (childposition == 0) {
                    childposition = word_list.getList().size() - 1;
                } else {
                    childposition = childposition - 1;
                }
                isTvMidVisbile = false;
                tvTingxieMid.setText("");
                tvPinyin.setText(word_list.getList().get(childposition).getPinyin());
                play();

                break;
            case R.id.iv_right:
                if (word_list==null)return;
                save();
                // Stepping right from the last word wraps to the first: with 5 words, index 4
                // becomes 0.
                if (childposition == word_list.getList().size() - 1) {
                    childposition = 0;
                } else {
                    childposition = childposition + 1;
                }
                isTvMidVisbile = false;
                tvTingxieMid.setText("");
                tvPinyin.setText(word_list.getList().get(childposition).getPinyin());
                play();

                break;

            case R.id.tv_tingxie_mid:
                if (word_list==null)return;
                // Each tap toggles between showing the current word and an empty label.
                isTvMidVisbile = !isTvMidVisbile;
                tvTingxieMid.setText(isTvMidVisbile ? word_list.getList().get(childposition).getWord() : "");
                break;
            case R.id.tv_write_record:
                Intent intent = new Intent(HanziWriteActivity.this, ChineseNotePadActivity.class);
                intent.putExtra("lessonId", lessonId);
                startActivity(intent);
                break;
        }
    }

    private void play() {
        // Stopping first makes the animation restart from its first frame even if it was still
        // running.
        manimationdrawable.stop();
        manimationdrawable.start();
        playUrlMP3(word_list.getList().get(childposition).getAudio());
    }

    private void save() {
        // An empty canvas is skipped, so nothing is added to the strip or the database.
        if (!mPaintView.isEmpty()) {
            // The canvas is rendered to a bitmap using a 50dp size converted to pixels for this
            // screen.
            Bitmap bitmap = mPaintView.buildBitmap(false, DensityUtil.dip2px(this, 50));//对其进行背景处理
            // Inserting at index 0 keeps the newest drawing first in the horizontal strip.
            bitmapList.add(0, bitmap);//对bitmap添加到首个位置
            // tingxieAdapter is created in onSuccess, and every path into save first checks that
            // word_list is not null.
            tingxieAdapter.update(bitmapList);
            mPaintView.reset();
            //将Bitmap转换成字符串
            String imgData = BitmapUtil.convertIconToString(bitmap);
            // The save time in milliseconds becomes the item's cid.
            final long cid = System.currentTimeMillis();
            // The Realm instance is opened lazily on the first save and closed in onDestroy.
            if (realm == null) {
                realm = Realm.getDefaultInstance();
            }
            // executeTransaction runs the block synchronously on this thread and commits it, so
            // childposition inside still refers to the word that was drawn.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    HanZiItem hanZiItem = realm.createObject(HanZiItem.class);
                    hanZiItem.setLessonid(lessonId);
                    hanZiItem.setWord(word_list.getList().get(childposition).getWord());
                    hanZiItem.setCid(cid);
                    hanZiItem.setImgdata(imgData);
                    hanZiItem.setId(word_list.getList().get(childposition).getId());
                }
            });
        }
    }
    private void playUrlMP3(String sound_path) {
        // The two cached values are appended as id and key query parameters; if either is missing,
        // ACache's return value is concatenated as is.
        shotKey = "?id=" + ACache.get(this).getAsString("Static_AccessKeyId") + "&key=" + ACache.get(this).getAsString("Static_AccessKeySecret");

        try {
            // Any previous player is released and set to null, so a new MediaPlayer is created for
            // every word; setDataSource is only valid on a fresh or reset player.
            stopPlay();
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                // Playback completion stops the speaker animation.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        manimationdrawable.stop();
                    }
                });

            }
            mediaPlayer.setDataSource("http://static.pupilapp.example/" + sound_path + shotKey);
            Logger.t("播放录音").e(sound_path);
            // Preparation is asynchronous; playback begins in onPrepared, not here.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
        } catch (IOException ex) {
            ex.toString();
            ex.printStackTrace();
            manimationdrawable.stop();
            ToastUtil.showTextToast("音频播放失败");
        }
    }

    private void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released and the animation stopped when the screen closes, so audio
        // doesn't outlive the activity.
        stopPlay();
        manimationdrawable.stop();//关闭页面播放动画停止
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case "http://api.pupilapp.example:81/chinese/get_lesson_word/":
                // Failed responses are passed to BaseUtil.loadMsg; successful bodies are decrypted
                // before JSON parsing.
                if (BaseUtil.isSuccess(response.body())) {
                    String wordData = getDecrypt(response.body());
                    Logger.t("汉字书写下的文字信息").e(wordData);
                    word_list = GsonUtil.GsonToBean(wordData, ChineseLessonWordInfo.class);//全局声明的list，这样播放第一个字的时候可以随时被调用
                    // A missing or empty word list closes the screen with a "no data" toast, so
                    // later code can rely on index 0.
                    if (word_list == null||word_list.getList()==null||word_list.getList().size()==0) {
                        finish();
                        ToastUtil.showTextToast("暂无数据");
                        return;
                    }

                    tvTingxieMid.setText("");
                    tvPinyin.setText(word_list.getList().get(0).getPinyin());//第一个拼音
                    // The animation is started here directly because play() is not used for the
                    // first word.
                    manimationdrawable.start();
                    playUrlMP3(word_list.getList().get(0).getAudio());//播放第一个字的录音

                    // The adapter shares bitmapList, so save only needs to insert into the list
                    // and call update.
                    tingxieAdapter = new TingxieAdapter(context, bitmapList);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    recyclerView.setAdapter(tingxieAdapter);
                    mPaintView.setPaintColor(Color.parseColor("#00B32E"));
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;

        }
    }
}
