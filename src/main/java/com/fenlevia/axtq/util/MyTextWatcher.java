package com.fenlevia.axtq.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Trims input longer than limit back to limit characters and reports every change to the optional
 * listener first.
 */
public class MyTextWatcher implements TextWatcher {
    private int limit;
    private EditText text;
    private Context context;
    private OnTextChangedListener mOnTextChangedListener;

    public MyTextWatcher(EditText text, int limit, Context context, OnTextChangedListener onTextChangedListener){
        this.limit = limit;
        this.text = text;
        this.context=context;
        this.mOnTextChangedListener=onTextChangedListener;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    int before_length;
    /**
     * Start offset of the latest change, taken from onTextChanged.
     */
    int cursor = 0;
    /**
     * Number of characters the latest change inserted, taken from onTextChanged.
     */
    int inserted = 0;

    @Override
    public void beforeTextChanged(CharSequence charSequence,int start,int After,int count){
        before_length = charSequence.length();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        cursor = start;
        inserted = count;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if(mOnTextChangedListener!=null){
            mOnTextChangedListener.textChanged(editable);
        }
        int total_length=editable.length();
        if (total_length>limit){
            // Example: 8 characters, limit 10, 5 pasted at cursor 3 gives total 13, add_count 5,
            // over 3, position 5. Characters 5 to 8 are removed and 2 of the pasted ones stay.
            int add_count = inserted;
            int over_lanth = total_length-limit;
            // keep only the part of the newly added text that still fits; when the text was over
            // the limit already, the whole insertion goes and the setText below trims the rest
            int position = Math.max(add_count-over_lanth+cursor, cursor);
            text.setText(editable.delete(position,cursor+add_count).toString());
            // The cursor goes to the end of the kept insertion.
            text.setSelection(position);
        }
    }

    public interface OnTextChangedListener{
        void textChanged(Editable editable);
    }
}
