package org.lorvotec.mall.observer;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher with empty callbacks, so callers override only the ones they need.
 */
public class EmptyTextWatcher implements TextWatcher {

    /**
     * Left empty on purpose; a subclass ignores every text event it does not override.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
