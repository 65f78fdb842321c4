package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Text file passed whole between the client and the SVP, one array element per line.
 */
public class FTFileData implements Serializable {

	public String[] strData;

	public FTFileData(int iLineCount) {
		strData = new String[iLineCount];
	}
}
