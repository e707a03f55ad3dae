/*
 * Converts a name to uppercase, toneless pinyin one character at a time, using one static output
 * format set up once in the static block. Characters with no pinyin reading are kept as their
 * uppercase form. A leading # is added whenever the result does not start with A to Z, which
 * matches the # entry in QuickIndexView's letters.
 */
package com.fennotra.wx.add.tools;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（大写，无声调）；不以字母开头的名称以 # 开头
 */
public class PinYinUtil {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static String getPinYin(String name) {
        StringBuilder sb = new StringBuilder();
        if (name != null) {
            for (char c : name.trim().toCharArray()) {
                String[] py = null;
                try {
                    py = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
                // For a character with several readings only the first is used; a character with
                // no reading, such as "a", becomes "A".
                sb.append(py != null && py.length > 0 ? py[0] : String.valueOf(c).toUpperCase());
            }
        }
        // Null or empty input gives "#"; "3D" starts with '3', which fails the A–Z test, so it
        // becomes "#3D".
        if (sb.length() == 0 || sb.charAt(0) < 'A' || sb.charAt(0) > 'Z') {
            sb.insert(0, '#');
        }
        return sb.toString();
    }
}
