/*
 * Runs a timed oral-arithmetic drill. It fetches a lesson's topics over HTTP, shows one topic at a
 * time, and previews the next one. The first expected result string of each topic picks one of
 * three answer modes: a fraction with numerator and denominator fields, a comparison using three
 * symbol buttons, or a plain answer typed on a numeric keypad. TextWatchers grade an answer once
 * its length matches the expected one and record only the first outcome per topic id; then
 * nextTopic advances after 300 ms. After the last topic, commit posts the collected results and
 * the elapsed seconds, and the reply opens the result screen.
 */
package com.miteren.koudai.mathmodels.oralmodel.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.MathDoAnswerOralOrSynBean;
import com.miteren.koudai.Bean.PostResultIsTrueIntBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.mathmodels.oralmodel.adapter.NumKeyboardAdapter;
import com.miteren.koudai.mathmodels.oralmodel.bean.MathOralTestBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The activity is its own listener for title-bar clicks, network replies (onSuccess, dispatched by
 * request URL) and keypad item clicks.
 */
public class MathOralActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, CustomTitleBar.RightClickListener, BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Seconds spent in the drill. mHandler increments it once per second, and only while the
     * activity is resumed; commit sends it as "second".
     */
    private int currentTime = 0;
    /**
     * Keypad labels in grid order. onItemClick relies on this order: positions 0 to 10 are
     * characters to append, and position 11 ("X") is backspace.
     */
    List<String> mDatas = new ArrayList<>();
    /**
     * Index into topic_list of the topic on screen. Only nextTopic advances it, and every grading
     * path reads the current topic through it.
     */
    int mIndex = 0;
    /**
     * Pieces of the next topic's stem, split at the answer placeholder; btnBindData fills it.
     */
    String[] btnTemp = null;
    /**
     * 是否是分子键盘
     */
    private boolean isNumerator = true;
    /**
     * Routes keypad input: true sends keys to edtBaseTopic, false sends them to the fraction
     * fields chosen by isNumerator. Comparison mode leaves it unchanged, but the numeric keypad is
     * hidden in that mode.
     */
    private boolean isBaseTopic = true;
    private boolean isNextPending = false;// 已安排 300ms 后跳到下一题，跳之前不再安排、不再跳过
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.barLayout)
    RelativeLayout barLayout;
    @BindView(R.id.top_frtv_left)
    FlexibleRichTextView topFrtvLeft;
    @BindView(R.id.top_frtv_right)
    FlexibleRichTextView topFrtvRight;
    @BindView(R.id.btn_frtv_left)
    FlexibleRichTextView btnFrtvLeft;
    @BindView(R.id.btn_frtv_right)
    FlexibleRichTextView btnFrtvRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.ll_btn_les)
    LinearLayout llBtnLes;
    @BindView(R.id.ll_top_les)
    LinearLayout llTopLes;
    @BindView(R.id.numerator_none)
    EditText numeratorNone;
    @BindView(R.id.numerator_root)
    LinearLayout numeratorRoot;
    @BindView(R.id.denominator_none)
    EditText denominatorNone;
    @BindView(R.id.denominator_root)
    LinearLayout denominatorRoot;
    @BindView(R.id.fractionRoot)
    LinearLayout fractionRoot;
    @BindView(R.id.edt_size)
    EditText edtSize;
    @BindView(R.id.edt_base_topic)
    EditText edtBaseTopic;
    /**
     * Digit runs found in a fraction answer by the "\d+" pattern; index 0 is read as the numerator
     * and index 1 as the denominator. The fraction watchers use their lengths to decide when to
     * move focus and when to grade.
     */
    private ArrayList<String> allSatisfyStr;
    private String sizeAnswer;
    private String topicAnswer;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rl_number_keybord)
    RelativeLayout rlNumberKeybord;
    @BindView(R.id.rl_big_than)
    RelativeLayout rlBigThan;
    @BindView(R.id.rl_equal)
    RelativeLayout rlEqual;
    @BindView(R.id.rl_small_than)
    RelativeLayout rlSmallThan;
    @BindView(R.id.ll_size_keybord)
    LinearLayout llSizeKeybord;
    // 拿到题库数据
    private MathOralTestBean mathOralTestBean;
    private int mSelect_id;
    private String mLesson_name;
    private int select_num;
    private MathDoAnswerOralOrSynBean mMathOralResultBean;
    /**
     * Ids of topics answered wrong or skipped. A topic first answered wrong stays here even if it
     * is later answered right, because the correct branches only record when the id is in neither
     * list.
     */
    private List<Integer> ErrorTestID = new ArrayList<>();
    /**
     * Ids of topics answered right on the first graded attempt. Its size becomes "true_topic_num"
     * on the result screen.
     */
    private List<Integer> TrueTestID = new ArrayList<>();
    private List<String> ErrorTestAnswer = new ArrayList<>();
    /**
     * Per-second timer: each message with what == 2 bumps currentTime and schedules the next
     * message one second later. onResume starts the chain and onPause stops it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                currentTime++;
                mHandler.sendEmptyMessageDelayed(2, 1000);
            }
        }
    };
    /**
     * One entry per graded topic id, holding id, is_true (1 or 0) and the submitted text. commit
     * serialises it to JSON as "result_list".
     */
    private List<PostResultIsTrueIntBean> result_list = new ArrayList<>();


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_math_oral;
    }


    @Override
    public void initView() {
        // Keyboard setup runs before the intent extras are read, so the keypad exists before any
        // topic data arrives.
        initKeyboard();
        initListener();
        mSelect_id = getIntent().getIntExtra("select_id", 0);
        mLesson_name = getIntent().getStringExtra("lesson_name");
        // Number of topics requested. Together with the size of the returned list, it decides when
        // the drill ends.
        select_num = getIntent().getIntExtra("select_num", 0);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        // Title shows progress as "current/total"; with mIndex 0 and select_num 10 it reads
        // "1/10题". nextTopic updates it.
        titleBar.setMiddleTitle((mIndex + 1) + "/" + select_num + "题");

        // The current stem is drawn larger than the preview of the next stem below it.
        topFrtvLeft.setTextSize(20);
        topFrtvRight.setTextSize(20);
        btnFrtvLeft.setTextSize(15);
        btnFrtvRight.setTextSize(15);
    }

    /**
     * API 10 及以下直接禁用输入类型，否则通过反射让 EditText 获得焦点时不弹出软键盘
     */
    private void initKeyboard() {
        // On API 10 and below, TYPE_NULL stops the soft keyboard from appearing; input then comes
        // only from the in-app keypad.
        if (Build.VERSION.SDK_INT <= 10) {// API 10 及以下 禁用软键盘
            numeratorNone.setInputType(InputType.TYPE_NULL);
            denominatorNone.setInputType(InputType.TYPE_NULL);

            edtSize.setInputType(InputType.TYPE_NULL);
            edtBaseTopic.setInputType(InputType.TYPE_NULL);

        } else {
            // On newer APIs the window keeps the soft keyboard hidden, and
            // setShowSoftInputOnFocus(false) is called through reflection on each of the four
            // fields. If the lookup or the call throws, the stack trace is printed and the fields
            // keep their default focus behaviour.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Class<EditText> cls = EditText.class;
                Method setSoftInputShownOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setSoftInputShownOnFocus.setAccessible(true);

                setSoftInputShownOnFocus.invoke(numeratorNone, false);
                setSoftInputShownOnFocus.invoke(denominatorNone, false);

                setSoftInputShownOnFocus.invoke(edtSize, false);
                setSoftInputShownOnFocus.invoke(edtBaseTopic, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // With four columns the grid reads "1 2 3 0 / 4 5 6 . / 7 8 9 X", which makes "X" position
        // 11.
        mDatas.add("1");
        mDatas.add("2");
        mDatas.add("3");
        mDatas.add("0");
        mDatas.add("4");
        mDatas.add("5");
        mDatas.add("6");
        mDatas.add(".");
        mDatas.add("7");
        mDatas.add("8");
        mDatas.add("9");
        mDatas.add("X");
        NumKeyboardAdapter numKeyboardAdapter = new NumKeyboardAdapter(context, mDatas, R.layout.item_num_keyboard);
        recyclerview.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerview.setAdapter(numKeyboardAdapter);
        // Keypad taps arrive in onItemClick, which edits the active field; the field's TextWatcher
        // then does the grading.
        numKeyboardAdapter.setOnItemClickListener(this);


    }

    private void initListener() {
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        // Only every second touch event on the numerator field acts; a tap usually delivers a down
        // and an up event, so focus moves on the up. Returning false lets the EditText still
        // handle the touch.
        numeratorNone.setOnTouchListener(new View.OnTouchListener() {
            int touch_flag = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touch_flag++;
                if (touch_flag == 2) {
                    touch_flag = 0;
                    // Switching isNumerator is what makes later keypad taps go to the numerator
                    // instead of the denominator.
                    isNumerator = true;
                    numeratorNone.setFocusable(true);
                    numeratorNone.setFocusableInTouchMode(true);
                    numeratorNone.requestFocus();
                    numeratorNone.setSelection(numeratorNone.getText().length());
                }
                return false;
            }
        });
        denominatorNone.setOnTouchListener(new View.OnTouchListener() {
            int touch_flag = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touch_flag++;
                if (touch_flag == 2) {
                    touch_flag = 0;
                    // Touching the denominator sends later keypad taps to the denominator field.
                    isNumerator = false;
                    denominatorNone.setFocusable(true);
                    denominatorNone.setFocusableInTouchMode(true);
                    denominatorNone.requestFocus();
                    denominatorNone.setSelection(denominatorNone.getText().length());
                }
                return false;
            }
        });
        numeratorNone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Before any fraction answer has been parsed there is no expected length, so the
                // watcher does nothing.
                if (allSatisfyStr == null || allSatisfyStr.size() == 0) {
                    return;
                }
                // Auto-advance: when the numerator reaches the expected numerator length and the
                // denominator is still empty, focus and keypad input move to the denominator. For
                // an expected numerator of 12, typing 1 then 2 moves focus.
                if (s.length() == allSatisfyStr.get(0).length() && denominatorNone.getText().toString().length() == 0) {
                    isNumerator = false;
                    denominatorNone.setFocusable(true);
                    denominatorNone.setFocusableInTouchMode(true);
                    denominatorNone.requestFocus();
                    denominatorNone.setSelection(denominatorNone.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        denominatorNone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Grades only when the current topic is a fraction, so allSatisfyStr belongs to
                // this topic's answer.
                if (!isGrade()) {
                    return;
                }
                // Grading waits until both fields have exactly the expected lengths. For an
                // expected 3 over 4, typing 3 jumps focus and typing 4 grades at once.
                if (s.length() == (allSatisfyStr.get(1)).length()
                        && numeratorNone.getText().toString().length() == allSatisfyStr.get(0).length()
                        && denominatorNone.getText().toString().length() == allSatisfyStr.get(1).length()
                ) {
                    boolean isTrue = false;
                    try {
                        // Compares numerically as floats, with both parts required to match.
                        isTrue = Float.parseFloat(numeratorNone.getText().toString()) == Float.parseFloat(allSatisfyStr.get(0))
                                && Float.parseFloat(denominatorNone.getText().toString()) == Float.parseFloat(allSatisfyStr.get(1));
                    } catch (NumberFormatException e) {
                        // 键盘有"."键，只输小数点等不成数的答案转不了数，按答错算
                    }
                    // Correct: show the correct-answer image and put focus back at the start of
                    // the numerator so the next fraction topic starts there.
                    if (isTrue) {
                        imgRight.setVisibility(View.VISIBLE);
                        imgRight.setImageResource(R.mipmap.sds_84);
                        isNumerator = true;
                        numeratorNone.setFocusable(true);
                        numeratorNone.setFocusableInTouchMode(true);
                        numeratorNone.requestFocus();
                        numeratorNone.setSelection(0);
                        Logger.e("分子进来");
                        // The result is recorded only if this topic has no outcome yet, so retries
                        // after a wrong answer do not add a second entry.
                        if (TrueTestID.contains(mathOralTestBean.getTopic_list().get(mIndex).getId())
                                || ErrorTestID.contains(mathOralTestBean.getTopic_list().get(mIndex).getId())) {
                        } else {
                            TrueTestID.add(mathOralTestBean.getTopic_list().get(mIndex).getId());
                            PostResultIsTrueIntBean resultBean = new PostResultIsTrueIntBean();
                            resultBean.setId(mathOralTestBean.getTopic_list().get(mIndex).getId());
                            resultBean.setIs_true(1);
                            // The stored answer is rebuilt as LaTeX, for example "$\frac{3}{4}$".
                            resultBean.setResult("$\\frac{" + numeratorNone.getText().toString().trim() + "}{" + denominatorNone.getText().toString().trim() + "}$");
                            result_list.add(resultBean);
                        }
                        // nextTopic waits 300 ms while the image is visible, and ignores repeat
                        // calls while a move is pending.
                        nextTopic();
                    } else {
                        // Wrong: keypad input returns to the numerator, and only the first wrong
                        // attempt per topic is recorded.
                        isNumerator = true;
                        if (ErrorTestID.contains(mathOralTestBean.getTopic_list().get(mIndex).getId())) {
                        } else {
                            ErrorTestID.add(mathOralTestBean.getTopic_list().get(mIndex).getId());
                            PostResultIsTrueIntBean resultBean = new PostResultIsTrueIntBean();
                            resultBean.setId(mathOralTestBean.getTopic_list().get(mIndex).getId());
                            resultBean.setIs_true(0);
                            resultBean.setResult("$\\frac{" + numeratorNone.getText().toString().trim() + "}{" + denominatorNone.getText().toString().trim() + "}$");
                            result_list.add(resultBean);
                        }
                        // Clearing both fields lets the learner retry the same topic. The watchers
                        // fire again on the empty text, but an empty string never matches an
                        // expected length of at least one digit, so nothing is regraded.
                        numeratorNone.setText("");
                        denominatorNone.setText("");
                        numeratorNone.setFocusable(true);
                        numeratorNone.setFocusableInTouchMode(true);
                        numeratorNone.requestFocus();
                        numeratorNone.setSelection(0);
                        imgRight.setVisibility(View.VISIBLE);
                        imgRight.setImageResource(R.mipmap.sds_85);
                    }
                }
            }
        });
        edtSize.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Grades only when the current topic is a comparison.
                if (!isSize()) {
                    return;
                }
                // A comparison answer is a single symbol, so any button press completes it and
                // triggers the exact string check.
                if (s.length() == mathOralTestBean.getTopic_list().get(mIndex).getTrue_result().get(0).length()
                ) {
                    if (edtSize.getText().toString().equals(mathOralTestBean.getTopic_list().get(mIndex).getTrue_result().get(0))) {
                        imgRight.setVisibility(View.VISIBLE);
                        imgRight.setImageResource(R.mipmap.sds_84);
                        Logger.e("比大小");
                        if (TrueTestID.contains(mathOralTestBean.getTopic_list().get(mIndex).getId())
                                || ErrorTestID.contains(mathOralTestBean.getTopic_list().get(mIndex).getId())) {
                        } else {
                            TrueTestID.add(mathOralTestBean.getTopic_list().get(mIndex).getId());
                            PostResultIsTrueIntBean resultBean = new PostResultIsTrueIntBean();
                            resultBean.setId(mathOralTestBean.getTopic_list().get(mIndex).getId());
                            resultBean.setIs_true(1);
                            resultBean.setResult(edtSize.getText().toString());
                            result_list.add(resultBean);
                        }
                        nextTopic();

                    } else {
                        // A wrong symbol is recorded once per topic, and the field is cleared so
                        // another button can be tried. The empty text has length 0 and does not
                        // regrade.
                        if (ErrorTestID.contains(mathOralTestBean.getTopic_list().get(mIndex).getId())) {
                        } else {
                            ErrorTestID.add(mathOralTestBean.getTopic_list().get(mIndex).getId());
                            PostResultIsTrueIntBean resultBean = new PostResultIsTrueIntBean();
                            resultBean.setId(mathOralTestBean.getTopic_list().get(mIndex).getId());
                            resultBean.setIs_true(0);
                            resultBean.setResult(edtSize.getText().toString());
                            result_list.add(resultBean);
                        }
                        imgRight.setVisibility(View.VISIBLE);
                        imgRight.setImageResource(R.mipmap.sds_85);
                        edtSize.setText("");

                    }
                }
            }
        });
        edtBaseTopic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Plain answers are graded as soon as the typed length equals the expected length,
                // using an exact string match. For an expected "12", typing 1 waits, 12 is
                // accepted, and 13 is recorded wrong and cleared.
                if (s.length() == mathOralTestBean.getTopic_list().get(mIndex).getTrue_result().get(0).length()
                ) {
                    if (edtBaseTopic.getText().toString().equals(mathOralTestBean.getTopic_list().get(mIndex).getTrue_result().get(0))) {
                        imgRight.setVisibility(View.VISIBLE);
                        imgRight.setImageResource(R.mipmap.sds_84);
                        Logger.e("加减乘除计算正确");
                        if (TrueTestID.contains(mathOralTestBean.getTopic_list().get(mIndex).getId())
                                || ErrorTestID.contains(mathOralTestBean.getTopic_list().get(mIndex).getId())) {
                        } else {
                            TrueTestID.add(mathOralTestBean.getTopic_list().get(mIndex).getId());
                            PostResultIsTrueIntBean resultBean = new PostResultIsTrueIntBean();
                            resultBean.setId(mathOralTestBean.getTopic_list().get(mIndex).getId());
                            resultBean.setIs_true(1);
                            resultBean.setResult(edtBaseTopic.getText().toString());
                            result_list.add(resultBean);
                        }
                        nextTopic();

                    } else {
                        if (ErrorTestID.contains(mathOralTestBean.getTopic_list().get(mIndex).getId())) {
                        } else {
                            ErrorTestID.add(mathOralTestBean.getTopic_list().get(mIndex).getId());
                            PostResultIsTrueIntBean resultBean = new PostResultIsTrueIntBean();
                            resultBean.setId(mathOralTestBean.getTopic_list().get(mIndex).getId());
                            resultBean.setIs_true(0);
                            resultBean.setResult(edtBaseTopic.getText().toString());
                            result_list.add(resultBean);
                        }
                        // After a wrong answer the field is emptied, and the learner keeps working
                        // on the same topic until they answer right or skip.
                        imgRight.setVisibility(View.VISIBLE);
                        imgRight.setImageResource(R.mipmap.sds_85);
                        edtBaseTopic.setText("");

                    }
                }
            }
        });
    }

    /**
     * True shows the numeric keypad for fraction and plain topics; false shows the three
     * comparison buttons.
     */
    private void isShowNumberKeyBoard(boolean isshow) {
        if (isshow) {
            llSizeKeybord.setVisibility(View.GONE);
            rlNumberKeybord.setVisibility(View.VISIBLE);
        } else {
            llSizeKeybord.setVisibility(View.VISIBLE);
            rlNumberKeybord.setVisibility(View.GONE);
        }
    }

    /**
     * Each button replaces the whole comparison field, and the edtSize watcher grades the symbol
     * immediately.
     */
    @OnClick({R.id.rl_big_than, R.id.rl_equal, R.id.rl_small_than})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_big_than:
                edtSize.setText(">");
                break;
            case R.id.rl_equal:
                edtSize.setText("=");
                break;
            case R.id.rl_small_than:
                edtSize.setText("<");
                break;
        }
    }

    /**
     * Clears earlier outcomes, shows the loading dialog and requests the lesson's topics by lesson
     * id, topic count and subject. The reply arrives in onSuccess under the same URL.
     */
    @Override
    public void initData() {
        ErrorTestID.clear();
        TrueTestID.clear();
        ErrorTestAnswer.clear();
        initLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("lid", "" + mSelect_id);
        hashMap.put("topic_number", "" + select_num);
        hashMap.put("subject", "math");
        OkgoUtil.getInstance().post("http://api.oral-math.example:81/math/oral/get_lesson_info/", hashMap, this);
    }

    @Override
    public void onLeftClick() {
        // Leaving through the back button finishes without submitting any results.
        finish();
    }


    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The dialog opened by initLoading is dismissed first, for both requests.
        loadingDialog.dismiss();
        switch (httpUrl) {
            case "http://api.oral-math.example:81/math/oral/get_lesson_info/":
                if (BaseUtil.isSuccess(response.body())) {
                    // The body is passed through getDecrypt before being parsed into the topic
                    // bean.
                    String decrypt = getDecrypt(response.body());
                    Logger.e("口算题目：" + decrypt);
                    mathOralTestBean = GsonUtil.GsonToBean(decrypt, MathOralTestBean.class);
                    // A missing or empty topic list closes the screen with a toast, because every
                    // later step indexes into this list.
                    if (mathOralTestBean.getTopic_list() == null || mathOralTestBean.getTopic_list().size() <= 0) {
                        finish();
                        ToastUtil.showTextToast("暂无数据");
                        return;
                    }
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            // Submission reply: opens the result screen with the lesson id and name, the correct
            // count, the total count (correct plus wrong ids) and the parsed result bean, then
            // closes the drill.
            case "http://api.oral-math.example:81/math/oral/post_history/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    mMathOralResultBean = GsonUtil.GsonToBean(decrypt, MathDoAnswerOralOrSynBean.class);
                    Logger.e("提交数学口算：" + decrypt);
                    Intent intent = new Intent(this, MathOralResultActivity.class);
                    intent.putExtra("lid", mSelect_id);
                    intent.putExtra("true_topic_num", TrueTestID.size());
                    intent.putExtra("total_topic_num", TrueTestID.size() + ErrorTestID.size());
                    intent.putExtra("lesson_name", mLesson_name);
                    intent.putExtra("mMathOralResultBean", mMathOralResultBean);
                    startActivity(intent);
                    finish();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * Sets up the first topic. The fraction check comes first, so a fraction answer that also
     * contains a comparison symbol is still treated as a fraction. nextTopic uses the same order
     * for later topics.
     */
    private void bindData() {
        if (isGrade()) {
            isBaseTopic = false;
            showGrade();
            isShowNumberKeyBoard(true);
            setGrade();
        } else if (isSize()) {
            showSize();
            isShowNumberKeyBoard(false);

            setSize();
        } else {
            isBaseTopic = true;
            isShowNumberKeyBoard(true);
            showBaseTopic();
            setBaseTopic();
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Positions below 11 append their label and position 11 removes the last character; in
        // both cases the cursor is moved to the end. Each setText triggers the target field's
        // watcher, which is where grading happens.
        if (isBaseTopic) {
            if (position < 11) {
                String baseTopicStr = edtBaseTopic.getText().toString().trim();
                baseTopicStr += mDatas.get(position);
                edtBaseTopic.setText(baseTopicStr);
                Editable ea = edtBaseTopic.getText();
                edtBaseTopic.setSelection(ea.length());
            } else if (position == 11) {
                String baseTopicStr = edtBaseTopic.getText().toString().trim();
                // Backspace on an empty field leaves it empty.
                if (baseTopicStr.length() > 0) {
                    baseTopicStr = baseTopicStr.substring(0, baseTopicStr.length() - 1);
                }
                edtBaseTopic.setText(baseTopicStr);
                Editable ea = edtBaseTopic.getText();
                edtBaseTopic.setSelection(ea.length());
            }
        } else {
            // Fraction mode: isNumerator, set by focus changes, picks the field that receives the
            // key.
            if (isNumerator) {
                if (position < 11) {
                    String numeratorNoneStr = numeratorNone.getText().toString().trim();
                    numeratorNoneStr += mDatas.get(position);
                    numeratorNone.setText(numeratorNoneStr);
                    Editable ea = numeratorNone.getText();
                    numeratorNone.setSelection(ea.length());

                } else if (position == 11) {
                    String numeratorNoneStr = numeratorNone.getText().toString().trim();
                    if (numeratorNoneStr.length() > 0) {
                        numeratorNoneStr = numeratorNoneStr.substring(0, numeratorNoneStr.length() - 1);
                    }
                    numeratorNone.setText(numeratorNoneStr);
                    Editable ea = numeratorNone.getText();
                    numeratorNone.setSelection(ea.length());
                }
            } else {
                // 分母
                // 如果是0~10
                if (position < 11) {
                    String denominatorNoneStr = denominatorNone.getText().toString().trim();
                    denominatorNoneStr += mDatas.get(position);
                    denominatorNone.setText(denominatorNoneStr);
                    Editable ea = denominatorNone.getText();
                    denominatorNone.setSelection(ea.length());

                } else if (position == 11) {
                    String denominatorNoneStr = denominatorNone.getText().toString().trim();
                    if (denominatorNoneStr.length() > 0) {
                        denominatorNoneStr = denominatorNoneStr.substring(0, denominatorNoneStr.length() - 1);
                    }
                    denominatorNone.setText(denominatorNoneStr);
                    Editable ea = denominatorNone.getText();
                    denominatorNone.setSelection(ea.length());
                }
            }
        }

    }

    private void setGrade() {

        // The answer is parsed before any grading so the fraction watchers have this topic's
        // expected lengths.
        getGradeAnswer();
        topBindData(mIndex);
        btnBindData(mIndex);
    }

    private void setSize() {
        // The current stem is bound first and the following topic's stem is shown as a preview.
        sizeAnswer = mathOralTestBean.getTopic_list().get(mIndex).getTrue_result().get(0);
        topBindData(mIndex);
        btnBindData(mIndex);
    }

    private void setBaseTopic() {
        topicAnswer = mathOralTestBean.getTopic_list().get(mIndex).getTrue_result().get(0);
        topBindData(mIndex);
        btnBindData(mIndex);
        // Plain topics show only the plain answer field.
        edtSize.setVisibility(View.GONE);
        edtBaseTopic.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRightClick() {
        // Ignored while a move is pending, so a skip cannot be recorded against a topic whose
        // answer was just accepted.
        if (isNextPending) {
            return;
        }
        // A skip counts as wrong with an empty answer, unless this topic already has a wrong
        // entry.
        if (ErrorTestID.contains(mathOralTestBean.getTopic_list().get(mIndex).getId())) {
        } else {
            ErrorTestID.add(mathOralTestBean.getTopic_list().get(mIndex).getId());
            PostResultIsTrueIntBean resultBean = new PostResultIsTrueIntBean();
            resultBean.setId(mathOralTestBean.getTopic_list().get(mIndex).getId());
            resultBean.setIs_true(0);
            resultBean.setResult("");
            result_list.add(resultBean);
        }
        nextTopic();

    }

    /**
     * 从正确答案中取出分子和分母
     */
    private void getGradeAnswer() {
        // Pulls every run of digits out of the LaTeX answer; for "\frac{3}{4}" the runs are "3"
        // and "4".
        allSatisfyStr = StringUtils.getAllSatisfyStr(mathOralTestBean.getTopic_list().get(mIndex).getTrue_result().get(0), "\\d+");
        Logger.e("分子：" + allSatisfyStr.get(0) + "分母：" + allSatisfyStr.get(1));
    }


    /**
     * 是否是分式
     */
    private boolean isGrade() {
        // Fraction mode is detected by the text "frac" in the first expected result, as in a LaTeX
        // \frac answer.
        if (mathOralTestBean.getTopic_list().get(mIndex).getTrue_result().get(0).contains("frac")) {
            return true;
        }
        return false;
    }

    /**
     * 是否是比大小
     */
    private boolean isSize() {
        // Comparison mode is any first expected result that contains >, = or <.
        if (mathOralTestBean.getTopic_list().get(mIndex).getTrue_result().get(0).contains(">")
                || mathOralTestBean.getTopic_list().get(mIndex).getTrue_result().get(0).contains("=")
                || mathOralTestBean.getTopic_list().get(mIndex).getTrue_result().get(0).contains("<")) {
            return true;
        }
        return false;
    }

    /**
     * Shows the next topic's stem below the current one. It is hidden when the current topic is
     * the last, whether the limit comes from the list size or from select_num.
     */
    private void btnBindData(int mIndex) {
        if (mIndex + 1 == mathOralTestBean.getTopic_list().size()) {
            llBtnLes.setVisibility(View.GONE);
            return;
        }
        if (mIndex + 1 == select_num) {
            llBtnLes.setVisibility(View.GONE);
            return;
        }
        // Splits at the literal text "\square". "3+\square=5" gives ["3+", "=5"], and "3+\square"
        // gives ["3+"], because split drops trailing empty strings.
        btnTemp = mathOralTestBean.getTopic_list().get(mIndex + 1).getStem().split("\\\\square");
        Logger.e("btnTemp" + btnTemp[0]);
        if (btnTemp.length == 1) {
            // With no placeholder after the first piece, the whole stem goes on the left and the
            // right side is hidden.
            btnFrtvLeft.setText("$" + btnTemp[0] + "$");
            btnFrtvRight.setVisibility(View.GONE);
        } else {
            if (btnTemp.length == 2) {
                // A stem that starts with the placeholder yields an empty first piece, so the left
                // side is left blank instead of showing an empty "$$".
                if (StringUtils.isEmpty(btnTemp[0])) {
                    btnFrtvLeft.setText("");
                } else {
                    btnFrtvLeft.setText("$" + btnTemp[0] + "$");

                }
                btnFrtvRight.setText("$" + btnTemp[1] + "$");
                btnFrtvRight.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * Pieces of the current topic's stem, filled by topBindData.
     */
    String[] topTemp = null;

    private void topBindData(int mIndex) {
        // Returns without binding if the index is one past the end of the list.
        if (mIndex == mathOralTestBean.getTopic_list().size()) {
            return;
        }
        topTemp = mathOralTestBean.getTopic_list().get(mIndex).getStem().split("\\\\square");
        if (topTemp.length == 1) {
            // Each piece is wrapped in $...$ so the rich-text view renders it as inline LaTeX.
            topFrtvLeft.setText("$" + topTemp[0] + "$");
            topFrtvRight.setVisibility(View.GONE);
        } else if (topTemp.length == 2) {
            if (StringUtils.isEmpty(topTemp[0])) {
                topFrtvLeft.setText("");
            } else {
                topFrtvLeft.setText("$" + topTemp[0] + "$");
            }
            topFrtvRight.setText("$" + topTemp[1] + "$");
            topFrtvRight.setVisibility(View.VISIBLE);
        }
    }

    private void commit() {
        // Sends the lesson id, the elapsed seconds and all recorded outcomes as JSON; the reply is
        // handled in onSuccess.
        initLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("lid", mSelect_id + "");
        hashMap.put("second", currentTime + "");
        hashMap.put("result_list", GsonUtil.GsonString(result_list));
        OkgoUtil.getInstance().post("http://api.oral-math.example:81/math/oral/post_history/", hashMap, this);
    }

    private void nextTopic() {
        if (isNextPending) {
            return;
        }
        // Set before scheduling, so watcher re-fires and skips during the 300 ms window do
        // nothing.
        isNextPending = true;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Cleared as soon as the move runs, so the next topic can be answered or skipped.
                isNextPending = false;
                // Ends the drill after the topic numbered select_num or the last topic in the
                // list, whichever comes first, then submits.
                if (mIndex + 1 == select_num || mIndex + 1 == mathOralTestBean.getTopic_list().size()) {
                    showToast("最后一个啦");
                    commit();
                    return;
                }
                mIndex++;
                titleBar.setMiddleTitle((mIndex + 1) + "/" + select_num + "题");
                // Hides the correct or wrong image left over from the previous topic.
                imgRight.setVisibility(View.GONE);
                if (isGrade()) {
                    isBaseTopic = false;
                    showGrade();
                    isShowNumberKeyBoard(true);
                    // Fields are cleared before the new answer is parsed. The watchers still see
                    // the previous expected lengths, but empty text matches none of them.
                    numeratorNone.setText("");
                    denominatorNone.setText("");
                    setGrade();
                } else if (isSize()) {
                    showSize();
                    isShowNumberKeyBoard(false);

                    edtSize.setText("");

                    setSize();
                } else {
                    isBaseTopic = true;
                    showBaseTopic();
                    isShowNumberKeyBoard(true);
                    edtBaseTopic.setText("");
                    setBaseTopic();
                }
            }
        }, 300);


    }

    /**
     * Fraction mode hides the right stem piece and both single-line fields, then focuses the
     * numerator so keypad input starts there.
     */
    private void showGrade() {
        fractionRoot.setVisibility(View.VISIBLE);
        edtSize.setVisibility(View.GONE);
        edtBaseTopic.setVisibility(View.GONE);
        topFrtvRight.setVisibility(View.GONE);
        isNumerator = true;
        numeratorNone.setFocusable(true);
        numeratorNone.setFocusableInTouchMode(true);
        numeratorNone.requestFocus();
        numeratorNone.setSelection(0);
    }

    private void showSize() {
        fractionRoot.setVisibility(View.GONE);
        edtSize.setVisibility(View.VISIBLE);
        edtBaseTopic.setVisibility(View.GONE);
        // Comparison mode shows the right stem piece so the chosen symbol sits between the two
        // sides.
        topFrtvRight.setVisibility(View.VISIBLE);
    }

    /**
     * Plain mode shows only the plain answer field and the left stem piece.
     */
    private void showBaseTopic() {
        fractionRoot.setVisibility(View.GONE);
        edtBaseTopic.setVisibility(View.VISIBLE);
        edtSize.setVisibility(View.GONE);
        topFrtvRight.setVisibility(View.GONE);
    }


    /**
     * Fades the view back in and slides it back to its resting position over 100 ms, and hides the
     * answer image.
     */
    private void translationbtn(final View llTopLes) {
        ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(llTopLes, "alpha", 1.0f);
        objectAnimator4.setDuration(100);
        objectAnimator4.start();

        ObjectAnimator objectAnimator5 = ObjectAnimator.ofFloat(llTopLes, "translationY", 0f);
        objectAnimator5.setDuration(100);
        objectAnimator5.start();
        imgRight.setVisibility(View.GONE);
    }


    /**
     * Slides the view up by 120 and fades it out over 100 ms. When the slide ends, the view jumps
     * instantly to 120 below its resting place, and then translationbtn brings it back in.
     */
    private void translationTop(final View llTopLes) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(llTopLes, "translationY", -120f);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(llTopLes, "alpha", 0.0f);
        objectAnimator.setDuration(100);
        objectAnimator.start();
        objectAnimator2.setDuration(100);
        objectAnimator2.start();
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(llTopLes, "translationY", 120f);
                objectAnimator3.setDuration(0);
                objectAnimator3.start();
                objectAnimator3.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        translationbtn(llTopLes);
                    }
                });
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removing pending ticks before posting a new one keeps a single one-second chain, so
        // repeated resumes do not speed up the timer.
        mHandler.removeMessages(2);
        mHandler.sendEmptyMessageDelayed(2, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the timer while the activity is not in front, so currentTime counts only visible
        // time.
        mHandler.removeMessages(2);
    }


}
