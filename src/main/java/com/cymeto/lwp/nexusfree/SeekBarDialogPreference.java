package com.cymeto.lwp.nexusfree;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A dialog row with a seek bar from min to android:max. OK stores the value as an int, the type
 * the wallpaper and Pengaturan read these keys with.
 */
public class SeekBarDialogPreference extends DialogPreference {
	private int min, max, defaultValue;
	private SeekBar seekBar;

	public SeekBarDialogPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SeekBarDialogPreference);
		max = a.getInt(R.styleable.SeekBarDialogPreference_android_max, 100);
		min = a.getInt(R.styleable.SeekBarDialogPreference_min, 0);
		a.recycle();
		setDialogLayoutResource(R.layout.preference_seek_bar_dialog);
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		return a.getInt(index, min);
	}

	@Override
	protected void onSetInitialValue(boolean restorePersistedValue, Object pDefaultValue) {
		if (pDefaultValue != null) defaultValue = (Integer) pDefaultValue;
		if (!restorePersistedValue) persistInt(defaultValue);
	}

	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);
		((TextView) view.findViewById(R.id.text_dialog_message)).setText(getDialogMessage());
		seekBar = (SeekBar) view.findViewById(R.id.seek_bar);
		seekBar.setMax(max - min);
		seekBar.setProgress(getValue() - min);
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		super.onDialogClosed(positiveResult);
		int value = seekBar.getProgress() + min;
		if (positiveResult && callChangeListener(value)) persistInt(value);
	}

	/**
	 * The stored value, or android:defaultValue while nothing is stored.
	 */
	public int getValue() {
		return getPersistedInt(defaultValue);
	}
}
