/*
 * Serializable per-sentence evaluation result: scores, time span and text, with one Word entry per
 * word in the words list, indexed from 1.
 */
package com.miteren.koudai.utils.result.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class Sentence implements Serializable {

    public int beg_pos;//录音内容的有效起始点
    public int end_pos;//录音内容的有效终止点
    public float accuracy_score;//录音内容的准确度得分信息
    public int time_len;//录音内容的有效时长信息
    public float fluency_score;//录音内容的流利度得分信息
    public float integrity_score;//录音内容的完整度得分信息
    public float total_score;//录音内容总体评测得分信息
    public int index;//录音句子索引   从1开始
    public int word_count;//句子英文单词个数
    public String content;//录音内容原文
    public ArrayList<Word> words;//词语返回结果
}
