/*
 * Bundles the item list, switch listener, options provider and content resolver into one object
 * with final fields. The constructor only stores what it is given and checks nothing.
 */
package app.recordscreen.model;

import android.content.ContentResolver;

import app.recordscreen.ui.RecordSwitchListener;

import app.options.OptionsProvider;

import java.util.List;

import app.common.ContentHolder;

public final class RecordConfig {
	static {
		// Runs once, when the class is first loaded; the constructed object is not kept.
		new ContentHolder(13, null);
	}

	public final ContentResolver resolver;
	public final OptionsProvider options;
	public final RecordSwitchListener switchListener;
	public final List items;


	public RecordConfig(List list, RecordSwitchListener recordSwitchListener, OptionsProvider optionsProvider, ContentResolver contentResolver) {
		this.switchListener = recordSwitchListener;
		this.options = optionsProvider;
		this.resolver = contentResolver;
		this.items = list;
	}
}
