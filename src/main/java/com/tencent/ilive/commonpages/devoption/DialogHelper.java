/*
 * Shows a plain AlertDialog holding one EditText, prefilled with the given text, and a single
 * positive button.
 */
package com.tencent.ilive.commonpages.devoption;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

/** The developer page's dialogs. */
public class DialogHelper {

    public interface DlgListener {
        void result(String content);
    }

    /** A dialog with one edit line holding text; its button hands the edited text to listener. */
    public static void showEditDialog(Context context, String title, String btnText, String text,
                                      final DlgListener listener) {
        final EditText editText = new EditText(context);
        editText.setText(text);
        // Built and shown at once and nothing is returned, so the caller cannot dismiss it later.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton(btnText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // listener must be non-null; it gets the text as edited when the button is
                        // pressed. Closing the dialog any other way, such as with back, reports
                        // nothing.
                        listener.result(editText.getText().toString());
                    }
                })
                .show();
    }
}
