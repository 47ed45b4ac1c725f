// Stand-in for TinyPinyin (com.github.promeg:tinypinyin), which the registry does not serve.
package com.github.promeg.pinyinhelper;

import java.util.Map;

/** A word list whose readings override the per-character ones (upper case, no tone, one per character). */
public interface PinyinDict {
    Map<String, String[]> mapping();
}
