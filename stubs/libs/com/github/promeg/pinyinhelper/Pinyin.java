// Stand-in for TinyPinyin (com.github.promeg:tinypinyin), which the registry does not serve.
// Character readings come from pinyin4j (net.sourceforge.pinyin4j).
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Converts Chinese text to upper-case pinyin without tones (ü as V). */
public final class Pinyin {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();
    private static volatile List<PinyinDict> dicts = new ArrayList<>();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private Pinyin() {
    }

    /** Replaces the word lists used by toPinyin(String, String). */
    public static void init(Config config) {
        dicts = config == null ? new ArrayList<PinyinDict>() : new ArrayList<>(config.dicts);
    }

    public static Config newConfig() {
        return new Config();
    }

    /** The first reading of c, or c itself when it has none. */
    public static String toPinyin(char c) {
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            return readings == null || readings.length == 0 ? String.valueOf(c) : readings[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Each character's pinyin (others as they are), joined by separator. Words of the installed
     * dictionaries take precedence, longest match first.
     */
    public static String toPinyin(String str, String separator) {
        // A null str throws NullPointerException at str.length() in this stub, while TinyPinyin
        // gives null or empty input back as it is.
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            String[] word = null;
            int len = 0;
            for (PinyinDict dict : dicts) {
                for (Map.Entry<String, String[]> e : dict.mapping().entrySet()) {
                    if (e.getKey().length() > len && str.startsWith(e.getKey(), i)) {
                        word = e.getValue();
                        len = e.getKey().length();
                    }
                }
            }
            if (word == null) {
                word = new String[]{toPinyin(str.charAt(i))};
                len = 1;
            }
            for (String s : word) {
                if (sb.length() > 0) sb.append(separator);
                sb.append(s);
            }
            i += len;
        }
        return sb.toString();
    }

    public static final class Config {
        private final List<PinyinDict> dicts = new ArrayList<>();

        public Config with(PinyinDict dict) {
            if (dict != null) dicts.add(dict);
            return this;
        }
    }
}
