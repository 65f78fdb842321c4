package lanvivan.client.ppkey;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File filter of the license key file chooser: folders and files.
 */
public class RJPPKeyLicenseFileFilter extends FileFilter {

	public boolean accept(File f) {
		return f.isDirectory() || f.isFile();
	}

	public String getDescription() {
		return "License Key File";
	}
}
