package lanvivan.sn2.controller.com;

import java.util.ArrayList;

/**
 * Takes the files the user uploaded.
 */
public interface SJctrFileUploadInterface {
	public void fileUpload(ArrayList<String> fileList);
}
