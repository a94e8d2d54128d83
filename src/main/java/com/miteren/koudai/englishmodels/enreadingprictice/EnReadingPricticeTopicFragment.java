/*
 * Builds one practice question as an Android fragment. The topic type of an OldTopicBean picks one
 * question widget, which is kept in mViews and added to the content layout. The commit button runs
 * a two-step flow controlled by isNext. The first valid press grades every widget, posts one
 * MyEvent per grading, shows the correct answers and relabels the button; the second press copies
 * each widget's result bean into the host activity's result list and posts an event chosen by
 * isLast. When isParsing is set, the button is hidden and clicks do nothing, so the widgets are
 * only displayed.
 */
package com.miteren.koudai.englishmodels.enreadingprictice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseFragment;
import com.miteren.koudai.chinesemodels.prictice.widget.CombineWordView;
import com.miteren.koudai.chinesemodels.prictice.widget.EssayQuestionView;
import com.miteren.koudai.chinesemodels.prictice.widget.FillWordView;
import com.miteren.koudai.chinesemodels.prictice.widget.HomophonicToWordView;
import com.miteren.koudai.chinesemodels.prictice.widget.LineWordToSentencesView;
import com.miteren.koudai.chinesemodels.prictice.widget.LongFillBlankView;
import com.miteren.koudai.chinesemodels.prictice.widget.LookPictureWriteView;
import com.miteren.koudai.chinesemodels.prictice.widget.LookWordChoiceSpellView;
import com.miteren.koudai.chinesemodels.prictice.widget.OrderView;
import com.miteren.koudai.chinesemodels.prictice.widget.ShortFillBlankView;
import com.miteren.koudai.chinesemodels.prictice.widget.TrueOrFalseView;
import com.miteren.koudai.chinesemodels.prictice.widget.WriteWordView;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.readpricticeview.CnConnectionWordView;
import com.miteren.koudai.widget.readpricticeview.EnFillBlankView;
import com.miteren.koudai.widget.readpricticeview.EnSingleChoiceView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment keeps its inputs in plain fields written by getInstance, not in a Bundle of
 * arguments. Those fields must therefore be set before onCreateView runs, because initView reads
 * mTopicBean right away.
 */
public class EnReadingPricticeTopicFragment extends BaseFragment {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    Unbinder unbinder;
    /**
     * Holds this question's widgets in display order. addViewByType appends at most one widget.
     * Every later pass (finish check, grading, answer display, result collection) walks this same
     * list and picks its branch with instanceof. A widget whose class has no branch in a pass is
     * skipped silently in that pass.
     */
    List<View> mViews = new ArrayList<>();
    /**
     * The question data handed to every widget. initView dereferences it, so a fragment created
     * without getInstance fails with a NullPointerException when its view is built.
     */
    private OldTopicBean mTopicBean;
    /**
     * When true the fragment only displays. Widgets are built with this flag, the commit button is
     * hidden, and onViewClicked does nothing even if a click arrives.
     */
    private boolean isParsing;
    /**
     * Stays false until the first successful commit. showNext then sets it, so the next commit
     * collects results instead of grading again. Nothing resets it, so grading happens at most
     * once per fragment instance.
     */
    private boolean isNext;
    /**
     * Set once the results have been added to the activity's list, so a later press (a retry
     * after a failed submission, or a return to this page) posts the event again without adding
     * them twice.
     */
    private boolean isSubmitted;
    /**
     * Read only after the first commit. It picks the button label in showNext, and it picks event
     * 43 or 42 once results are collected.
     */
    private boolean isLast;

    /**
     * Factory used instead of a constructor with arguments. It writes mTopicBean, isLast and
     * isParsing directly; isNext starts false and mViews starts empty.
     */
    public static EnReadingPricticeTopicFragment getInstance(OldTopicBean topicBean, boolean islast, boolean isparsing) {
        EnReadingPricticeTopicFragment topicFragment = new EnReadingPricticeTopicFragment();
        topicFragment.mTopicBean = topicBean;
        topicFragment.isLast = islast;
        topicFragment.isParsing = isparsing;
        return topicFragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; attaching here would add it twice.
        View view = inflater.inflate(R.layout.fragment_en_reading_prictice_topic, container, false);
        // ButterKnife fills tvTitle, llContent and btnCommit and wires onViewClicked. initView
        // must run after this call, or those fields are still null.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Always hides the title. Hides the button only in display mode, then builds the widgets and
     * adds them to the layout in one pass.
     */
    private void initView() {
        tvTitle.setVisibility(View.GONE);
        if (isParsing) {
            btnCommit.setVisibility(View.GONE);
        }
        // Example: topic type 3 falls into the case shared with 2 and yields one EnFillBlankView.
        // A type with no case, such as 1, adds nothing, which leaves the content area empty.
        addViewByType(mTopicBean.getTopic_type(), mTopicBean);
        // Adds widgets in list order, so the on-screen order matches the order in which the other
        // passes visit them.
        for (int i = 0; i < mViews.size(); i++) {
            llContent.addView(mViews.get(i));
        }
    }

    /**
     * Maps the numeric topic type to a widget class. Every constructor gets the context, the bean,
     * isParsing and the bean id. Most widgets also get the fixed string "realm_read_prictice", and
     * three of them also get the host activity. There is no default branch, so an unknown type
     * leaves mViews unchanged rather than failing.
     */
    private void addViewByType(int type, OldTopicBean topicBean) {
        switch (type) {
            case 0:
                // Type 0 and the pair 2/3 use the English reading widgets, whose constructors take
                // no extra string argument.
                EnSingleChoiceView singleChoiceView = new EnSingleChoiceView(getContext(), topicBean, isParsing, topicBean.getId());
                mViews.add(singleChoiceView);
                break;
            case 2:
            case 3:
                EnFillBlankView fillBlankView = new EnFillBlankView(getContext(), topicBean, isParsing, topicBean.getId());
                mViews.add(fillBlankView);
                break;
            case 8:
                // From here on, the cases reuse widgets from the Chinese practice package, each
                // given the same literal string so they behave alike across the cases in this
                // switch.
                LineWordToSentencesView lineWordToSentencesView = new LineWordToSentencesView(getContext(), topicBean, isParsing, topicBean.getId(), "realm_read_prictice");
                mViews.add(lineWordToSentencesView);
                break;
            case 9:
                CnConnectionWordView connectionWordView = new CnConnectionWordView(getContext(), topicBean, isParsing, topicBean.getId());
                mViews.add(connectionWordView);
                break;
            case 13:
                // WriteWordView, CombineWordView and FillWordView take getActivity() as well as
                // getContext(); both are null if the fragment is not attached, so views must only
                // be built while attached.
                WriteWordView writeWordView = new WriteWordView(getContext(), topicBean, getActivity(), isParsing, topicBean.getId(), "realm_read_prictice");
                mViews.add(writeWordView);
                break;
            case 14:
                TrueOrFalseView trueOrFalseView = new TrueOrFalseView(getContext(), topicBean, isParsing, topicBean.getId(), "realm_read_prictice");
                mViews.add(trueOrFalseView);
                break;
            case 15:
                HomophonicToWordView homophonicToWordView = new HomophonicToWordView(getContext(), topicBean, isParsing, topicBean.getId(), "realm_read_prictice");
                mViews.add(homophonicToWordView);
                break;
            case 16:
                OrderView orderView = new OrderView(getContext(), topicBean, isParsing, topicBean.getId(), "realm_read_prictice");
                mViews.add(orderView);
                break;
            case 17:
                LookPictureWriteView lookPictureWriteView = new LookPictureWriteView(getContext(), topicBean, isParsing, topicBean.getId(), "realm_read_prictice");
                mViews.add(lookPictureWriteView);
                break;
            case 18:
                LookWordChoiceSpellView lookWordChoiceSpellView = new LookWordChoiceSpellView(getContext(), topicBean, isParsing, topicBean.getId(), "realm_read_prictice");
                mViews.add(lookWordChoiceSpellView);
                break;
            case 19:
                LongFillBlankView longFillBlankView = new LongFillBlankView(getContext(), topicBean, isParsing, topicBean.getId(), "realm_read_prictice");
                mViews.add(longFillBlankView);
                break;
            case 20:
                ShortFillBlankView shortFillBlankView = new ShortFillBlankView(getContext(), topicBean, isParsing, topicBean.getId(), "realm_read_prictice");
                mViews.add(shortFillBlankView);
                break;
            case 21:
                CombineWordView combineWordView = new CombineWordView(getContext(), topicBean, getActivity(), isParsing, topicBean.getId(), "realm_read_prictice");
                mViews.add(combineWordView);
                break;
            case 22:
                EssayQuestionView essayQuestionView = new EssayQuestionView(getContext(), topicBean, isParsing, topicBean.getId(), "realm_read_prictice");
                mViews.add(essayQuestionView);
                break;
            case 23:
                FillWordView fillWordView = new FillWordView(getContext(), topicBean, getActivity(), isParsing, topicBean.getId(), "realm_read_prictice");
                mViews.add(fillWordView);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife view bindings so the destroyed view tree is not kept. The bound
        // view fields must not be used after this until onCreateView runs again.
        unbinder.unbind();
    }

    /**
     * Single click handler, bound by ButterKnife to the commit button. The switch below has only
     * that id, so any other id reaching it does nothing.
     */
    @OnClick(R.id.btn_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                //提交
                if (!isParsing) {
                    // Both phases need every widget to report finished. Otherwise a toast asks the
                    // user to finish first and the method returns with isNext unchanged, so the
                    // same phase runs again on the next press.
                    if (!checkIsAllFinish()) {
                        ToastUtil.showTextToast("请先完成题目");
                        return;
                    }
                    // Second phase. Results are appended to the activity's list, on the first such
                    // press only, before either event is posted, so the list already holds this
                    // question's entries when the event goes out.
                    if (isNext) {
                        if (!isSubmitted) {
                            isSubmitted = true;
                            addAllResult();
                        }
                        // The last question posts event 43 and any other posts event 42; no other
                        // state changes here.
                        if (isLast) {
                            //交卷
                            EventBus.getDefault().post(new MyEvent(43));
                        } else {
                            //下一页
                            EventBus.getDefault().post(new MyEvent(42));

                        }
                    } else {
                        // First phase. It posts the grading events, then shows the correct answers
                        // and error marks, and only then switches the button. showNext sets isNext
                        // last, so a toast-rejected press never reaches it.
                        isAnswerRight();
                        showErrorAnswer();
                        showNext();
                    }

                }

                break;
        }
    }

    /**
     * Posts one MyEvent with code 44 for each widget that has a branch, carrying the boolean from
     * isMyAnswerRight. For the usual single-widget question a right answer posts exactly one
     * MyEvent(44, true) and a wrong one posts MyEvent(44, false). Widgets without a branch post
     * nothing.
     */
    private void isAnswerRight() {
        for (int i = 0; i < mViews.size(); i++) {
            // Each class test is a separate if, not an else-if. Every branch is still evaluated
            // per widget, but only the one matching the widget's class runs.
            if (mViews.get(i) instanceof EnSingleChoiceView) {
                if (((EnSingleChoiceView) mViews.get(i)).isMyAnswerRight()) {
                    EventBus.getDefault().post(new MyEvent(44, true));
                } else {
                    EventBus.getDefault().post(new MyEvent(44, false));
                }
            }
            if (mViews.get(i) instanceof EnFillBlankView) {
                if (((EnFillBlankView) mViews.get(i)).isMyAnswerRight()) {
                    EventBus.getDefault().post(new MyEvent(44, true));
                } else {
                    EventBus.getDefault().post(new MyEvent(44, false));
                }
            }
            if (mViews.get(i) instanceof LineWordToSentencesView) {
                if (((LineWordToSentencesView) mViews.get(i)).isMyAnswerRight()) {
                    EventBus.getDefault().post(new MyEvent(44, true));
                } else {
                    EventBus.getDefault().post(new MyEvent(44, false));
                }
            }
            if (mViews.get(i) instanceof CnConnectionWordView) {
                if (((CnConnectionWordView) mViews.get(i)).isMyAnswerRight()) {
                    EventBus.getDefault().post(new MyEvent(44, true));
                } else {
                    EventBus.getDefault().post(new MyEvent(44, false));
                }
            }
            if (mViews.get(i) instanceof WriteWordView) {
                if (((WriteWordView) mViews.get(i)).isMyAnswerRight()) {
                    EventBus.getDefault().post(new MyEvent(44, true));
                } else {
                    EventBus.getDefault().post(new MyEvent(44, false));
                }
            }
            if (mViews.get(i) instanceof TrueOrFalseView) {
                if (((TrueOrFalseView) mViews.get(i)).isMyAnswerRight()) {
                    EventBus.getDefault().post(new MyEvent(44, true));
                } else {
                    EventBus.getDefault().post(new MyEvent(44, false));
                }
            }
            if (mViews.get(i) instanceof HomophonicToWordView) {
                if (((HomophonicToWordView) mViews.get(i)).isMyAnswerRight()) {
                    EventBus.getDefault().post(new MyEvent(44, true));
                } else {
                    EventBus.getDefault().post(new MyEvent(44, false));
                }
            }
            if (mViews.get(i) instanceof OrderView) {
                if (((OrderView) mViews.get(i)).isMyAnswerRight()) {
                    EventBus.getDefault().post(new MyEvent(44, true));
                } else {
                    EventBus.getDefault().post(new MyEvent(44, false));
                }
            }
            if (mViews.get(i) instanceof LookPictureWriteView) {
                if (((LookPictureWriteView) mViews.get(i)).isMyAnswerRight()) {
                    EventBus.getDefault().post(new MyEvent(44, true));
                } else {
                    EventBus.getDefault().post(new MyEvent(44, false));
                }
            }
            if (mViews.get(i) instanceof LookWordChoiceSpellView) {
                if (((LookWordChoiceSpellView) mViews.get(i)).isMyAnswerRight()) {
                    EventBus.getDefault().post(new MyEvent(44, true));
                } else {
                    EventBus.getDefault().post(new MyEvent(44, false));
                }
            }
            if (mViews.get(i) instanceof LongFillBlankView) {
                if (((LongFillBlankView) mViews.get(i)).isMyAnswerRight()) {
                    EventBus.getDefault().post(new MyEvent(44, true));
                } else {
                    EventBus.getDefault().post(new MyEvent(44, false));
                }
            }
            if (mViews.get(i) instanceof ShortFillBlankView) {
                if (((ShortFillBlankView) mViews.get(i)).isMyAnswerRight()) {
                    EventBus.getDefault().post(new MyEvent(44, true));
                } else {
                    EventBus.getDefault().post(new MyEvent(44, false));
                }
            }
            if (mViews.get(i) instanceof CombineWordView) {
                if (((CombineWordView) mViews.get(i)).isMyAnswerRight()) {
                    EventBus.getDefault().post(new MyEvent(44, true));
                } else {
                    EventBus.getDefault().post(new MyEvent(44, false));
                }
            }
            if (mViews.get(i) instanceof EssayQuestionView) {
                if (((EssayQuestionView) mViews.get(i)).isMyAnswerRight()) {
                    EventBus.getDefault().post(new MyEvent(44, true));
                } else {
                    EventBus.getDefault().post(new MyEvent(44, false));
                }
            }
            if (mViews.get(i) instanceof FillWordView) {
                if (((FillWordView) mViews.get(i)).isMyAnswerRight()) {
                    EventBus.getDefault().post(new MyEvent(44, true));
                } else {
                    EventBus.getDefault().post(new MyEvent(44, false));
                }
            }
        }
    }

    /**
     * Returns false at the first widget whose isFinishAnswer is false, so later widgets are not
     * asked. An empty mViews returns true, so a question whose type had no case passes this check
     * at once.
     */
    private boolean checkIsAllFinish() {
        for (int i = 0; i < mViews.size(); i++) {
            // Widget classes are distinct, so at most one branch applies to each element.
            if (mViews.get(i) instanceof EnSingleChoiceView) {
                if (!((EnSingleChoiceView) mViews.get(i)).isFinishAnswer()) {
                    return false;
                }
            }
            if (mViews.get(i) instanceof EnFillBlankView) {
                if (!((EnFillBlankView) mViews.get(i)).isFinishAnswer()) {
                    return false;
                }
            }
            if (mViews.get(i) instanceof LineWordToSentencesView) {
                if (!((LineWordToSentencesView) mViews.get(i)).isFinishAnswer()) {
                    return false;
                }
            }
            if (mViews.get(i) instanceof CnConnectionWordView) {
                if (!((CnConnectionWordView) mViews.get(i)).isFinishAnswer()) {
                    return false;
                }
            }
            if (mViews.get(i) instanceof WriteWordView) {
                if (!((WriteWordView) mViews.get(i)).isFinishAnswer()) {
                    return false;
                }
            }
            if (mViews.get(i) instanceof TrueOrFalseView) {
                if (!((TrueOrFalseView) mViews.get(i)).isFinishAnswer()) {
                    return false;
                }
            }
            if (mViews.get(i) instanceof HomophonicToWordView) {
                if (!((HomophonicToWordView) mViews.get(i)).isFinishAnswer()) {
                    return false;
                }
            }
            if (mViews.get(i) instanceof OrderView) {
                if (!((OrderView) mViews.get(i)).isFinishAnswer()) {
                    return false;
                }
            }
            if (mViews.get(i) instanceof LookPictureWriteView) {
                if (!((LookPictureWriteView) mViews.get(i)).isFinishAnswer()) {
                    return false;
                }
            }
            if (mViews.get(i) instanceof LookWordChoiceSpellView) {
                if (!((LookWordChoiceSpellView) mViews.get(i)).isFinishAnswer()) {
                    return false;
                }
            }
            if (mViews.get(i) instanceof LongFillBlankView) {
                if (!((LongFillBlankView) mViews.get(i)).isFinishAnswer()) {
                    return false;
                }
            }
            if (mViews.get(i) instanceof ShortFillBlankView) {
                if (!((ShortFillBlankView) mViews.get(i)).isFinishAnswer()) {
                    return false;
                }
            }
            if (mViews.get(i) instanceof CombineWordView) {
                if (!((CombineWordView) mViews.get(i)).isFinishAnswer()) {
                    return false;
                }
            }
            if (mViews.get(i) instanceof EssayQuestionView) {
                if (!((EssayQuestionView) mViews.get(i)).isFinishAnswer()) {
                    return false;
                }
            }
            if (mViews.get(i) instanceof FillWordView) {
                if (!((FillWordView) mViews.get(i)).isFinishAnswer()) {
                    return false;
                }
            }
        }
        // Reached only when every widget reported finished, or when there were no widgets.
        return true;
    }

    /**
     * Reveals the correct answer on each widget with showTrueResult, then turns on its error
     * marking. The marking call differs by class: setShowError(true) for most, showError() for
     * three, and a no-argument setShowError for FillWordView. EnFillBlankView and
     * CnConnectionWordView only get showTrueResult.
     */
    private void showErrorAnswer() {
        for (int i = 0; i < mViews.size(); i++) {
            // showTrueResult is called before the error marking for every class, so both run
            // against a widget already showing its answer.
            if (mViews.get(i) instanceof EnSingleChoiceView) {
                ((EnSingleChoiceView) mViews.get(i)).showTrueResult();
                ((EnSingleChoiceView) mViews.get(i)).setShowError(true);
            }
            if (mViews.get(i) instanceof EnFillBlankView) {
                ((EnFillBlankView) mViews.get(i)).showTrueResult();
            }
            if (mViews.get(i) instanceof LineWordToSentencesView) {
                ((LineWordToSentencesView) mViews.get(i)).showTrueResult();
                ((LineWordToSentencesView) mViews.get(i)).showError();
            }
            if (mViews.get(i) instanceof CnConnectionWordView) {
                ((CnConnectionWordView) mViews.get(i)).showTrueResult();
            }
            if (mViews.get(i) instanceof WriteWordView) {
                ((WriteWordView) mViews.get(i)).showTrueResult();
                ((WriteWordView) mViews.get(i)).setShowError(true);
            }
            if (mViews.get(i) instanceof TrueOrFalseView) {
                ((TrueOrFalseView) mViews.get(i)).showTrueResult();
                ((TrueOrFalseView) mViews.get(i)).setShowError(true);
            }
            if (mViews.get(i) instanceof HomophonicToWordView) {
                ((HomophonicToWordView) mViews.get(i)).showTrueResult();
                ((HomophonicToWordView) mViews.get(i)).setShowError(true);
            }
            if (mViews.get(i) instanceof OrderView) {
                ((OrderView) mViews.get(i)).showTrueResult();
                ((OrderView) mViews.get(i)).setShowError(true);
            }
            if (mViews.get(i) instanceof LookPictureWriteView) {
                ((LookPictureWriteView) mViews.get(i)).showTrueResult();
                ((LookPictureWriteView) mViews.get(i)).showError();
            }
            if (mViews.get(i) instanceof LookWordChoiceSpellView) {
                ((LookWordChoiceSpellView) mViews.get(i)).showTrueResult();
                ((LookWordChoiceSpellView) mViews.get(i)).setShowError(true);
            }
            if (mViews.get(i) instanceof LongFillBlankView) {
                ((LongFillBlankView) mViews.get(i)).showTrueResult();
                ((LongFillBlankView) mViews.get(i)).setShowError(true);
            }
            if (mViews.get(i) instanceof ShortFillBlankView) {
                ((ShortFillBlankView) mViews.get(i)).showTrueResult();
                ((ShortFillBlankView) mViews.get(i)).setShowError(true);
            }
            if (mViews.get(i) instanceof CombineWordView) {
                ((CombineWordView) mViews.get(i)).showTrueResult();
                ((CombineWordView) mViews.get(i)).setShowError(true);
            }
            if (mViews.get(i) instanceof EssayQuestionView) {
                ((EssayQuestionView) mViews.get(i)).showTrueResult();
                ((EssayQuestionView) mViews.get(i)).showError();
            }
            if (mViews.get(i) instanceof FillWordView) {
                ((FillWordView) mViews.get(i)).showTrueResult();
                ((FillWordView) mViews.get(i)).setShowError();
            }

        }

    }

    /**
     * Appends each widget's getChineseResultBean to the list returned by the host activity's
     * getResult_list. The cast requires the host to be an EnReadingPricticeTestActivity; any other
     * host throws ClassCastException. The boolean from isMyAnswerRight is discarded here, but the
     * call is kept ahead of getChineseResultBean so whatever it does runs before the bean is read.
     */
    private void addAllResult() {
        for (int i = 0; i < mViews.size(); i++) {
            // Example: one EnSingleChoiceView in mViews appends exactly one bean. isSubmitted
            // makes this pass run once per fragment, even when the button is pressed again after
            // the event.
            if (mViews.get(i) instanceof EnSingleChoiceView) {
                ((EnSingleChoiceView) mViews.get(i)).isMyAnswerRight();
                ((EnReadingPricticeTestActivity) getActivity()).getResult_list().add(((EnSingleChoiceView) mViews.get(i)).getChineseResultBean());
            }
            if (mViews.get(i) instanceof EnFillBlankView) {
                ((EnFillBlankView) mViews.get(i)).isMyAnswerRight();
                ((EnReadingPricticeTestActivity) getActivity()).getResult_list().add(((EnFillBlankView) mViews.get(i)).getChineseResultBean());
            }
            if (mViews.get(i) instanceof LineWordToSentencesView) {
                ((LineWordToSentencesView) mViews.get(i)).isMyAnswerRight();
                ((EnReadingPricticeTestActivity) getActivity()).getResult_list().add(((LineWordToSentencesView) mViews.get(i)).getChineseResultBean());
            }
            if (mViews.get(i) instanceof CnConnectionWordView) {
                ((CnConnectionWordView) mViews.get(i)).isMyAnswerRight();
                ((EnReadingPricticeTestActivity) getActivity()).getResult_list().add(((CnConnectionWordView) mViews.get(i)).getChineseResultBean());
            }
            if (mViews.get(i) instanceof WriteWordView) {
                ((WriteWordView) mViews.get(i)).isMyAnswerRight();
                ((EnReadingPricticeTestActivity) getActivity()).getResult_list().add(((WriteWordView) mViews.get(i)).getChineseResultBean());
            }
            if (mViews.get(i) instanceof TrueOrFalseView) {
                ((TrueOrFalseView) mViews.get(i)).isMyAnswerRight();
                ((EnReadingPricticeTestActivity) getActivity()).getResult_list().add(((TrueOrFalseView) mViews.get(i)).getChineseResultBean());
            }
            if (mViews.get(i) instanceof HomophonicToWordView) {
                ((HomophonicToWordView) mViews.get(i)).isMyAnswerRight();
                ((EnReadingPricticeTestActivity) getActivity()).getResult_list().add(((HomophonicToWordView) mViews.get(i)).getChineseResultBean());
            }
            if (mViews.get(i) instanceof OrderView) {
                ((OrderView) mViews.get(i)).isMyAnswerRight();
                ((EnReadingPricticeTestActivity) getActivity()).getResult_list().add(((OrderView) mViews.get(i)).getChineseResultBean());
            }
            if (mViews.get(i) instanceof LookPictureWriteView) {
                ((LookPictureWriteView) mViews.get(i)).isMyAnswerRight();
                ((EnReadingPricticeTestActivity) getActivity()).getResult_list().add(((LookPictureWriteView) mViews.get(i)).getChineseResultBean());
            }
            if (mViews.get(i) instanceof LookWordChoiceSpellView) {
                ((LookWordChoiceSpellView) mViews.get(i)).isMyAnswerRight();
                ((EnReadingPricticeTestActivity) getActivity()).getResult_list().add(((LookWordChoiceSpellView) mViews.get(i)).getChineseResultBean());
            }
            if (mViews.get(i) instanceof LongFillBlankView) {
                ((LongFillBlankView) mViews.get(i)).isMyAnswerRight();
                ((EnReadingPricticeTestActivity) getActivity()).getResult_list().add(((LongFillBlankView) mViews.get(i)).getChineseResultBean());
            }
            if (mViews.get(i) instanceof ShortFillBlankView) {
                ((ShortFillBlankView) mViews.get(i)).isMyAnswerRight();
                ((EnReadingPricticeTestActivity) getActivity()).getResult_list().add(((ShortFillBlankView) mViews.get(i)).getChineseResultBean());
            }
            if (mViews.get(i) instanceof CombineWordView) {
                ((CombineWordView) mViews.get(i)).isMyAnswerRight();
                ((EnReadingPricticeTestActivity) getActivity()).getResult_list().add(((CombineWordView) mViews.get(i)).getChineseResultBean());
            }
            if (mViews.get(i) instanceof EssayQuestionView) {
                ((EssayQuestionView) mViews.get(i)).isMyAnswerRight();
                ((EnReadingPricticeTestActivity) getActivity()).getResult_list().add(((EssayQuestionView) mViews.get(i)).getChineseResultBean());
            }
            if (mViews.get(i) instanceof FillWordView) {
                ((FillWordView) mViews.get(i)).isMyAnswerRight();
                ((EnReadingPricticeTestActivity) getActivity()).getResult_list().add(((FillWordView) mViews.get(i)).getChineseResultBean());
            }

        }

    }

    /**
     * Moves the button into its second phase. Setting isNext is what changes the behaviour of the
     * next press; the new background and label only inform the user.
     */
    private void showNext() {
        isNext = true;
        btnCommit.setBackgroundResource(R.mipmap.btn_long_yellow);
        // The last question gets the "submit results" label and the others get the "next question"
        // label, matching the event that the second press will post.
        if (isLast) {
            btnCommit.setText("提交结果");
        } else {
            btnCommit.setText("下一题");
        }

    }
}
