/*
 * Holds the storage system's encryption keys in three lists, CEK, DEK and KEK, plus where the keys
 * are generated. All lists start empty. Only the DEK list has a setter, so the CEK and KEK lists
 * can change only through the lists their getters return. clone copies the three lists and the
 * generation info deeply, so a copy shares no key objects or lists with its source.
 */
package lanvivan.sn2.model.data.system.manager;

import java.util.ArrayList;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyGenerationInfo;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfo;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfoDEK;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfoKEK;
import lanvivan.sn2.model.data.util.SJmoDataUtility;

/**
 * <p>
 * Title: SJmoEncryptionKeyInfoMgr<br>
 * <p>
 * Description: SAN2 MODEL encryption keys of the storage system by kind (CEK, DEK, KEK) and
 * where they are generated.<br>
 */
public class SJmoEncryptionKeyInfoMgr extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = 7093844195630052316L;

	/**
	 * CEK entries use the base key type, which carries only the key number. The DEK and KEK lists
	 * use subtypes, and KEK adds the key kind and UUID.
	 */
	private ArrayList<SJmoEncryptionKeyInfo> alEncryptionKeyInfoCEK = new ArrayList<SJmoEncryptionKeyInfo>();

	private ArrayList<SJmoEncryptionKeyInfoDEK> alEncryptionKeyInfoDEK = new ArrayList<SJmoEncryptionKeyInfoDEK>();

	private ArrayList<SJmoEncryptionKeyInfoKEK> alEncryptionKeyInfoKEK = new ArrayList<SJmoEncryptionKeyInfoKEK>();

	/**
	 * The default generation info holds 0.
	 */
	private SJmoEncryptionKeyGenerationInfo generationInfo = new SJmoEncryptionKeyGenerationInfo();

	public SJmoEncryptionKeyInfoMgr() {
		super();
	}

	/**
	 * @param generationInfo where the keys are generated
	 */
	public SJmoEncryptionKeyInfoMgr(SJmoEncryptionKeyGenerationInfo generationInfo) {
		this();
		// Stores the given object by reference; a null here makes a later clone throw
		// NullPointerException at generationInfo.clone().
		this.generationInfo = generationInfo;
	}

	public ArrayList<SJmoEncryptionKeyInfo> getAlEncryptionKeyInfoCEK() {
		return alEncryptionKeyInfoCEK;
	}

	public ArrayList<SJmoEncryptionKeyInfoDEK> getAlEncryptionKeyInfoDEK() {
		return alEncryptionKeyInfoDEK;
	}

	public void setAlEncryptionKeyInfoDEK(ArrayList<SJmoEncryptionKeyInfoDEK> alEncryptionKeyInfoDEK) {
		this.alEncryptionKeyInfoDEK = alEncryptionKeyInfoDEK;
	}

	public ArrayList<SJmoEncryptionKeyInfoKEK> getAlEncryptionKeyInfoKEK() {
		return alEncryptionKeyInfoKEK;
	}

	public SJmoEncryptionKeyGenerationInfo getGenerationInfo() {
		return generationInfo;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		SJmoEncryptionKeyInfoMgr retObj = (SJmoEncryptionKeyInfoMgr) super.clone();
		retObj.alEncryptionKeyInfoCEK = SJmoDataUtility.alDeepCopy(alEncryptionKeyInfoCEK);
		retObj.alEncryptionKeyInfoDEK = SJmoDataUtility.alDeepCopy(alEncryptionKeyInfoDEK);
		retObj.alEncryptionKeyInfoKEK = SJmoDataUtility.alDeepCopy(alEncryptionKeyInfoKEK);
		// Cloned as well, since super.clone would leave both managers pointing at the same
		// generation info instance.
		retObj.generationInfo = (SJmoEncryptionKeyGenerationInfo) generationInfo.clone();
		return retObj;
	}
}
