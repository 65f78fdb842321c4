/*
 * Holds the user's per-item choices for the LDEV edit apply step as serializable public flags,
 * each true by default and each paired with a getter and a setter.
 */
package lanvivan.sn2.controller.wizard.cvs.editldevs;

import java.io.Serializable;

public class SJctrEditLDEVsApplyParam implements Serializable{

	public boolean bLdevNameCheck = true;
	public boolean bThresholdCheck = true;
    public boolean bTierCheck = true;
    public boolean bTierLevelCheck = true;
    public boolean bRelPrioCheck = true;

    /**
     * Some accessor names differ from their field names: getFaAttri and setFaAttri use bFaCheck,
     * getNewPage and setNewPage use bNewPageCheck, getRelPrio and setRelPrio use bRelPrioCheck,
     * and getALUAMode and setALUAMode use bALUAModeCheck.
     */
    public boolean bNewPageCheck = true;

    public boolean bFaCheck = true;
    public boolean bALUAModeCheck = true;

	
	/**
	 * Because the fields are public, callers can also read or change them directly without these
	 * accessors.
	 */
	public boolean getLdevName(){
		return bLdevNameCheck;
	}
	
	public void setLdevName(boolean bLdevNameCheck){
		this.bLdevNameCheck = bLdevNameCheck;
	}
	
	public boolean getThreshold(){
		return bThresholdCheck;
	}
	
	public void setThreshold(boolean bThresholdCheck){
		this.bThresholdCheck = bThresholdCheck;
	}
	
    public boolean getTier(){
    	return bTierCheck;
    }
	
    public void setTier(boolean bTierCheck){
        this.bTierCheck = bTierCheck;
    }

    public boolean getTierLevel(){
        return bTierLevelCheck;
    }

    public void setTierLevel(boolean bTierLevelCheck){
        this.bTierLevelCheck = bTierLevelCheck;
    }

    public boolean getRelPrio(){
        return bRelPrioCheck;
    }

    public void setRelPrio(boolean bRelPrioCheck){
        this.bRelPrioCheck = bRelPrioCheck;
    }

    public boolean getFaAttri(){
        return bFaCheck;
    }

    public void setFaAttri(boolean bFaCheck){
        this.bFaCheck = bFaCheck;
    }

    public boolean getNewPage(){
        return bNewPageCheck;
    }

    public void setNewPage(boolean bNewPageCheck){
        this.bNewPageCheck = bNewPageCheck;
    }

    public boolean getALUAMode(){
        return bALUAModeCheck;
    }

    public void setALUAMode(boolean bALUAModeCheck){
        this.bALUAModeCheck = bALUAModeCheck;
    }
}
