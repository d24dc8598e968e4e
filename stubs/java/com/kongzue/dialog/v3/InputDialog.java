package com.kongzue.dialog.v3;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;

// Stand-in for the Kongzue DialogV3 library (not served): a message dialog with an input field handed to the OK listener.
public class InputDialog extends MessageDialog {
    private final EditText input;
    private OnInputDialogButtonClickListener inputListener;

    private InputDialog(AppCompatActivity context, String title, String message) {
        super(context, title, message);
        input = new EditText(context);
        box.addView(input);
    }

    public static InputDialog show(AppCompatActivity context, String title, String message, String okButton, String cancelButton) {
        InputDialog dialog = new InputDialog(context, title, message);
        dialog.showWithButtons(okButton, cancelButton);
        return dialog;
    }

    public InputDialog setInputText(String text) {
        input.setText(text);
        return this;
    }

    public InputDialog setOnOkButtonClickListener(OnInputDialogButtonClickListener listener) {
        inputListener = listener;
        return this;
    }

    @Override
    protected boolean onOk(View v) {
        return inputListener != null && inputListener.onClick(this, v, input.getText().toString());
    }
}
