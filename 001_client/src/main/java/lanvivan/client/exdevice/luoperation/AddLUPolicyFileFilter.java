package lanvivan.client.exdevice.luoperation;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Policy files (*.avp) of the policy editor's import and export.
 */
class AddLUPolicyFileFilter extends FileFilter {

	static final String EXTENSION = ".avp";

	public boolean accept(File file) {
		return file.isDirectory() || file.getName().toLowerCase().endsWith(EXTENSION);
	}

	public String getDescription() {
		return "*" + EXTENSION;
	}
}
