package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

/**
 * Number of the S-VOLs the P-VOL candidate of a row (SJctrPairLUPathTableKeyInfo) has.
 */
public class SJctrCreatePairNumOfSVolColumnFromPairLUPathTableKeyInfo extends SJctrNumOfSVolColumnFromPairLUPathTableKeyInfo {

	public SJctrCreatePairNumOfSVolColumnFromPairLUPathTableKeyInfo(String key) {
		super(key);
	}
}
