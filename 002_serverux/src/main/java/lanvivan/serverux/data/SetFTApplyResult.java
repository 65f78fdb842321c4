package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Result of a spreadsheet apply; a nonzero nFlag means FileData holds the errors found.
 */
public class SetFTApplyResult implements Serializable {
	public int nFlag;
	public int nKind;
	public FTFileData FileData;
}
