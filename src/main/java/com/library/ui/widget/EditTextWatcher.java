/*
 * Pushes the whole text of an edit field into an RxJava PublishSubject after each change.
 * Subscribers receive only the changes made after they subscribe.
 */
package com.library.ui.widget;

import android.text.Editable;

import com.library.common.utils.TextWatcherListener;

import io.reactivex.subjects.PublishSubject;

/**
 * 把输入框每次改动后的文字发给 subject
 */
public class EditTextWatcher extends TextWatcherListener {

    private final PublishSubject<String> mPublishSubject;

    public EditTextWatcher(PublishSubject<String> publishSubject) {
        this.mPublishSubject = publishSubject;
    }

    @Override
    public void afterTextChanged(Editable s) {
        mPublishSubject.onNext(s.toString());
    }
}
