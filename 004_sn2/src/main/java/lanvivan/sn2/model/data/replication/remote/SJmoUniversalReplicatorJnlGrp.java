/*
 * Holds a journal group as a value object. It has the group ID, LDKC, attribute, validity, site
 * and encryption codes, a list of journal volume LDEV indexes and a list of mirrors, all filled
 * through setters. Nothing here ties the mirrors or volumes to the group ID.
 */
package lanvivan.sn2.model.data.replication.remote;

import java.util.ArrayList;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Journal group: attribute, validity, site, encryption, journal volumes and mirrors.
 */
public class SJmoUniversalReplicatorJnlGrp extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	/**
	 * The int and short codes start at -1 until they are set.
	 */
	private int iJnlGroupId = -1;

	private short sLdkc = -1;

	private int attribute = -1;

	/**
	 * The field name is spelled validty, and that spelling is used in its getter and setter, which
	 * must be called by that name.
	 */
	private int validty = -1;

	private int isite = -1;

	private int iEncrypt = -1;

	/**
	 * Both lists start empty rather than null, so a group with no volumes or mirrors can still be
	 * looped over.
	 */
	private ArrayList<SJmoLdevIndex> jnlVols = new ArrayList<SJmoLdevIndex>();

	private ArrayList<SJmoUniversalReplicatorJnlGrpMirror> mirrors = new ArrayList<SJmoUniversalReplicatorJnlGrpMirror>();

	public SJmoUniversalReplicatorJnlGrp() {
		super();
	}

	public int getIJnlGroupId() {
		return iJnlGroupId;
	}

	public void setIJnlGroupId(int iJnlGroupId) {
		this.iJnlGroupId = iJnlGroupId;
	}

	public short getSLdkc() {
		return sLdkc;
	}

	public void setSLdkc(short sLdkc) {
		this.sLdkc = sLdkc;
	}

	public int getAttribute() {
		return attribute;
	}

	public void setAttribute(int attribute) {
		this.attribute = attribute;
	}

	public int getValidty() {
		return validty;
	}

	public void setValidty(int validty) {
		this.validty = validty;
	}

	public int getIsite() {
		return isite;
	}

	public void setIsite(int isite) {
		this.isite = isite;
	}

	public int getIEncrypt() {
		return iEncrypt;
	}

	public void setIEncrypt(int iEncrypt) {
		this.iEncrypt = iEncrypt;
	}

	public ArrayList<SJmoLdevIndex> getJnlVols() {
		return jnlVols;
	}

	/**
	 * The setters keep the caller's list reference and accept null.
	 */
	public void setJnlVols(ArrayList<SJmoLdevIndex> jnlVols) {
		this.jnlVols = jnlVols;
	}

	public ArrayList<SJmoUniversalReplicatorJnlGrpMirror> getMirrors() {
		return mirrors;
	}

	public void setMirrors(ArrayList<SJmoUniversalReplicatorJnlGrpMirror> mirrors) {
		this.mirrors = mirrors;
	}
}
