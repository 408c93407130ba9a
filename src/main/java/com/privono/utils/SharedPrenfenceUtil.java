/*
 * Holds one Editor on the private exam_mobile preferences; removeValue only stages a removal, and
 * nothing is written until commit saves the staged changes synchronously.
 */
package com.privono.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 读写exam_mobile配置，修改在commit后保存。
 */
public class SharedPrenfenceUtil {

    private SharedPreferences.Editor editor;

    public SharedPrenfenceUtil(Context context) {
        editor = context.getSharedPreferences("exam_mobile", Context.MODE_PRIVATE).edit();
    }

    public void removeValue(String key) {
        editor.remove(key);
    }

    public void commit() {
        editor.commit();
    }
}
