/*
 * Serializable container for one recording's evaluation: scores, valid time span, rejection flag
 * and reason, language, original text and per-sentence results, with Sentence and Word nesting the
 * same way below it.
 */
package com.miteren.koudai.utils.result;

import com.miteren.koudai.utils.result.entity.Sentence;

import java.io.Serializable;
import java.util.ArrayList;

public class Result implements Serializable {

    public float accuracy_score;//录音内容的准确度得分信息
    public int time_len;//录音内容的有效时长信息
    public float fluency_score;//录音内容的流利度得分信息
    public float integrity_score;//录音内容的完整度得分信息
    public int beg_pos;//录音内容的有效起始点
    public int end_pos;//录音内容的有效终止点
    public float total_score;//录音内容总体评测得分信息
    public boolean is_rejected;//评测结果是否被拒绝（true/false）
    public String category;//拒绝类型（noise：说话音量太小； beginning_mute：录音前段静音；mute:录音全程静音）
    public String language;//录音语种
    public String except_info;//全局错误码
    public String content;//录音内容原文
    /**
     * Null until filled, as with any unassigned Java field; holds one Sentence per evaluated
     * sentence.
     */
    public ArrayList<Sentence> sentences;//分句录音结果信息
}
