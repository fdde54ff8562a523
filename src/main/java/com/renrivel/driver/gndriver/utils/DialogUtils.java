/*
 * Builds two input dialogs in code, without layout files, that write what the user typed back into
 * a caller's TextView when OK is pressed. One edits a single value, starting from the TextView's
 * current text. The other takes a start place and an end place and joins them with a hyphen.
 * Cancel closes either dialog and leaves the TextView as it was. The shared instance is created on
 * first request and keeps no state, so its methods can be called in any order.
 */
package com.renrivel.driver.gndriver.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DialogUtils {
    private static DialogUtils instance;

    public static DialogUtils getInstance() {
        if (instance == null) {
            instance = new DialogUtils();
        }
        return instance;
    }

    /**输入框，确定后填入textView**/
    public void showInPutDialog(Context context, final TextView textView) {
        final EditText editText = new EditText(context);
        // Pre-filling with the current text lets the user correct a value instead of retyping it.
        editText.setText(textView.getText());
        new AlertDialog.Builder(context)
                .setTitle("请输入")
                .setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Leading and trailing spaces are trimmed, so input made only of spaces
                        // leaves the TextView empty.
                        textView.setText(editText.getText().toString().trim());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**起点、终点两个输入框，确定后以 start-end 填入textView**/
    public void showCustomDialog(Context context, final TextView textView) {
        LinearLayout layout = new LinearLayout(context);
        // Vertical order puts start at child 0 and end at child 1; CertificationTest's fill types
        // its texts by child index, so this order decides which text lands in which field.
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText startEdt = new EditText(context);
        startEdt.setHint("起点");
        final EditText endEdt = new EditText(context);
        endEdt.setHint("终点");
        layout.addView(startEdt);
        layout.addView(endEdt);
        new AlertDialog.Builder(context)
                .setTitle("常跑线路")
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Start "武汉" and end "广州" give "武汉-广州"; with both fields empty the
                        // TextView gets just "-".
                        textView.setText(startEdt.getText().toString().trim() + "-" + endEdt.getText().toString().trim());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
