package lanvivan.sn2.model.data.group;

import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * <p>
 * Title: SJmoPoolTieringPolicy<br>
 * <p>
 * Description: SAN2 MODEL tiering policy: its name and the highest and lowest share (%) of tier
 * 1 and of tier 3.<br>
 */
public class SJmoPoolTieringPolicy extends SJmoPoolTieringPolicyIndex implements SJmoData_IF {

	private static final long serialVersionUID = 8630475208315926274L;

	private String strPolicyName = "";

	private short sT1Max = -1;

	private short sT1Min = -1;

	private short sT3Max = -1;

	private short sT3Min = -1;

	public SJmoPoolTieringPolicy() {
		super();
	}

	public String getStrPolicyName() {
		return strPolicyName;
	}

	public void setStrPolicyName(String strPolicyName) {
		this.strPolicyName = strPolicyName;
	}

	public short getST1Max() {
		return sT1Max;
	}

	public void setST1Max(short sT1Max) {
		this.sT1Max = sT1Max;
	}

	public short getST1Min() {
		return sT1Min;
	}

	public void setST1Min(short sT1Min) {
		this.sT1Min = sT1Min;
	}

	public short getST3Max() {
		return sT3Max;
	}

	public void setST3Max(short sT3Max) {
		this.sT3Max = sT3Max;
	}

	public short getST3Min() {
		return sT3Min;
	}

	public void setST3Min(short sT3Min) {
		this.sT3Min = sT3Min;
	}
}
