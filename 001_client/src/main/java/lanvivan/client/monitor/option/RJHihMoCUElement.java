package lanvivan.client.monitor.option;

import java.awt.Color;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcElementForm;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.monitor.com.RJHihDef;

/**
 *  CU cell of the monitoring option table.
 */
public class RJHihMoCUElement extends RJcElement implements RJHihDef {

	private int ldkc;
	private int cu;

	private boolean targetInit = false;
	private boolean target = false;
	private boolean selectCU = false;
	private boolean selectPG = false;
	private boolean enabled = false;
	private boolean existNum = true;

	/**
	 * Constructor
	 * @param ldkc LDKC number
	 * @param cu CU number (0xff means no CU)
	 */
	public RJHihMoCUElement(int ldkc, int cu) {
		super("");
		this.ldkc = ldkc;
		this.cu = cu;
		// A CU number of 0xff can never be selected and is drawn dark gray.
		if (cu == 0xff) existNum = false;
	}
	
	
	public int getLDKC(){
		return ldkc;
	}
	
	
	public int getCU(){
		return cu;
	}


	/**
	 * Sets the initial target state.
	 * @param target initial target state
	 */
	public void initDetail(boolean target) {
		this.target = target;
		this.targetInit = target;
	}
	
	
	/**
	 * @param target new target state
	 */
	public void setTarget(boolean target) {
		this.target = target;
	}
	
	
	/**
	 * @return current target state
	 */
	public boolean isTarget() {
		return target;
	}
	
	
	/**
	 * @return true if selected through the CU table or a parity group
	 */
	public boolean isSelect() {
		return selectCU || selectPG;
	}
	
	
	/**
	 * @return true if selected through the CU table
	 */
	public boolean isSelectCU() {
		return selectCU;
	}
	
	
	/**
	 * @return true if selected through a parity group
	 */
	public boolean isSelectPG() {
		return selectPG;
	}
	
	
	/**
	 * Clears both selections.
	 */
	public void clearSelect() {
		this.selectCU = selectPG = false;
	}
	

	/**
	 * Sets the CU table selection; ignored for a non-existing CU number.
	 * @param sel	selection state
	 */
	public void setSelectCU(boolean sel) {
		// Cells without a CU number ignore selection, so selection loops need not check for them.
		if (existNum) selectCU = sel;
	}
	
	
	/**
	 * Sets the parity group selection; ignored for a non-existing CU number.
	 * @param sel	selection state
	 */
	public void setSelectPG(boolean sel) {
		if (existNum) selectPG = sel;
	}


	/**
	 * @return	true if the target state differs from the initial one
	 */
	protected boolean isModify() {
		return this.targetInit != this.target;
	}
	
	public void setEnabled(boolean bool) {
		this.enabled = bool;
	}
	protected boolean isEnabled() {
		return this.enabled;
	}
	
	protected boolean isExisted() {
		return this.existNum;
	}

	/**
	 * @return background color for the cell state, or null for the default
	 */
	public Color getBackground() {
		Color bc = null;
		// Later checks override earlier ones: a missing CU shows dark gray even when selected, and
		// selection wins over disabled.
		if (! isEnabled()) bc = Color.WHITE;
		if (isSelect()) bc = Color.black;
		if (! isExisted()) bc = Color.DARK_GRAY;
		return bc;
	}
	
	

	public RJcElementForm getElementForm() {
		if (formItem == null) {
			formItem = new RJHihMoElementForm(this);
		}
		return formItem;
	}


	/**
	 *  Text shown in the CU cell.
	 */
	public String getName() {
		String ttl = "";
		// Both true shows the target text, target only shows "N", neither shows "-", and a
		// released initial target shows the release text.
		if (target && enabled) {
			ttl = RJcGuide.text("MonitoringOption/MonitoringTarget");
		} else if (target && !enabled) {
			ttl = "N";
		} else if (!target && !enabled) {
			ttl = "-";
		} else if (targetInit) {
			ttl = RJcGuide.text("MonitoringOption/MonitoringRelease");
		}
		return ttl;
	}
	
	
	/**
	 * Orders by LDKC, then by CU.
	 */
	public int compareTo(Object obj) {
		int cmpMl = 0;
		
		if (obj instanceof RJHihMoCUElement) {
			// Subtraction suits the small LDKC and CU numbers used here.
			cmpMl = this.ldkc - ((RJHihMoCUElement)obj).getLDKC();
			if (cmpMl == 0) {
				cmpMl = this.cu - ((RJHihMoCUElement)obj).getCU();
			}
		}
		return cmpMl;
	}
	
	
	public boolean equals(Object obj) {
		if (obj instanceof RJHihMoCUElement
			&& this.ldkc == ((RJHihMoCUElement)obj).getLDKC()
			&& this.cu == ((RJHihMoCUElement)obj).getCU())
			return true;
		return false;
	}
	
	
	public int hashCode() {
		// Distinct for CU numbers below 256, since the CU takes the low 8 bits.
		return ldkc << 8 | cu;
	}

	public String toString() {
		return getName();
	}
	public boolean isTargetInit() {
		return this.targetInit;
	}
}
