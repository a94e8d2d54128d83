/*
 * Word dictation started from a unit's word list (WordUnitActivity, WordListActivity): the same
 * screen as DictationDetailActivity, with the unit's words arriving as a sticky EventBusBean.
 */
package com.miteren.koudai.activity;

import com.miteren.koudai.Bean.EventBusBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WordDictationActivity extends DictationDetailActivity {

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetUnitWords(EventBusBean event) {
        if (event.word_list == null) {
            return;
        }
        EventBus.getDefault().removeStickyEvent(event);
        startDictation(event.word_list);
    }
}
