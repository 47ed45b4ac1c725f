// Stand-in for TinyPinyin's Chinese city lexicon (com.github.promeg:tinypinyin-lexicons-android-cncity),
// which the registry does not serve. It holds only a few city names whose first characters'
// usual readings would be wrong.
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinDict;

import java.util.HashMap;
import java.util.Map;

public final class CnCityDict implements PinyinDict {
    private static CnCityDict instance;
    private final Map<String, String[]> words = new HashMap<>();

    private CnCityDict() {
        words.put("重庆", new String[]{"CHONG", "QING"});
        words.put("长沙", new String[]{"CHANG", "SHA"});
        words.put("长春", new String[]{"CHANG", "CHUN"});
        words.put("厦门", new String[]{"XIA", "MEN"});
        words.put("蚌埠", new String[]{"BENG", "BU"});
        words.put("六安", new String[]{"LU", "AN"});
    }

    /**
     * The context is ignored in this stub, whose few words are filled in by the constructor; the
     * library's lexicon reads its word list from the app's assets.
     */
    public static synchronized CnCityDict getInstance(Context context) {
        if (instance == null) instance = new CnCityDict();
        return instance;
    }

    @Override
    public Map<String, String[]> mapping() {
        return words;
    }
}
