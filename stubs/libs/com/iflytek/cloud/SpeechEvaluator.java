/*
 * Stand-in for iFlytek's SpeechEvaluator, a cloud speech-evaluation service that is not rebuilt:
 * it records through android.media.AudioRecord (16-bit mono at the sample_rate parameter, 16000
 * by default), reports the volume (0-30), ends the recording on stopEvaluating, after vad_bos ms
 * without speech, after vad_eos ms of silence following speech, or at speech_timeout ms (-1: no
 * limit, at most two minutes; cancel ends it with no result), saves it at ise_audio_path (a WAV file when audio_format is wav,
 * raw PCM otherwise) and answers with the result XML of iFlytek's form for the given text:
 * xml_result / <category> / rec_paper / read_chapter / sentence / word / syll / phone.
 * The scores are not a judgement of pronunciation: they are computed from the recorded level,
 * each word from the share of voiced 10 ms frames (and their loudness) in its part of the spoken
 * span, so that silence scores low (and is rejected, except_info 28673). English scores run
 * 0-5, Chinese 0-100, as the service gives them. Callbacks arrive on the main thread.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpeechEvaluator {

    /** RMS of a 16-bit frame above which the frame counts as voiced */
    private static final double VOICED_RMS = 500;
    private static final int MAX_RECORD_MS = 120000;

    private static SpeechEvaluator instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final HashMap<String, String> params = new HashMap<>();
    private volatile boolean evaluating;
    private volatile boolean stopRequested;
    private volatile boolean cancelled;

    private SpeechEvaluator() {
    }

    public static synchronized SpeechEvaluator createEvaluator(Context context, final InitListener listener) {
        if (instance == null) instance = new SpeechEvaluator();
        if (listener != null) {
            instance.main.post(new Runnable() {
                @Override
                public void run() {
                    // Init always reports 0 here and the context is never used, whereas the real
                    // engine passes its actual result code, which can be an error.
                    listener.onInit(0);
                }
            });
        }
        return instance;
    }

    public boolean setParameter(String key, String value) {
        synchronized (params) {
            if (value == null) {
                params.remove(key);
            } else {
                params.put(key, value);
            }
        }
        // Always true here, whereas the real method returns whether the parameter was set.
        return true;
    }

    private String param(String key, String def) {
        synchronized (params) {
            String value = params.get(key);
            return value == null || value.isEmpty() ? def : value;
        }
    }

    private int intParam(String key, int def) {
        try {
            return Integer.parseInt(param(key, String.valueOf(def)).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public boolean isEvaluating() {
        return evaluating;
    }

    /** starts recording for the text; 0, or an error code when a session is already running */
    public int startEvaluating(final String text, String params, final EvaluatorListener listener) {
        if (evaluating) return 20017;
        evaluating = true;
        stopRequested = false;
        cancelled = false;
        // Only the keys read below have any effect. The params argument is never read, because it
        // shadows the map field that param() reads. text_encoding and result_level are never read
        // either, so the result always has the full word, syll and phone form. The real service
        // takes extra parameters through params and gives a shorter result when result_level is
        // plain.
        final String language = param(SpeechConstant.LANGUAGE, "zh_cn");
        final String category = param(SpeechConstant.ISE_CATEGORY, "read_sentence");
        final String audioPath = param(SpeechConstant.ISE_AUDIO_PATH, null);
        final boolean wav = "wav".equalsIgnoreCase(param(SpeechConstant.AUDIO_FORMAT, "pcm"));
        final int rate = intParam(SpeechConstant.SAMPLE_RATE, 16000);
        final int bos = intParam(SpeechConstant.VAD_BOS, 5000);
        final int eos = intParam(SpeechConstant.VAD_EOS, 1800);
        final int timeout = intParam(SpeechConstant.KEY_SPEECH_TIMEOUT, -1);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    session(text == null ? "" : text, listener, language, category, audioPath, wav, rate, bos, eos, timeout);
                } finally {
                    evaluating = false;
                }
            }
        }, "SpeechEvaluator").start();
        return 0;
    }

    public void stopEvaluating() {
        stopRequested = true;
    }

    public void cancel() {
        cancelled = true;
        stopRequested = true;
    }

    public boolean destroy() {
        stopRequested = true;
        synchronized (SpeechEvaluator.class) {
            if (instance == this) instance = null;
        }
        return true;
    }

    // ---------------------------------------------------------------- recording

    private void session(String text, final EvaluatorListener listener, String language, String category,
                         String audioPath, boolean wav, int rate, int bos, int eos, int timeout) {
        int chunkBytes = rate / 10 * 2;                  // 100 ms
        int frameBytes = rate / 100 * 2;                 // 10 ms
        int minBuffer = AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, chunkBytes * 4));
        } catch (RuntimeException e) {
            postError(listener, 20006, "录音失败");
            return;
        }
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            postError(listener, 20006, "录音失败");
            return;
        }
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        List<Double> frames = new ArrayList<>();
        try {
            record.startRecording();
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onBeginOfSpeech();
                }
            });
            byte[] chunk = new byte[chunkBytes];
            int limit = timeout > 0 ? Math.min(timeout, MAX_RECORD_MS) : MAX_RECORD_MS;
            boolean speech = false;
            int silentMs = 0;
            int emptyReads = 0;
            while (!stopRequested) {
                int n = record.read(chunk, 0, chunk.length);
                if (n < 0) {
                    postError(listener, 20006, "录音失败");
                    return;
                }
                if (n == 0) {
                    if (++emptyReads > 100) break;
                    continue;
                }
                emptyReads = 0;
                pcm.write(chunk, 0, n);
                double chunkRms = 0;
                for (int off = 0; off + frameBytes <= n; off += frameBytes) {
                    double rms = rms(chunk, off, frameBytes);
                    frames.add(rms);
                    chunkRms = Math.max(chunkRms, rms);
                    if (rms > VOICED_RMS) {
                        speech = true;
                        silentMs = 0;
                    } else {
                        silentMs += 10;
                    }
                }
                final int volume = (int) Math.min(30, chunkRms / 32768.0 * 30 * 4);
                final byte[] data = java.util.Arrays.copyOf(chunk, n);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onVolumeChanged(volume, data);
                    }
                });
                int elapsedMs = frames.size() * 10;
                if (!speech && elapsedMs >= bos) break;
                if (speech && silentMs >= eos) break;
                if (elapsedMs >= limit) break;
            }
        } finally {
            try {
                record.stop();
            } catch (IllegalStateException ignored) {
            }
            record.release();
        }
        if (cancelled) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onEndOfSpeech();
            }
        });
        if (audioPath != null) {
            try {
                save(new File(audioPath), pcm.toByteArray(), wav, rate);
            } catch (IOException e) {
                postError(listener, 10102, "音频保存失败: " + e.getMessage());
            }
        }
        final String xml = buildResult(text, language, category, frames);
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(new EvaluatorResult(xml), true);
            }
        });
    }

    private void postError(final EvaluatorListener listener, final int code, final String description) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new SpeechError(code, description));
            }
        });
    }

    private static double rms(byte[] data, int off, int len) {
        double sum = 0;
        int samples = len / 2;
        for (int i = 0; i < samples; i++) {
            short s = (short) ((data[off + 2 * i] & 0xff) | (data[off + 2 * i + 1] << 8));
            sum += (double) s * s;
        }
        return samples == 0 ? 0 : Math.sqrt(sum / samples);
    }

    private static void save(File file, byte[] pcm, boolean wav, int rate) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("cannot create " + dir);
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            if (wav) {
                int byteRate = rate * 2;
                out.write("RIFF".getBytes("US-ASCII"));
                writeInt(out, 36 + pcm.length);
                out.write("WAVEfmt ".getBytes("US-ASCII"));
                writeInt(out, 16);
                writeShort(out, 1);          // PCM
                writeShort(out, 1);          // mono
                writeInt(out, rate);
                writeInt(out, byteRate);
                writeShort(out, 2);          // block align
                writeShort(out, 16);         // bits per sample
                out.write("data".getBytes("US-ASCII"));
                writeInt(out, pcm.length);
            }
            out.write(pcm);
        } finally {
            out.close();
        }
    }

    private static void writeInt(FileOutputStream out, int v) throws IOException {
        out.write(v & 0xff);
        out.write((v >> 8) & 0xff);
        out.write((v >> 16) & 0xff);
        out.write((v >> 24) & 0xff);
    }

    private static void writeShort(FileOutputStream out, int v) throws IOException {
        out.write(v & 0xff);
        out.write((v >> 8) & 0xff);
    }

    // ---------------------------------------------------------------- result

    private static final Pattern EN_SENTENCE = Pattern.compile("[^.!?\\n]+[.!?]*");
    private static final Pattern ZH_SENTENCE = Pattern.compile("[^。！？；!?;\\n]+[。！？；!?;]*");
    private static final Pattern EN_WORD = Pattern.compile("[A-Za-z0-9']+");
    private static final Pattern ZH_WORD = Pattern.compile("\\p{IsHan}");

    /** the result XML for the text, scored from the recorded 10 ms frame levels */
    static String buildResult(String text, String language, String category, List<Double> frames) {
        boolean english = language.toLowerCase(Locale.US).startsWith("en");
        float scale = english ? 5f : 100f;
        String content = text.replaceAll("^\\s*\\[[a-z_]+\\]\\s*", "").trim();

        List<String> sentenceTexts = new ArrayList<>();
        List<List<String>> sentenceWords = new ArrayList<>();
        Matcher sm = (english ? EN_SENTENCE : ZH_SENTENCE).matcher(content);
        while (sm.find()) {
            List<String> words = new ArrayList<>();
            Matcher wm = (english ? EN_WORD : ZH_WORD).matcher(sm.group());
            while (wm.find()) words.add(wm.group());
            if (words.isEmpty()) continue;
            sentenceTexts.add(sm.group().trim());
            sentenceWords.add(words);
        }
        int wordCount = 0;
        for (List<String> words : sentenceWords) wordCount += words.size();

        int first = -1;
        int last = -1;
        for (int i = 0; i < frames.size(); i++) {
            if (frames.get(i) > VOICED_RMS) {
                if (first < 0) first = i;
                last = i;
            }
        }
        boolean silent = first < 0;
        int beg = silent ? 0 : first;
        int end = silent ? frames.size() : last + 1;

        StringBuilder body = new StringBuilder();
        float accuracySum = 0;
        int spoken = 0;
        int globalIndex = 0;
        float[] sentenceStats = new float[3];
        for (int s = 0; s < sentenceWords.size(); s++) {
            List<String> words = sentenceWords.get(s);
            StringBuilder wordsXml = new StringBuilder();
            float sentenceSum = 0;
            int sentenceSpoken = 0;
            int sentenceBeg = -1;
            int sentenceEnd = 0;
            for (int w = 0; w < words.size(); w++) {
                int wb = beg + (end - beg) * globalIndex / Math.max(wordCount, 1);
                int we = beg + (end - beg) * (globalIndex + 1) / Math.max(wordCount, 1);
                if (sentenceBeg < 0) sentenceBeg = wb;
                sentenceEnd = we;
                globalIndex++;
                float quality = silent ? 0f : quality(frames, wb, we);
                boolean missed = silent || voicedShare(frames, wb, we) < 0.15f;
                sentenceSum += quality;
                if (!missed) sentenceSpoken++;
                // Only 0, or 16 for a word taken as missed, is produced here, whereas the real
                // service also marks added, repeated and replaced words with other dp_message
                // values.
                int dp = missed ? 16 : 0;
                String word = words.get(w);
                wordsXml.append("<word beg_pos=\"").append(wb).append("\" content=\"").append(escape(word))
                        .append("\" dp_message=\"").append(dp).append("\" end_pos=\"").append(we)
                        .append("\" global_index=\"").append(globalIndex).append("\" index=\"").append(w + 1)
                        .append("\" property=\"0\"").append(english ? "" : " symbol=\"\"")
                        .append(" time_len=\"").append(we - wb).append("\" total_score=\"").append(score(quality * scale))
                        .append("\">");
                if (english) {
                    List<String> phones = phones(word);
                    StringBuilder syll = new StringBuilder();
                    for (String p : phones) syll.append(syll.length() == 0 ? "" : " ").append(p);
                    wordsXml.append("<syll beg_pos=\"").append(wb).append("\" content=\"").append(syll)
                            .append("\" dp_message=\"").append(dp).append("\" end_pos=\"").append(we)
                            .append("\" serr_msg=\"0\" syll_accent=\"0\" syll_score=\"").append(score(quality * scale)).append("\">");
                    for (int p = 0; p < phones.size(); p++) {
                        int pb = wb + (we - wb) * p / phones.size();
                        int pe = wb + (we - wb) * (p + 1) / phones.size();
                        wordsXml.append("<phone beg_pos=\"").append(pb).append("\" content=\"").append(phones.get(p))
                                .append("\" dp_message=\"").append(dp).append("\" end_pos=\"").append(pe).append("\"></phone>");
                    }
                } else {
                    wordsXml.append("<syll beg_pos=\"").append(wb).append("\" content=\"").append(escape(word))
                            .append("\" dp_message=\"").append(dp).append("\" end_pos=\"").append(we)
                            .append("\" symbol=\"\" time_len=\"").append(we - wb).append("\">");
                }
                wordsXml.append("</syll></word>");
            }
            accuracySum += sentenceSum;
            spoken += sentenceSpoken;
            float accuracy = sentenceSum / words.size();
            float integrity = (float) sentenceSpoken / words.size();
            float fluency = silent ? 0f : fluency(frames, Math.max(sentenceBeg, 0), sentenceEnd);
            total(sentenceStats, accuracy, fluency, integrity);
            body.append("<sentence accuracy_score=\"").append(score(accuracy * scale)).append("\" beg_pos=\"").append(sentenceBeg)
                    .append("\" content=\"").append(escape(sentenceTexts.get(s))).append("\" end_pos=\"").append(sentenceEnd)
                    .append("\" fluency_score=\"").append(score(fluency * scale)).append("\" index=\"").append(s + 1)
                    .append("\" integrity_score=\"").append(score(integrity * scale))
                    .append("\" time_len=\"").append(sentenceEnd - sentenceBeg)
                    .append("\" total_score=\"").append(score(sentenceStats[0] * scale))
                    .append("\" word_count=\"").append(words.size()).append("\">")
                    .append(wordsXml).append("</sentence>");
        }

        float accuracy = wordCount == 0 ? 0f : accuracySum / wordCount;
        float integrity = wordCount == 0 ? 0f : (float) spoken / wordCount;
        float fluency = silent ? 0f : fluency(frames, beg, end);
        total(sentenceStats, accuracy, fluency, integrity);
        String outer = "read_sentence".equals(category) || "read_chapter".equals(category) ? "read_chapter" : category;
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" ?><xml_result>");
        // Rejection here happens only when no frame in the recording is voiced, whereas the real
        // service also rejects a reading for other causes and reports them through its own
        // except_info and reject_type values.
        xml.append('<').append(category).append(" lan=\"").append(english ? "en" : "cn")
                .append("\" type=\"study\" version=\"7,0,0,1024\"><rec_paper>")
                .append('<').append(outer).append(" accuracy_score=\"").append(score(accuracy * scale))
                .append("\" beg_pos=\"").append(beg).append("\" content=\"").append(escape(content))
                .append("\" end_pos=\"").append(end).append("\" except_info=\"").append(silent ? 28673 : 0)
                .append("\" fluency_score=\"").append(score(fluency * scale))
                .append("\" integrity_score=\"").append(score(integrity * scale))
                .append("\" is_rejected=\"").append(silent).append("\"")
                .append(english ? "" : " phone_score=\"" + score(accuracy * scale) + "\" tone_score=\"" + score(accuracy * scale) + "\"")
                .append(" reject_type=\"").append(silent ? 1 : 0).append("\" time_len=\"").append(end - beg)
                .append("\" total_score=\"").append(score(sentenceStats[0] * scale))
                .append("\" word_count=\"").append(wordCount).append("\">")
                .append(body)
                .append("</").append(outer).append("></rec_paper></").append(category).append("></xml_result>");
        return xml.toString();
    }

    private static void total(float[] out, float accuracy, float fluency, float integrity) {
        out[0] = 0.6f * accuracy + 0.2f * fluency + 0.2f * integrity;
    }

    /** share of voiced frames in [from, to) */
    private static float voicedShare(List<Double> frames, int from, int to) {
        int voiced = 0;
        int count = 0;
        for (int i = from; i < to && i < frames.size(); i++, count++) {
            if (frames.get(i) > VOICED_RMS) voiced++;
        }
        return count == 0 ? 0f : (float) voiced / count;
    }

    /** 0..1 from the voiced share and the loudness of the voiced frames in [from, to) */
    private static float quality(List<Double> frames, int from, int to) {
        double level = 0;
        int voiced = 0;
        for (int i = from; i < to && i < frames.size(); i++) {
            if (frames.get(i) > VOICED_RMS) {
                level += frames.get(i);
                voiced++;
            }
        }
        float loud = voiced == 0 ? 0f : (float) Math.min(1.0, level / voiced / 3000.0);
        return Math.min(1f, 0.7f * Math.min(1f, voicedShare(frames, from, to) * 1.4f) + 0.3f * loud);
    }

    /** 1 minus the share of the span spent in pauses of 300 ms or more */
    private static float fluency(List<Double> frames, int from, int to) {
        int pause = 0;
        int run = 0;
        for (int i = from; i < to && i < frames.size(); i++) {
            if (frames.get(i) > VOICED_RMS) {
                if (run >= 30) pause += run;
                run = 0;
            } else {
                run++;
            }
        }
        if (run >= 30) pause += run;
        return to > from ? Math.max(0f, 1f - (float) pause / (to - from)) : 0f;
    }

    private static String score(float value) {
        return String.format(Locale.US, "%.6f", value);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static final String[][] DIGRAPHS = {
            {"th", "th"}, {"sh", "sh"}, {"ch", "ch"}, {"ng", "ng"}, {"ph", "f"}, {"ck", "k"}, {"wh", "w"},
            {"ee", "iy"}, {"ea", "iy"}, {"oo", "uw"}, {"ou", "aw"}, {"ow", "ow"}, {"ai", "ey"}, {"ay", "ey"},
            {"oi", "oy"}, {"oy", "oy"}, {"er", "er"}, {"ir", "er"}, {"ur", "er"}, {"ar", "aa"}, {"or", "ao"}};

    /** rough phones of an English word, spelled out from its letters */
    static List<String> phones(String word) {
        // The phones here are guessed from the spelling through the digraph table and the
        // single-letter cases below, so many words get phones that differ from those the real
        // service reports from its alignment against the speech.
        String w = word.toLowerCase(Locale.US).replaceAll("[^a-z]", "");
        if (w.length() > 2 && w.endsWith("e") && "aeiou".indexOf(w.charAt(w.length() - 2)) < 0) {
            w = w.substring(0, w.length() - 1);
        }
        List<String> phones = new ArrayList<>();
        int i = 0;
        outer:
        while (i < w.length()) {
            for (String[] d : DIGRAPHS) {
                if (w.startsWith(d[0], i)) {
                    phones.add(d[1]);
                    i += 2;
                    continue outer;
                }
            }
            char c = w.charAt(i++);
            switch (c) {
                case 'a': phones.add("ae"); break;
                case 'e': phones.add("eh"); break;
                case 'i': phones.add("ih"); break;
                case 'o': phones.add("aa"); break;
                case 'u': phones.add("ah"); break;
                case 'y': phones.add(i == w.length() ? "iy" : "y"); break;
                case 'c': phones.add("k"); break;
                case 'q': phones.add("k"); break;
                case 'h': phones.add("hh"); break;
                case 'j': phones.add("jh"); break;
                case 'x': phones.add("k"); phones.add("s"); break;
                default: phones.add(String.valueOf(c)); break;
            }
        }
        return phones;
    }
}
