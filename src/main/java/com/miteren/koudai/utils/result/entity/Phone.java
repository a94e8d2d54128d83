/*
 * Serializable per-phone evaluation result. phone_map turns the evaluator's phone codes into the
 * phonetic symbols the app shows (and keys its phone statistics by).
 */
package com.miteren.koudai.utils.result.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The fields are plain public values set by the XML result parser. beg_pos and end_pos are in the
 * evaluator's own units, and dp_message is stored as the raw integer it sends.
 */
public class Phone implements Serializable {

    public int beg_pos;//音素的有效起始点
    public int end_pos;//音素的有效终止点
    public int dp_message;//音素的错误信息标识
    public String content;//音素（评测引擎的音素代码）

    /**
     * 评测音素代码 -> 国际音标
     */
    public static final Map<String, String> phone_map = new HashMap<>();

    static {
        // 元音
        phone_map.put("aa", "ɑ:");
        // The map is filled once, when the class loads. Keys are lowercase codes and lookups are
        // case-sensitive, so a code with no entry, including one in upper case, gives null from
        // get and the caller has to handle that.
        phone_map.put("ae", "æ");
        phone_map.put("ah", "ʌ");
        phone_map.put("ao", "ɔ:");
        phone_map.put("aw", "aʊ");
        phone_map.put("ax", "ə");
        phone_map.put("ay", "aɪ");
        phone_map.put("eh", "e");
        phone_map.put("er", "ɜ:");
        phone_map.put("ey", "eɪ");
        phone_map.put("ih", "ɪ");
        phone_map.put("iy", "i:");
        phone_map.put("ow", "əʊ");
        phone_map.put("oy", "ɔɪ");
        phone_map.put("uh", "ʊ");
        phone_map.put("uw", "u:");
        phone_map.put("ea", "eə");
        phone_map.put("ia", "ɪə");
        phone_map.put("ua", "ʊə");
        // 辅音
        phone_map.put("b", "b");
        phone_map.put("ch", "tʃ");
        phone_map.put("d", "d");
        phone_map.put("dh", "ð");
        phone_map.put("f", "f");
        phone_map.put("g", "g");
        phone_map.put("hh", "h");
        phone_map.put("jh", "dʒ");
        phone_map.put("k", "k");
        phone_map.put("l", "l");
        phone_map.put("m", "m");
        phone_map.put("n", "n");
        phone_map.put("ng", "ŋ");
        phone_map.put("p", "p");
        phone_map.put("r", "r");
        phone_map.put("s", "s");
        phone_map.put("sh", "ʃ");
        phone_map.put("t", "t");
        phone_map.put("th", "θ");
        phone_map.put("v", "v");
        phone_map.put("w", "w");
        // A key does not always match its symbol letter for letter: "y" maps to "j", so the key
        // itself cannot be shown in place of the symbol.
        phone_map.put("y", "j");
        phone_map.put("z", "z");
        phone_map.put("zh", "ʒ");
    }
}
