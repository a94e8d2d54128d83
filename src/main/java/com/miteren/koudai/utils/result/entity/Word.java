/*
 * Serializable per-word evaluation result holding two 1-based indexes, time span, score, error
 * flag, symbol and a list of syllable results.
 */
package com.miteren.koudai.utils.result.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class Word implements Serializable {


    public int global_index;//所有词语中（包括可插拔词语）的全局index   从1开始
    public int index;//句子中词的index   从1开始
    public int beg_pos;//录音内容的有效起始点
    public int end_pos;//录音内容的有效终止点
    public int time_len;//录音内容的有效时长信息
    public float total_score;//录音内容总体评测得分信息
    public int dp_message;//录音内容的错误信息标识
    public String content;//录音内容原文
    public String symbol;//该词语的全局错误码
    public ArrayList<Syll> sylls;//音节评测结果
}
