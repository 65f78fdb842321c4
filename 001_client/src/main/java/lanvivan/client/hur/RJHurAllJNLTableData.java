package lanvivan.client.hur;

import java.util.ArrayList;
import java.util.Iterator;

import lanvivan.serverux.dataimpl.RJiHURget1JNLG;
import lanvivan.serverux.dataimpl.RJiHURgetJNLGrps;

/**
 * Table data of all journal groups: one RJHur1JNLTableData per group, found by the group's key
 * (LDKC in bits 16-23, group number in the low 9 bits).
 */
public class RJHurAllJNLTableData extends RJHurAbsTableData {

	private ArrayList arrayAll = new ArrayList();
	private int color = 0;

	public RJHurAllJNLTableData(int pp, RJiHURgetJNLGrps[] rmi){
		super(pp, rmi);
	}

	public static int makeKey(RJiHURget1JNLG jnl){
		return (jnl.ldkc << 16) + jnl.jnlGrpNumber;
	}

	public void createTableData() throws Exception{
		arrayAll.clear();
		RJiHURgetJNLGrps[] grps = (RJiHURgetJNLGrps[])getRMI();
		for(int i = 0; grps != null && i < grps.length; i++){
			for(Iterator ite = grps[i].jnlGroups.iterator(); ite.hasNext();){
				RJHur1JNLTableData data = new RJHur1JNLTableData(getPPKind(), (RJiHURget1JNLG)ite.next());
				data.createTableData();
				arrayAll.add(data);
			}
		}
	}

	/** The table data of the group with key jKey, or null. */
	public RJHur1JNLTableData get1JNLTableData(int jKey){
		for(Iterator ite = arrayAll.iterator(); ite.hasNext();){
			RJHur1JNLTableData data = (RJHur1JNLTableData)ite.next();
			if(makeKey(data.getRMI()) == jKey){
				return data;
			}
		}
		return null;
	}

	/** The rows (mirrors) of the groups with the keys given. */
	public int getRowCount(int[] jKeys){
		int count = 0;
		for(int i = 0; i < jKeys.length; i++){
			RJHur1JNLTableData data = get1JNLTableData(jKeys[i]);
			if(data != null){
				count += data.getRowCount();
			}
		}
		return count;
	}

	/** The keys of all groups, in the order of the server's lists. */
	public int[] getAllKeys(){
		int[] keys = new int[arrayAll.size()];
		for(int i = 0; i < keys.length; i++){
			keys[i] = makeKey(((RJHur1JNLTableData)arrayAll.get(i)).getRMI());
		}
		return keys;
	}

	public void toBlack(){
		toColor(0);
	}

	public void toColor(int color){
		this.color = color;
		for(Iterator ite = arrayAll.iterator(); ite.hasNext();){
			((RJHur1JNLTableData)ite.next()).toColor(color);
		}
	}

	public void toBlue(RJHurAbsPreset pr){
		toColor(1);
	}

	public int getColor(){
		return color;
	}
}
