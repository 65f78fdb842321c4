package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One tiering policy: the highest and lowest share (%) of tier 1 and of tier 3, and the error of
 * setting it (0: set).
 */
public class POOLsetTieringPolicy implements Serializable {

	public short sPolicyId;
	public short sT1Max;
	public short sT1Min;
	public short sT3Max;
	public short sT3Min;
	public long lErrorCode;

	public POOLsetTieringPolicy() {
	}

	public short getSPolicyId() {
		return sPolicyId;
	}

	public void setSPolicyId(short sPolicyId) {
		this.sPolicyId = sPolicyId;
	}

	public void setST1Max(short sT1Max) {
		this.sT1Max = sT1Max;
	}

	public void setST1Min(short sT1Min) {
		this.sT1Min = sT1Min;
	}

	public void setST3Max(short sT3Max) {
		this.sT3Max = sT3Max;
	}

	public void setST3Min(short sT3Min) {
		this.sT3Min = sT3Min;
	}

	public long getLErrorCode() {
		return lErrorCode;
	}
}
