/*
 * Picks a shredding result file from the folder "shred" and saves it for download. The names are
 * sorted, and downType counts back from the last one, so 0 takes the last name and 1 the one
 * before it. getDefaultFileNameList then reports the name picked by the most recent successful
 * fileDownload.
 */
package lanvivan.sn2.controller.wizard.cvs.shredldev;

import java.util.ArrayList;
import java.util.Arrays;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.controller.com.SJctrFileDownloadInterface;
import lanvivan.sn2.controller.com.SJctrLogUty;

/**
 * Download of a shredding result file kept in the folder "shred": the newest (type 0) or the one
 * before it (type 1).
 */
public class SJctrShredDownloadIF implements SJctrFileDownloadInterface {

	public static final String SHRED_DIR = "shred";

	private int downType = 0;
	private String fileName = null;

	public void setDownType(int downType) {
		this.downType = downType;
	}

	@Override
	public ArrayList<String> fileDownload() {
		ArrayList<String> ret = new ArrayList<String>();
		try {
			String[] files = SJcFileUty.getFileList(SHRED_DIR);
			// With too few files, e.g. one file and downType 1, an empty list is returned and
			// fileName keeps its earlier value.
			if (files == null || files.length <= downType) {
				return ret;
			}
			// Names are ordered as plain Strings, character by character.
			Arrays.sort(files);
			fileName = files[files.length - 1 - downType];
			ret.add(SJcFileUty.saveDownloadFile(SHRED_DIR, fileName));
		} catch (SJcException e) {
			SJctrLogUty.warn(getClass().getSimpleName(), "fileDownload", "no shredding result", e);
		}
		return ret;
	}

	@Override
	public ArrayList<String> getDefaultFileNameList() {
		ArrayList<String> ret = new ArrayList<String>();
		// Before any file has been picked, the default name is an empty string.
		ret.add((fileName == null) ? "" : fileName);
		return ret;
	}
}
