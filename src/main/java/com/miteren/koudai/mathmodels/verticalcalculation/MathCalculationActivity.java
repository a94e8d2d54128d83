/*
 * Runs a timed drill in which a lesson's vertical calculations are fetched from the server, drawn
 * one at a time as rows of fixed digits, rule lines and single-character answer cells, and filled
 * in through an on-screen keypad. initData requests the lesson, and onSuccess parses it and calls
 * showView, which rebuilds the grid and the ordered list of answer cells that the keypad,
 * gotoNextEdit and checkAnswer all index through currentSelect. Once every cell of the last
 * question is correct, the elapsed seconds are posted, and that reply opens a result popup from
 * which a share image can be sent through the IWXAPI. A Handler message loop counts seconds while
 * the screen is resumed.
 */
package com.miteren.koudai.mathmodels.verticalcalculation;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.miteren.koudai.Bean.ConfigBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.mathmodels.verticalcalculation.bean.MathCalculationBean;
import com.miteren.koudai.mathmodels.verticalcalculation.widget.CalculationEditText;
import com.miteren.koudai.utils.AnimUtil;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.DeviceUtils;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.PhotoUtils;
import com.miteren.koudai.utils.QRCodeUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.utils.TimeUtils;
import com.miteren.koudai.utils.WxApiUtils;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.ShareNewDialog;
import com.miteren.koudai.widget.pops.CustomPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The activity serves as its own PostCallBack, so both network replies come back to onSuccess and
 * are told apart by URL.
 */
public class MathCalculationActivity extends BaseActivity implements PostCallBack {
    @BindView(R.id.tv_text1)
    TextView tvText1;
    @BindView(R.id.tv_text2)
    TextView tvText2;
    @BindView(R.id.tv_text3)
    TextView tvText3;
    @BindView(R.id.tv_text4)
    TextView tvText4;
    @BindView(R.id.tv_text5)
    TextView tvText5;
    @BindView(R.id.tv_text6)
    TextView tvText6;
    @BindView(R.id.tv_text7)
    TextView tvText7;
    @BindView(R.id.tv_text8)
    TextView tvText8;
    @BindView(R.id.tv_text9)
    TextView tvText9;
    @BindView(R.id.tv_text10)
    TextView tvText10;
    @BindView(R.id.tv_text11)
    TextView tvText11;
    @BindView(R.id.tv_text13)
    TextView tvText13;
    @BindView(R.id.rl_text12)
    RelativeLayout rlText12;
    @BindView(R.id.tv_current_num)
    TextView tvCurrentNum;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.layout_base)
    ConstraintLayout layoutBase;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;

    /**
     * One params object is shared by every digit cell and answer cell, so all cells get the same
     * square size and margins set up in initView.
     */
    private RelativeLayout.LayoutParams mTextlp;
    private RelativeLayout.LayoutParams mLinelp;
    private RelativeLayout.LayoutParams mLinearlayoutlp;
    private RelativeLayout.LayoutParams mdivisionLinelp;
    private RelativeLayout.LayoutParams mdivisionLineTranlp;
    private RelativeLayout.LayoutParams mdivisionHorLineTranlp;
    /**
     * Side of one square cell in pixels, taken as an eighth of the screen width.
     */
    private int mTextWidth;
    /**
     * Margin on each side of a cell, so one cell takes mTextWidth + 2 * marding of row width; the
     * rule-line widths in showView are built from this step.
     */
    private int marding = 10;
    /**
     * Answer cells of the current question in the order showView added them (row by row, left to
     * right); currentSelect, gotoNextEdit and checkAnswer all index into it.
     */
    private List<CalculationEditText> mEditTextList = new ArrayList<>();
    /**
     * In division layouts this is true until the first rule line has been drawn, which selects the
     * shorter, offset line; showView sets it back to true for each question.
     */
    private boolean isfirst = true;
    /**
     * Seconds shown on the timer; it only grows while the Handler loop runs and is also sent as
     * "second" when results are posted.
     */
    private int currentTime = 0;
    private int linewidth = 5;
    private int textSize = 25;
    /**
     * Lesson id from the launching intent, or -1 when the extra is absent; it is sent with both
     * requests.
     */
    private int mLid;
    private MathCalculationBean mMathCalculationBean;
    /**
     * Index of the question shown from the bean's list; checkAnswer advances it.
     */
    private int currentPosition = 0;
    private MediaPlayManager mPlayManager;
    /**
     * Message 1 forms a self-renewing one-second tick: each one updates the label with the current
     * count, then increments it and queues the next, so the loop goes on until something removes
     * message 1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 is handled; onResume, onPause and showResultPop start and stop the
            // timer by sending or removing this code.
            if (msg.what == 1) {
                refreshCount();
                currentTime++;
                mHandler.sendEmptyMessageDelayed(1, 1000);

            }
        }
    };
    private CustomPopWindow mCalculationPop;
    /**
     * Index in mEditTextList of the cell that keypad presses write into.
     */
    private int currentSelect = 0;
    private ConfigBean configBean;
    /**
     * Share view built by share(); ShareListener renders this same view, so it relies on share()
     * having run first.
     */
    private View mView;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_math_calculation;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.culculation_bar);
        setUpBarColor(R.id.titleBar, R.color.culculation_bar);
        // The intent key must be "lid"; without it, -1 is what gets sent to the server.
        mLid = getIntent().getIntExtra("lid", -1);
        mIwxapi = WxApiUtils.regToWx(context);
        // Config JSON stored in preferences; configBean supplies the share URL that share()
        // encodes into the QR code.
        String configJson = SharedPreferencesUtil.getString(context, "configJson", "");
        configBean= GsonUtil.GsonToBean(configJson, ConfigBean.class);

        // Example: on a 1080-pixel-wide screen a cell is 135 px, and with 10 px margins it uses
        // 155 px of row width.
        mTextWidth = DeviceUtils.getScreenWidth(context) / 8;
        mTextlp = (new RelativeLayout.LayoutParams(mTextWidth, mTextWidth));
        mTextlp.setMargins(marding, marding, marding, marding);

        mLinearlayoutlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        mPlayManager = MediaPlayManager.getInstance(context);


    }

    @Override
    public void initData() {
        getLessonInfo();

    }

    /**
     * Keys tv_text1 to tv_text11 each write their own label into the selected cell, rl_text12
     * clears it, tv_text13 submits, and iv_close leaves the screen.
     */
    @OnClick({R.id.iv_close, R.id.rl_text12, R.id.tv_text1, R.id.tv_text2, R.id.tv_text3, R.id.tv_text4, R.id.tv_text5, R.id.tv_text6, R.id.tv_text7, R.id.tv_text8, R.id.tv_text9, R.id.tv_text10, R.id.tv_text11, R.id.tv_text13})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();

                break;
            // Each character key stores its label both as visible text and as the cell's answer,
            // since checkAnswer compares only the stored answer.
            case R.id.tv_text1:
                mPlayManager.playAsset("word_keyboardclick.mp3");
                // Guards against a press before any question has built cells, because
                // get(currentSelect) would fail on an empty list; the click sound still plays
                // first.
                if (mEditTextList.size() == 0) {
                    return;
                }
                CalculationEditText edit1 = mEditTextList.get(currentSelect);
                edit1.setText(tvText1.getText().toString());
                edit1.setMyAnswer(tvText1.getText().toString());

                // Focus moves to the first empty cell in list order, not to the cell right after
                // this one.
                gotoNextEdit();

                break;
            case R.id.tv_text2:
                mPlayManager.playAsset("word_keyboardclick.mp3");
                if (mEditTextList.size() == 0) {
                    return;
                }
                CalculationEditText edit2 = mEditTextList.get(currentSelect);
                edit2.setText(tvText2.getText().toString());
                edit2.setMyAnswer(tvText2.getText().toString());
                gotoNextEdit();

                break;
            case R.id.tv_text3:
                mPlayManager.playAsset("word_keyboardclick.mp3");
                if (mEditTextList.size() == 0) {
                    return;
                }
                CalculationEditText edit3 = mEditTextList.get(currentSelect);
                edit3.setText(tvText3.getText().toString());
                edit3.setMyAnswer(tvText3.getText().toString());

                gotoNextEdit();

                break;
            case R.id.tv_text4:
                mPlayManager.playAsset("word_keyboardclick.mp3");

                if (mEditTextList.size() == 0) {
                    return;
                }
                CalculationEditText edit4 = mEditTextList.get(currentSelect);
                edit4.setText(tvText4.getText().toString());
                edit4.setMyAnswer(tvText4.getText().toString());
                gotoNextEdit();

                break;
            case R.id.tv_text5:
                mPlayManager.playAsset("word_keyboardclick.mp3");

                if (mEditTextList.size() == 0) {
                    return;
                }
                CalculationEditText edit5 = mEditTextList.get(currentSelect);
                edit5.setText(tvText5.getText().toString());
                edit5.setMyAnswer(tvText5.getText().toString());
                gotoNextEdit();

                break;
            case R.id.tv_text6:
                mPlayManager.playAsset("word_keyboardclick.mp3");

                if (mEditTextList.size() == 0) {
                    return;
                }
                CalculationEditText edit6 = mEditTextList.get(currentSelect);
                edit6.setText(tvText6.getText().toString());
                edit6.setMyAnswer(tvText6.getText().toString());
                gotoNextEdit();

                break;
            case R.id.tv_text7:
                mPlayManager.playAsset("word_keyboardclick.mp3");

                if (mEditTextList.size() == 0) {
                    return;
                }
                CalculationEditText edit7 = mEditTextList.get(currentSelect);
                edit7.setText(tvText7.getText().toString());
                edit7.setMyAnswer(tvText7.getText().toString());
                gotoNextEdit();

                break;
            case R.id.tv_text8:
                mPlayManager.playAsset("word_keyboardclick.mp3");

                if (mEditTextList.size() == 0) {
                    return;
                }
                CalculationEditText edit8 = mEditTextList.get(currentSelect);
                edit8.setText(tvText8.getText().toString());
                edit8.setMyAnswer(tvText8.getText().toString());
                gotoNextEdit();
                break;
            case R.id.tv_text9:
                mPlayManager.playAsset("word_keyboardclick.mp3");

                if (mEditTextList.size() == 0) {
                    return;
                }
                CalculationEditText edit9 = mEditTextList.get(currentSelect);
                edit9.setText(tvText9.getText().toString());
                edit9.setMyAnswer(tvText9.getText().toString());
                gotoNextEdit();
                break;
            case R.id.tv_text10:
                mPlayManager.playAsset("word_keyboardclick.mp3");

                if (mEditTextList.size() == 0) {
                    return;
                }
                CalculationEditText edit10 = mEditTextList.get(currentSelect);
                edit10.setText(tvText10.getText().toString());
                edit10.setMyAnswer(tvText10.getText().toString());
                gotoNextEdit();
                break;
            case R.id.tv_text11:
                mPlayManager.playAsset("word_keyboardclick.mp3");

                if (mEditTextList.size() == 0) {
                    return;
                }
                CalculationEditText edit11 = mEditTextList.get(currentSelect);
                edit11.setText(tvText11.getText().toString());
                edit11.setMyAnswer(tvText11.getText().toString());
                gotoNextEdit();
                break;
            // Delete empties only the selected cell and leaves the selection where it is, so the
            // next key press refills the same cell.
            case R.id.rl_text12:
                mPlayManager.playAsset("word_delete.mp3");

                if (mEditTextList.size() == 0) {
                    return;
                }
                CalculationEditText edit12 = mEditTextList.get(currentSelect);
                edit12.setText("");
                edit12.setMyAnswer("");
                break;
            // Submit is ignored while no cells exist, and it plays no sound of its own;
            // checkAnswer picks one.
            case R.id.tv_text13:

                if (mEditTextList.size() == 0) {
                    return;
                }
                checkAnswer();
                break;
        }
    }

    /**
     * Scans from the start of the list for the first empty answer. Example: with cells 0 and 2
     * filled, selection goes to 1. When nothing is empty, currentSelect and focus stay as they
     * were.
     */
    private void gotoNextEdit() {
        for (int i = 0; i < mEditTextList.size(); i++) {
            if (StringUtils.isEmpty(mEditTextList.get(i).getMyAnswer())) {
                currentSelect = i;
                setEditFocuse(currentSelect);
                return;
            }

        }

    }

    /**
     * Makes the cell focusable, including in touch mode, before requesting focus, so the focus
     * request can take effect on a touch device.
     */
    private void setEditFocuse(int currentSelect) {
        mEditTextList.get(currentSelect).setFocusable(true);
        mEditTextList.get(currentSelect).setFocusableInTouchMode(true);
        mEditTextList.get(currentSelect).requestFocus();
    }

    /**
     * Refuses to grade until every cell holds an answer, then counts exact string matches between
     * each cell's typed answer and its true answer.
     */
    private void checkAnswer() {
        int rightCount = 0;
        for (int i = 0; i < mEditTextList.size(); i++) {
            if (StringUtils.isEmpty(mEditTextList.get(i).getMyAnswer())) {
                Toast.makeText(context, "请填写完整的答案", Toast.LENGTH_LONG).show();
                return;
            }
        }
        // By this point every answer is non-empty, so equals is called on a non-null string.
        for (int i = 0; i < mEditTextList.size(); i++) {
            if (mEditTextList.get(i).getMyAnswer().equals(mEditTextList.get(i).getTrueAnswer())) {
                rightCount++;
            }

        }
        // A question counts as passed only when all cells match; a partial match is treated the
        // same as all wrong.
        if (rightCount == mEditTextList.size()) {
            mPlayManager.playAsset("word_gread.mp3");
            currentPosition++;
            // Example: with 3 questions, passing index 2 raises the index to 3, which equals the
            // size, so results are posted and the index goes back to 2 to keep it a valid position
            // in the list.
            if (currentPosition == mMathCalculationBean.getList().size()) {
                postTestResult();
                currentPosition--;
            } else {
                showView(mMathCalculationBean.getList().get(currentPosition));

            }
        } else {
            // Only the wrong cells shake and are cleared; correct cells keep their answers, and
            // focus then moves to the first cleared cell.
            mPlayManager.playAsset("word_wrong.mp3");
            for (int i = 0; i < mEditTextList.size(); i++) {
                if (!mEditTextList.get(i).getMyAnswer().equals(mEditTextList.get(i).getTrueAnswer())) {
                    AnimUtil.startShakeByPropertyAnim(mEditTextList.get(i), 1, 1, 20, 1000);
                    mEditTextList.get(i).setText("");
                    mEditTextList.get(i).setMyAnswer("");
                }

            }
            gotoNextEdit();
        }
    }

    /**
     * 获取数据
     */
    private void getLessonInfo() {
        // The lesson id is sent as a string form parameter; the reply is handled in onSuccess
        // under the same URL literal.
        HashMap<String, String> map = new HashMap<>();
        map.put("lid", mLid + "");
        OkgoUtil.getInstance().post("http://api.mathapp.example:81/math/calculation/get_lesson_info/", map, this);

    }

    /**
     * 提交测试结果
     */
    private void postTestResult() {
        // Called only after every question has been answered correctly, so the true count is the
        // list size and the error count is sent as "0".
        HashMap<String, String> map = new HashMap<>();
        map.put("lid", mLid + "");
        map.put("second", currentTime + "");
        map.put("error_topic_number", "0");
        map.put("true_topic_number", mMathCalculationBean.getList().size() + "");
        OkgoUtil.getInstance().post("http://api.mathapp.example:81/math/calculation/post_history/", map, this);

    }

    /**
     * Dispatches on the exact URL literal posted, so each case label must match the string its
     * request used. Both branches check success and decrypt the body before using it.
     */
    @Override
    public void onSuccess(Response<String> response, String httpUrl) {

        // A failure body is handed to BaseUtil.loadMsg, and the screen stays in its current state.
        switch (httpUrl) {
            case "http://api.mathapp.example:81/math/calculation/get_lesson_info/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取竖式计算内容" + decrypt);
                    mMathCalculationBean = GsonUtil.GsonToBean(decrypt, MathCalculationBean.class);
                    showView(mMathCalculationBean.getList().get(currentPosition));

                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;

            case "http://api.mathapp.example:81/math/calculation/post_history/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取提交竖式计算结果" + decrypt);
                    showResultPop();

                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * Rebuilds llContent for one question: it resets selection, the first-line flag and the cell
     * list, draws each line by its type (1 fixed digits, 2 answer cells, 3 rule line), then
     * focuses the first cell and attaches touch listeners.
     */
    public void showView(MathCalculationBean.ListBean bean) {
        tvCurrentNum.setText(currentPosition + 1 + "/" + mMathCalculationBean.getTotal());
        isfirst = true;
        currentSelect = 0;
        mEditTextList.clear();

        // Full rule width is one cell step per column plus one pixel per column. Example: length 4
        // with 155 px steps gives 155 * 4 + 4 = 624 px, with a height of linewidth (5 px).
        mLinelp = new RelativeLayout.LayoutParams((mTextWidth + marding * 2) * bean.getLength() + bean.getLength(), linewidth);

        // Type 4 gets a layout with a divisor area: the first rule line spans only the columns
        // after the divisor, and a vertical bar separates the divisor columns in fixed-digit rows.
        // Example: length 5 with divisor length 2 gives a 465 px line after a 310 px transparent
        // spacer.
        if (bean.getType() == 4) {
            mdivisionLinelp = new RelativeLayout.LayoutParams((mTextWidth + marding * 2) * (bean.getLength() - bean.getDivisor_length()), linewidth);
            mdivisionLineTranlp = new RelativeLayout.LayoutParams((mTextWidth + marding * 2) * bean.getDivisor_length(), linewidth);
            mdivisionHorLineTranlp = new RelativeLayout.LayoutParams(linewidth, mTextWidth);

        }
        llContent.removeAllViews();
        // Lines are added top to bottom in list order, so the grid reads in the same order as the
        // server's data.
        for (int i = 0; i < bean.getLines().size(); i++) {
            if (bean.getLines().get(i).getType() == 1) {
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setLayoutParams(mLinearlayoutlp);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setGravity(14);
                for (int j = 0; j < bean.getLines().get(i).getGrids().size(); j++) {
                    // In type-4 questions the bar goes just before grid index divisor_length, so
                    // it falls between the divisor columns and the rest of the row.
                    if (bean.getType() == 4 && j == bean.getDivisor_length()) {
                        View view = new View(context);
                        view.setLayoutParams(mdivisionHorLineTranlp);
                        view.setBackgroundColor(Color.parseColor("#000000"));
                        linearLayout.addView(view);

                    }
                    TextView textView = new TextView(context);
                    textView.setTextSize(textSize);
                    // A "#" grid is drawn as an empty cell of the same size so that columns stay
                    // lined up.
                    if (!bean.getLines().get(i).getGrids().get(j).getContent().equals("#")) {
                        textView.setText(bean.getLines().get(i).getGrids().get(j).getContent());
                    }
                    textView.setGravity(Gravity.CENTER);
                    textView.setLayoutParams(mTextlp);
                    linearLayout.addView(textView);

                }
                llContent.addView(linearLayout);

            }
            // Rule lines hold no grids; their width comes from the params built above, not from
            // any grid content.
            if (bean.getLines().get(i).getType() == 3) {
                if (bean.getType() == 4) {

                    // Only the first rule line of a division layout is offset; every later one
                    // uses the full-width mLinelp.
                    if (isfirst) {
                        LinearLayout linearLayout = new LinearLayout(context);
                        linearLayout.setLayoutParams(mLinearlayoutlp);
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        linearLayout.setGravity(14);
                        View tran = new View(context);
                        tran.setLayoutParams(mdivisionLineTranlp);
                        View line1 = new View(context);
                        line1.setLayoutParams(mdivisionLinelp);
                        line1.setBackgroundColor(Color.parseColor("#000000"));
                        linearLayout.addView(tran);
                        linearLayout.addView(line1);
                        llContent.addView(linearLayout);

                        isfirst = false;
                    } else {
                        View line2 = new View(context);
                        line2.setLayoutParams(mLinelp);
                        line2.setBackgroundColor(Color.parseColor("#000000"));
                        llContent.addView(line2);
                    }

                } else {
                    View line2 = new View(context);
                    line2.setLayoutParams(mLinelp);
                    line2.setBackgroundColor(Color.parseColor("#000000"));
                    llContent.addView(line2);
                }

            }
            // Input rows create one answer cell per non-"#" grid, and those cells are appended to
            // mEditTextList in the order they appear.
            if (bean.getLines().get(i).getType() == 2) {
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setLayoutParams(mLinearlayoutlp);
                linearLayout.setGravity(14);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                for (int j = 0; j < bean.getLines().get(i).getGrids().size(); j++) {
                    if (!bean.getLines().get(i).getGrids().get(j).getContent().equals("#")) {
                        CalculationEditText editText = new CalculationEditText(context);
                        editText.setCursorVisible(true);
                        // TYPE_NULL keeps the soft keyboard from opening, so cells are filled only
                        // through the keypad views, while setCursorVisible keeps the caret
                        // showing.
                        editText.setInputType(InputType.TYPE_NULL);
                        // Limits each cell to a single character, matching the one-character
                        // labels the keypad writes.
                        editText.setFilters(new InputFilter[]{new InputFilter
                                .LengthFilter(1)});
                        editText.setTextSize(textSize);
                        editText.setGravity(Gravity.CENTER);
                        editText.setLayoutParams((mTextlp));
                        editText.setBackgroundResource(R.drawable.et_calculation_bg);
                        // The grid content becomes the expected answer that checkAnswer compares
                        // against with exact string equality.
                        editText.setTrueAnswer(bean.getLines().get(i).getGrids().get(j).getContent());
                        linearLayout.addView(editText);

                        mEditTextList.add(editText);


                    } else {
                        TextView textview = new TextView(context);
                        textview.setTextSize(textSize);
                        textview.setGravity(Gravity.CENTER);
                        textview.setLayoutParams((mTextlp));
                        linearLayout.addView(textview);
                    }

                }
                llContent.addView(linearLayout);

            }
        }
        // The first answer cell is focused when the grid is drawn, matching currentSelect having
        // been reset to 0.
        setEditFocuse(0);
        for (int i = 0; i < mEditTextList.size(); i++) {
            int finalI = i;
            // Each listener captures its own cell index and keeps its own touch counter, so
            // tapping a cell sends the next keypad input there.
            mEditTextList.get(i).setOnTouchListener(new View.OnTouchListener() {
                int touch_flag = 0;

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // The selection changes on every touch event, not only on a tap, so
                    // gotoNextEdit may later move it elsewhere.
                    currentSelect = finalI;

                    // every second touch gives the cell focus again
                    touch_flag++;
                    if (touch_flag == 2) {
                        touch_flag = 0;
                        setEditFocuse(finalI);

                    }


                    // Returning false lets the cell carry on with its normal touch handling after
                    // the selection is recorded.
                    return false;
                }
            });
        }



    }

    /**
     * Any pending tick is removed before a new one is queued, so returning to the screen never
     * runs two tick chains at once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * Stopping the tick here means time spent away from the screen is not counted.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mHandler.removeMessages(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The seconds count goes through secToTime and then getMinutesTime before it is shown.
     */
    private void refreshCount() {
        String dateString = TimeUtils.secToTime(currentTime);
        tvTime.setText(TimeUtils.getMinutesTime(dateString));
    }

    /**
     * Opens the end-of-lesson popup with the question total and the elapsed time, offering share
     * and back buttons.
     */
    private void showResultPop() {
        // Stops the timer so the time shown in the popup matches what was just posted.
        mHandler.removeMessages(1);
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_calculation_result, null);
        TextView tvNum = contentView.findViewById(R.id.tv_num);
        TextView tvTime = contentView.findViewById(R.id.tv_time);
        TextView tvShare = contentView.findViewById(R.id.tv_share);
        TextView tvBack = contentView.findViewById(R.id.tv_back);
        tvNum.setText("答对" + mMathCalculationBean.getTotal() + "题");
        String dateString = TimeUtils.secToTime(currentTime);
        tvTime.setText(TimeUtils.getMinutesTime(dateString));
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalculationPop.dissmiss();
                finish();
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();

            }
        });
        // The popup is built and shown on the first call; later calls show the existing instance
        // again.
        if (mCalculationPop == null) {
            mCalculationPop = new CustomPopWindow.PopupWindowBuilder(context)
                    .setOutsideTouchable(false)
                    .enableOutsideTouchableDissmiss(false)
                    .setAnimationStyle(R.style.anim_scale_from_center)
                    .setView(contentView)
                    .enableBackgroundDark(true)
                    .setBgDarkAlpha(0.7f)
                    .create()
                    .showAtLocation(layoutBase, Gravity.CENTER, 0, 0);
        } else {
            mCalculationPop.showAtLocation(layoutBase, Gravity.CENTER, 0, 0);
        }

    }

    /**
     * Renders the stored share view and sends it as an image: type 1 goes to the chat session
     * scene and any other value goes to the timeline scene.
     */
    class ShareListener implements ShareNewDialog.OnShareClickListener {

        @Override
        public void OnShareClick(int type) {
            // mView is set by share(), so this reads whatever view share() last built.
            Bitmap bmp = MyBitmapUtil.convertViewToBitmap(mView);
            WXImageObject imgObj = new WXImageObject(bmp);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 250, 350, true);
            msg.thumbData = PhotoUtils.bmpToByteArray(thumbBmp, true);
            thumbBmp.recycle();
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "img";
            req.message = msg;
            // Only the exact value 1 picks a chat session; every other type falls through to the
            // timeline.
            if (type == 1) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;

            }
            mIwxapi.sendReq(req);

        }
    }

    /**
     * Set in initView from WxApiUtils.regToWx and used by both send paths.
     */
    private IWXAPI mIwxapi;

    /**
     * Builds a share card with a 200x200 QR code of the configured share URL and the saved
     * nickname, renders it to a bitmap, and sends it as an image to the chat session scene.
     */
    public void share() {
        // configBean comes from the "configJson" preference parsed in initView and supplies the
        // share URL.
        Bitmap qrCodeBitmap = QRCodeUtil.createQRImage(configBean.getShare_url(), 200, 200);
        mView = LayoutInflater.from(context).inflate(R.layout.vertical_calculation_share, null);
        ImageView imgWechatCode = mView.findViewById(R.id.img_wechat_code);
        TextView tvName = mView.findViewById(R.id.tv_name);
        imgWechatCode.setImageBitmap(qrCodeBitmap);
        tvName.setText(SharedPreferencesUtil.getString(context, "User_Nikename", ""));
        // The view is inflated without a parent and converted straight to a bitmap, and it is kept
        // in mView for ShareListener.
        Bitmap bmp = MyBitmapUtil.convertViewToBitmap(mView);

        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // The thumbnail is always scaled to 250x350, whatever the card's own size.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 250, 350, true);
        msg.thumbData = PhotoUtils.bmpToByteArray(thumbBmp, true);
        // The thumbnail can be recycled here because its bytes were already copied into thumbData
        // on the line before.
        thumbBmp.recycle();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img";
        req.message = msg;
        // This path always targets the chat session scene; the timeline choice exists only in
        // ShareListener.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        mIwxapi.sendReq(req);

    }

}
