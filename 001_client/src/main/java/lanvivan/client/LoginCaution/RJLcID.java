/*
 * Registers the login caution tab under its resource key and names RJLcTabPanel as the panel to
 * build. It decides visibility and write access from the vendor id, the installed utility and
 * start parameters.
 */
package lanvivan.client.LoginCaution;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataControl;

public class RJLcID extends RJcTabID {

	static Class tabPanelClass;

	public RJLcID() {
		super("Security/LoginCautionTab");
		// The panel class is loaded by name only once and cached in the static field for later
		// instances.
		panelName = (tabPanelClass == null
				? (tabPanelClass = loadClass("lanvivan.client.LoginCaution.RJLcTabPanel"))
				: tabPanelClass).getName();
        setTabOptionParams(0, 64);
	} 
    
    public boolean isVisible(){
    	// Starts from the base result and can only turn it off: vendor id 1 or no installed Java
    	// utility hides the tab.
    	boolean vis = super.isVisible();
		int vendor_id = this.getVendorID();
        RJDataControl dc = RJDataControl.getDataControl();
        int rsdjavaua_int = dc.getStartParamClass().getRSDJAVAUA_int();
        int cryptflag_int = dc.getStartParamClass().getCryptFlag_int();
        // ベンダIDが1の場合はタブを表示しない
		if(vendor_id == 1){
			vis = false;
		}
    	if(!isInstalledJavaUtility()) vis = false;
		return vis;
    }

	public boolean isEnabled() {
		return isVisible();
	}

    public boolean hasWritePermission() {
        boolean permission = super.hasWritePermission();
        
        int vendor_id = this.getVendorID();
        RJDataControl dc = RJDataControl.getDataControl();
        int cryptflag_int = dc.getStartParamClass().getCryptFlag_int();
        int rsdjavaua_int = dc.getStartParamClass().getRSDJAVAUA_int();
        // For vendor id 10 with crypt flag 4 the inherited permission is overridden, granted only
        // when the RSDJAVAUA value is also 4; other cases keep the base result.
        if(vendor_id == 10 && cryptflag_int==4){
        	permission = false;
			if(rsdjavaua_int==4){
	            permission = true;
			}
        }
        return permission;
    }

	static Class loadClass(String zcn) {
		try {
			return Class.forName(zcn);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}
