/*
 * Adds a return code and total score to Result, printed by toString.
 */
package com.miteren.koudai.utils.result;

public class FinalResult extends Result{
    public int ret;// 0：语音格式正确； 非0：检测语音格式出现错误，建议重新录制
    public float total_score;// 录音内容总体评测得分信息

    @Override
    public String toString() {
        return "返回值："+ret+"，总分："+total_score;
    }
}
