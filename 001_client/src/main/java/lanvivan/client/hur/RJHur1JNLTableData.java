/*
 * Wraps one journal record and turns its mirrors into mirror table rows that can be coloured as a
 * set or singly. createTableData fills mirTables, and the other methods read or colour those rows,
 * so it must run first.
 */
package lanvivan.client.hur;

import java.util.ArrayList;
import java.util.Iterator;

import lanvivan.serverux.dataimpl.RJiHURget1JNLG;
import lanvivan.serverux.dataimpl.RJiHURgetJNLG1Mirror;

public class RJHur1JNLTableData implements RJHurMacro {

	private RJiHURget1JNLG jnlRMI = null;
	private ArrayList mirTables;
	private int ppKind;

	public RJHur1JNLTableData(
		int ppKind,
		RJiHURget1JNLG jnlRMI){
			
			this.jnlRMI = jnlRMI;
			mirTables = new ArrayList();
			this.ppKind = ppKind;
	}
	
	public RJiHURget1JNLG getRMI(){
		return jnlRMI;
	}

	public void createTableData() throws Exception{

		Iterator it;

		try{
			// Entries are appended without clearing, so each call adds one row per mirror.
			it = jnlRMI.mirrors.iterator();			
			while(it.hasNext()){
				RJiHURgetJNLG1Mirror mirrorRMI = (RJiHURgetJNLG1Mirror)it.next();
				RJHurMirrorTableData mirTable = new RJHurMirrorTableData(mirrorRMI);
				mirTables.add(mirTable);
			}
			// A journal with no mirrors still gets one placeholder row, which keeps getRowCount at
			// 1 or more after a build.
			if(mirTables.size() <= 0){
				RJHurMirrorTableData mirTable = new RJHurMirrorTableData();
				mirTables.add(mirTable);
			}
		}catch(Exception ex){
			throw ex;
		}
	}

	public RJHurMirrorTableData getMirrorTableData(int rowIndex) throws Exception{

		try{
			// An index out of range throws IndexOutOfBoundsException, which is printed and passed
			// on.
			return (RJHurMirrorTableData)mirTables.get(rowIndex);
		}catch(Exception ex){
			ex.printStackTrace();
			throw ex;
		}
	}

	public void toColor(int color){

		Iterator it = mirTables.iterator();
		while(it.hasNext()){
			RJHurMirrorTableData mirTable = (RJHurMirrorTableData)it.next();
			mirTable.toColor(color);
		}
	}

	public void toColor(int color, int[] tables) throws Exception{

		try{
			// Each requested ID colours only the first mirror with that ID; IDs with no match are
			// skipped.
			for(int i=0; i<tables.length; i++){
				Iterator it = mirTables.iterator();
				while(it.hasNext()){
					RJHurMirrorTableData mirTable = (RJHurMirrorTableData)it.next();
					if(mirTable.getMirrorID() == tables[i]){
						mirTable.toColor(color);
						break;
					}
				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
			throw ex;
		}
	}

	public boolean toBlue(RJHurMirrorTableData mirTable) throws Exception{
		boolean isFound = false;
		try{
			Iterator it = mirTables.iterator();
			while(it.hasNext()){
				RJHurMirrorTableData target = (RJHurMirrorTableData)it.next();
		        // Matching is by reference, so an equal but separate row object is not found and
		        // the method returns false.
		        if(target == mirTable){
					target.toColor(1);
					isFound = true;
					break;
		        }
		    }
		}catch(Exception ex){
			ex.printStackTrace();
			throw ex;
		}
		return isFound;
	}

	public int getRowCount(){
		return mirTables.size();
	}
}
