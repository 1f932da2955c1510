package com.cymeto.lwp.nexusfree;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

/**
 * A "more apps" row; PrefsActivity sets its title, icon, summary and click.
 */
public class IconPreferenceScreen extends Preference {

	public IconPreferenceScreen(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
