package com.cymeto.lwp.nexusfree;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;

/**
 * Shows the full-version offer. OK stores true under its key, which PrefsActivity turns into the
 * store page; Cancel stores nothing.
 */
public class LinkDialogPreference extends DialogPreference {

	public LinkDialogPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDialogMessage(R.string.buyFullDesciption);
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		super.onDialogClosed(positiveResult);
		if (positiveResult) persistBoolean(true);
	}
}
