/*
 * Dialog click handler that ends the whole process with System.exit(0) when mustUpdate equals a
 * decoded flag string, and otherwise does nothing. mustUpdate must be non-null because equals is
 * called on it.
 */
package app.browser.util;

import android.content.DialogInterface;

import codec.Base64Text;

class ForceUpdateClickListener implements DialogInterface.OnClickListener {
	final VersionChecker versionChecker;
	final String mustUpdate;

	ForceUpdateClickListener(VersionChecker versionChecker, String mustUpdate) {
		this.versionChecker = versionChecker;
		this.mustUpdate = mustUpdate;
	}

	public void onClick(DialogInterface dialogInterface, int which) {
		if (this.mustUpdate.equals(Base64Text.decodeText("x5xjxIvDuWbEkXRydWXDuWbEke6fiMeWxI0="))) {
			System.exit(0);
		}

	}
}
