/*
 * Reads the speech evaluator's XML result into a Result. The XML it reads:
 *
 *   <xml_result>
 *     <read_sentence lan="en">          any element wrapping rec_paper; its lan -> Result.language
 *       <rec_paper>
 *         <read_chapter .../>           the first element inside rec_paper (read_chapter,
 *                                       read_sentence or read_word) carries the overall result:
 *                                       content, beg_pos, end_pos, time_len, total_score,
 *                                       accuracy_score, fluency_score, integrity_score,
 *                                       is_rejected ("true"/"false"), except_info, category
 *           <sentence .../>             one per sentence, inside it: content, index, word_count,
 *                                       beg_pos, end_pos, time_len, total_score, accuracy_score,
 *                                       fluency_score, integrity_score
 *             <word .../>               one per word, inside its sentence: content, index,
 *                                       global_index, beg_pos, end_pos, time_len, total_score,
 *                                       dp_message, symbol
 *               <syll .../>             one per syllable, inside its word: content, beg_pos, end_pos
 *                 <phone .../>          one per phone, inside its syllable: content (a key of
 *                                       Phone.phone_map, e.g. "ae"), beg_pos, end_pos, dp_message
 *
 * Missing attributes keep the field's default (0, false or null); every list is non-null once its
 * parent element has been read. Scores are those of the evaluator (English: 0-5). Returns null when
 * the text is not well-formed XML.
 */
package com.miteren.koudai.utils.result.xml;

import android.util.Xml;

import com.miteren.koudai.utils.result.Result;
import com.miteren.koudai.utils.result.entity.Phone;
import com.miteren.koudai.utils.result.entity.Sentence;
import com.miteren.koudai.utils.result.entity.Syll;
import com.miteren.koudai.utils.result.entity.Word;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;

/**
 * Holds no fields, and all parse state lives in locals of parse, so one instance can be reused for
 * several results.
 */
public class XmlResultParser {

    /**
     * Walks the pull events once. It keeps the currently open sentence, word and syllable, so each
     * child element is added to the nearest open parent of the right kind. End tags clear them, so
     * a word outside any sentence is read but not attached.
     */
    public Result parse(String xml) {
        Result result = new Result();
        // The list is set before parsing, so a result with no sentence elements still has an
        // empty, non-null list.
        result.sentences = new ArrayList<>();
        Sentence sentence = null;
        Word word = null;
        Syll syll = null;
        String language = null;
        boolean inRecPaper = false;
        boolean paperRead = false;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    // The known element names are matched first, so the paper branch below only
                    // sees other tags.
                    if ("rec_paper".equals(name)) {
                        inRecPaper = true;
                    } else if ("sentence".equals(name)) {
                        sentence = readSentence(parser);
                        result.sentences.add(sentence);
                    } else if ("word".equals(name)) {
                        word = readWord(parser);
                        if (sentence != null) {
                            sentence.words.add(word);
                        }
                    } else if ("syll".equals(name)) {
                        syll = readSyll(parser);
                        if (word != null) {
                            word.sylls.add(syll);
                        }
                    } else if ("phone".equals(name)) {
                        Phone phone = readPhone(parser);
                        if (syll != null) {
                            syll.phones.add(phone);
                        }
                    } else if (inRecPaper && !paperRead) {
                        readPaper(parser, result);
                        paperRead = true;
                    } else if (!inRecPaper && parser.getAttributeValue(null, "lan") != null) {
                        language = parser.getAttributeValue(null, "lan");
                    }
                } else if (eventType == XmlPullParser.END_TAG) {
                    String name = parser.getName();
                    if ("rec_paper".equals(name)) {
                        inRecPaper = false;
                    } else if ("sentence".equals(name)) {
                        // Clearing the open element at its end tag keeps a later child from being
                        // attached to a parent that has already closed.
                        sentence = null;
                    } else if ("word".equals(name)) {
                        word = null;
                    } else if ("syll".equals(name)) {
                        syll = null;
                    }
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        result.language = language;
        return result;
    }

    /**
     * Like the other read methods, it only reads attributes of the current start tag and does not
     * move the parser, so the main loop still visits the element's children.
     */
    private void readPaper(XmlPullParser parser, Result result) {
        result.content = parser.getAttributeValue(null, "content");
        result.beg_pos = getInt(parser, "beg_pos");
        result.end_pos = getInt(parser, "end_pos");
        result.time_len = getInt(parser, "time_len");
        result.total_score = getFloat(parser, "total_score");
        result.accuracy_score = getFloat(parser, "accuracy_score");
        result.fluency_score = getFloat(parser, "fluency_score");
        result.integrity_score = getFloat(parser, "integrity_score");
        // parseBoolean gives true only for "true", in any case; a missing or different value gives
        // false.
        result.is_rejected = Boolean.parseBoolean(parser.getAttributeValue(null, "is_rejected"));
        result.except_info = parser.getAttributeValue(null, "except_info");
        result.category = parser.getAttributeValue(null, "category");
    }

    private Sentence readSentence(XmlPullParser parser) {
        Sentence sentence = new Sentence();
        sentence.content = parser.getAttributeValue(null, "content");
        sentence.index = getInt(parser, "index");
        sentence.word_count = getInt(parser, "word_count");
        sentence.beg_pos = getInt(parser, "beg_pos");
        sentence.end_pos = getInt(parser, "end_pos");
        sentence.time_len = getInt(parser, "time_len");
        sentence.total_score = getFloat(parser, "total_score");
        sentence.accuracy_score = getFloat(parser, "accuracy_score");
        sentence.fluency_score = getFloat(parser, "fluency_score");
        sentence.integrity_score = getFloat(parser, "integrity_score");
        // The child list is created here so parse can add words to it as soon as they appear.
        sentence.words = new ArrayList<>();
        return sentence;
    }

    private Word readWord(XmlPullParser parser) {
        Word word = new Word();
        word.content = parser.getAttributeValue(null, "content");
        word.index = getInt(parser, "index");
        word.global_index = getInt(parser, "global_index");
        word.beg_pos = getInt(parser, "beg_pos");
        word.end_pos = getInt(parser, "end_pos");
        word.time_len = getInt(parser, "time_len");
        word.total_score = getFloat(parser, "total_score");
        word.dp_message = getInt(parser, "dp_message");
        word.symbol = parser.getAttributeValue(null, "symbol");
        word.sylls = new ArrayList<>();
        return word;
    }

    private Syll readSyll(XmlPullParser parser) {
        Syll syll = new Syll();
        syll.content = parser.getAttributeValue(null, "content");
        syll.beg_pos = getInt(parser, "beg_pos");
        syll.end_pos = getInt(parser, "end_pos");
        syll.phones = new ArrayList<>();
        return syll;
    }

    private Phone readPhone(XmlPullParser parser) {
        Phone phone = new Phone();
        phone.content = parser.getAttributeValue(null, "content");
        phone.beg_pos = getInt(parser, "beg_pos");
        phone.end_pos = getInt(parser, "end_pos");
        phone.dp_message = getInt(parser, "dp_message");
        return phone;
    }

    /**
     * A missing or empty attribute gives 0. The value is trimmed first, so " 12 " gives 12, but a
     * decimal such as "1.5" throws NumberFormatException, which parse turns into a null result.
     */
    private int getInt(XmlPullParser parser, String attr) {
        String value = parser.getAttributeValue(null, attr);
        if (value == null || value.isEmpty()) {
            return 0;
        }
        return Integer.parseInt(value.trim());
    }

    /**
     * Same rule as getInt but parsed as a float, so "3.25" gives 3.25f and a missing score reads
     * as 0.
     */
    private float getFloat(XmlPullParser parser, String attr) {
        String value = parser.getAttributeValue(null, attr);
        if (value == null || value.isEmpty()) {
            return 0;
        }
        return Float.parseFloat(value.trim());
    }
}
