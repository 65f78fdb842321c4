/*
 * Holds one journal-group entry as a leaf row under a serial-number table. It builds no rows of
 * its own and keeps only a colour flag. The flag turns 1 when the whole parent is marked, or in
 * toBlueByDelete when a preset entry matches this entry.
 */
package lanvivan.client.hur;

import java.util.ArrayList;
import java.util.Iterator;

import lanvivan.serverux.dataimpl.HURget1JNLGinECTG;

public class RJHur1JNLGinExCtgTableData extends RJHurAbsTableData {

	private HURget1JNLGinECTG rmi1JNLG = null;
	private RJHur1SNinExCtgTableData snTable = null;
	private int myColor = 0;
	
	public RJHur1JNLGinExCtgTableData(int ppKind, HURget1JNLGinECTG rmi1JNLG){
		super(ppKind, rmi1JNLG);
		this.rmi1JNLG = rmi1JNLG;
	}

	public void createTableData()throws Exception{
	}
	
	public void toBlack(){
		myColor = 0;
	}

	public void toColor(int color){
		myColor = color;
	}

	public void toBlue(ArrayList events){
	}
	
	public void toBlue(RJHurAbsPreset preset){
		myColor = 1;
	}
	
	public void toBlueByDelete(RJHurAbsPreset preset){
		try{
			Iterator it = preset.getPreset().iterator();
			while(it.hasNext()){
				RJHurPresetEditJNLGinExCtgData data = (RJHurPresetEditJNLGinExCtgData)it.next();
				// All four of serial number, model ID, jnlg and ldkc must match. The flag only
				// ever rises to 1 here, and an exception such as a null sn is printed and leaves
				// the flag unchanged.
				if(rmi1JNLG.sn.equals(data.dkcSN) && rmi1JNLG.modelID == data.ctrlID && rmi1JNLG.jnlg == data.jnlGrp && rmi1JNLG.ldkc == data.subLdkc){
					myColor = 1;
					return;
				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	public int getColor(){
		return myColor;
	}

	public int getJNLGrp(){
		return rmi1JNLG.jnlg;
	}

	public int getMirror(){
		return rmi1JNLG.mirrorID;
	}
	
	public int getAttr(){
		return rmi1JNLG.attribute;
	}
	
	public int getStatus(){
		return rmi1JNLG.status;
	}
	
	public int getLdkc(){
		return rmi1JNLG.ldkc;
	}
	
	public void setParent(RJHur1SNinExCtgTableData snTable){
		this.snTable = snTable;
	}

	public RJHur1SNinExCtgTableData getParent(){
		return snTable;
	}
}
