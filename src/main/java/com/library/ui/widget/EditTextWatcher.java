package com.library.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

import io.reactivex.subjects.PublishSubject;

/**
 * 把输入框每次改动后的文字发给 subject
 */
public class EditTextWatcher implements TextWatcher {

    private final PublishSubject<String> mPublishSubject;

    public EditTextWatcher(PublishSubject<String> publishSubject) {
        this.mPublishSubject = publishSubject;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        mPublishSubject.onNext(s.toString());
    }
}
