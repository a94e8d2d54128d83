/*
 * Stand-in for iFlytek's EvaluatorListener: told the recording volume, the start and end of
 * speech, the result (isLast true for the final one) and errors.
 */
package com.iflytek.cloud;

import android.os.Bundle;

public interface EvaluatorListener {

    void onVolumeChanged(int volume, byte[] data);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onResult(EvaluatorResult result, boolean isLast);

    void onError(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
