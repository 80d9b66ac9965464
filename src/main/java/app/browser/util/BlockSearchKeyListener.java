/*
 * Dialog key listener that consumes only the search key, returning true for it and false for every
 * other key so normal handling continues.
 */
package app.browser.util;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BlockSearchKeyListener implements DialogInterface.OnKeyListener {
	final VersionChecker versionChecker;

	BlockSearchKeyListener(VersionChecker versionChecker) {
		this.versionChecker = versionChecker;
	}

	public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
		return keyCode == KeyEvent.KEYCODE_SEARCH;
	}
}
