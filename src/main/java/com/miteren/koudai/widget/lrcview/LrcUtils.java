/*
 * Reads LRC lyrics: parseTime turns a time tag such as "[01:02.50]" into milliseconds (62500), and
 * parseLrc turns the whole text into its timed lines, sorted by time. A line may carry several tags
 * ("[00:10.00][00:40.00]text"); lines without a time tag (title, artist...) are skipped.
 */
package com.miteren.koudai.widget.lrcview;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LrcUtils {

    private static final Pattern TIME_PATTERN = Pattern.compile("\\[(\\d+):(\\d+)(?:[.:](\\d+))?\\]");

    /**
     * @param time a tag like "[mm:ss.xx]", "[mm:ss.xxx]" or "[mm:ss]"
     * @return the time in milliseconds, or -1 when it is no time tag
     */
    public static long parseTime(String time) {
        if (time == null) {
            return -1;
        }
        Matcher matcher = TIME_PATTERN.matcher(time.trim());
        if (!matcher.find()) {
            return -1;
        }
        return toMillis(matcher);
    }

    private static long toMillis(Matcher matcher) {
        long min = Long.parseLong(matcher.group(1));
        long sec = Long.parseLong(matcher.group(2));
        long mil = 0;
        String fraction = matcher.group(3);
        if (fraction != null) {
            // 两位是百分之一秒，三位是毫秒
            if (fraction.length() == 1) {
                mil = Long.parseLong(fraction) * 100;
            } else if (fraction.length() == 2) {
                mil = Long.parseLong(fraction) * 10;
            } else {
                mil = Long.parseLong(fraction.substring(0, 3));
            }
        }
        return min * 60 * 1000 + sec * 1000 + mil;
    }

    public static List<LrcEntry> parseLrc(String lrcText) {
        List<LrcEntry> entries = new ArrayList<>();
        if (lrcText == null) {
            return entries;
        }
        String[] lines = lrcText.replace("\r", "").split("\n");
        for (String line : lines) {
            Matcher matcher = TIME_PATTERN.matcher(line);
            List<Long> times = new ArrayList<>();
            int textStart = 0;
            while (matcher.find() && matcher.start() == textStart) {
                times.add(toMillis(matcher));
                textStart = matcher.end();
            }
            String text = line.substring(textStart).trim();
            for (Long time : times) {
                entries.add(new LrcEntry(time, text));
            }
        }
        Collections.sort(entries);
        return entries;
    }

    /**
     * One timed line of the lyrics.
     */
    public static class LrcEntry implements Comparable<LrcEntry> {
        public final long time;
        public final String text;

        public LrcEntry(long time, String text) {
            this.time = time;
            this.text = text;
        }

        @Override
        public int compareTo(LrcEntry other) {
            return Long.compare(time, other.time);
        }
    }
}
