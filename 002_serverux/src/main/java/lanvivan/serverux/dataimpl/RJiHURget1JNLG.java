/*
 * Holds one journal group as public fields. Both lists start empty, and their getters return the
 * live lists, so callers add volumes and mirrors to the group directly.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One journal group: its options, its journal volumes (LDEV numbers as Integer) and its mirrors
 * (RJiHURgetJNLG1Mirror).
 */
public class RJiHURget1JNLG implements Serializable {

	public int ldkc;
	public int jnlGrpNumber;
	public int attribute;
	public int validity;
	public int iSite;
	public int multi;
	public int owner;
	public int timerKind;
	public int share;
	public int extent;
	public int dataOverflowWatch;
	public int ioDelay;
	public int actionMode;
	public String dataVolEmu;
	public int hdevCount;
	public long hdevCapacity;
	public int ucPathInfoforTC;
	public int rcmdDevforTC;
	/**
	 * These are raw ArrayLists, so elements are not type-checked on add; a cast on read fails if
	 * an element of another type was added.
	 */
	public ArrayList jnlVols = new ArrayList();
	public ArrayList mirrors = new ArrayList();

	public RJiHURget1JNLG() {
	}

	public int getJnlGrpNumber() {
		return jnlGrpNumber;
	}

	public ArrayList getJnlVols() {
		return jnlVols;
	}

	public ArrayList getMirrors() {
		return mirrors;
	}
}
