/*
 * Carries a client's request inputs for the converters, such as backup data, identifiers, split
 * settings, header contents and revocation entries. Most members are plain stored values. Eleven
 * setters for attribute values also record the attribute's name in attrNeedsMap, and getAttrNeeds
 * later reports whether that setter was ever called. ConverterRevoke reads only getRevocationList
 * and getRequestHeaderContents, and it writes a batch count into the header contents it gets back.
 * No setter here checks or copies its argument.
 */
package lanvivan.sn2.kms.kmip.client.info;

import java.util.ArrayList;
import java.util.HashMap;

import lanvivan.sn2.kms.kmip.client.info.common.CryptographicParameters;
import lanvivan.sn2.kms.kmip.client.info.common.Name;
import lanvivan.sn2.kms.kmip.client.info.common.ProtocolVersion;
import lanvivan.sn2.kms.kmip.client.info.common.RequestHeaderContents;
import lanvivan.sn2.kms.kmip.client.info.common.Revocation;

/**
 * Input Information
 * 
 */
public class InputInfo {

	private String backupData;
	private int backupDataSize;
	private String sortOfData;
	private int keyMaterialFormatID;
	private String productID;
	private String backupDate;
	private String backupTaskName;
	private String backupComment;
	private int hashAlgrithm;
	private String hash;
	private String uniqueIdentifier;
	private String info;
	private ArrayList<String> locatedUniqueIdentifierList;
	private int requiredKeyNum;
	private String addAttributeDate;
	/**
	 * Starts false until setSplitFlag is called; splitNum and splitID default to 0.
	 */
	private boolean splitFlag = false;
	private int splitNum;
	private int splitID;
	private ArrayList<String> registeredAttributesList;
	/**
	 * ConverterRevoke sets the batch count on this object, so after a revoke request is built it
	 * holds the size of the revocation list.
	 */
	private RequestHeaderContents requestHeaderContents;

	// get/add/member/modify/delete attribute
	private long usageLimitCount;
	private long activationDate;
	private long compromiseDate;
	private long compromiseOccurrenceDate;
	private CryptographicParameters cryptographicParameters;
	private int cryptographicUsageMask;
	private long deactivationDate;
	private String leaseTime;
	private ArrayList<Name> nameList;
	private long processStartDate;
	private long protectStopDate;
	private ArrayList<ProtocolVersion> protocolVersionList;
	private ArrayList<Integer> queryTargetList;
	private int revocationReason;
	private int state;
	/**
	 * ConverterRevoke requires this list to be non-null and non-empty, and it builds one batch
	 * item per entry in list order.
	 */
	private ArrayList<Revocation> revocationList;
	/**
	 * Keys are the exact attribute names the setters write, and each value is true. Nothing here
	 * removes a key, so once marked, an attribute stays marked for the life of this object.
	 */
	private HashMap<String, Boolean> attrNeedsMap = new HashMap<String, Boolean>();

	public String getBackupData() {
		return this.backupData;
	}
	
	public void setBackupData(String backupData) {
		this.backupData = backupData;
	}
	
	public int getBackupDataSize() {
		return this.backupDataSize;
	}
	
	public void setBackupDataSize(int backupDataSize) {
		this.backupDataSize = backupDataSize;
	}
	
	public String getSortOfData() {
		return this.sortOfData;
	}
	
	public void setSortOfData(String sortOfData) {
		this.sortOfData = sortOfData;
	}
	
	public int getKeyMaterialFormatID() {
		return this.keyMaterialFormatID;
	}
	
	public void setKeyMaterialFormatID(int keyMaterialFormatID) {
		this.keyMaterialFormatID = keyMaterialFormatID;
	}
	
	public String getProductID() {
		return this.productID;
	}
	
	public void setProductID(String productID) {
		this.productID = productID;
	}
	
	public String getBackupDate() {
		return this.backupDate;
	}
	
	public void setBackupDate(String backupDate) {
		this.backupDate = backupDate;
	}
	
	public String getBackupTaskName() {
		return this.backupTaskName;
	}
	
	public void setBackupTaskName(String backupTaskName) {
		this.backupTaskName = backupTaskName;		
	}
	
	public String getBackupComment() {
		return this.backupComment;
	}

	public void setBackupComment(String backupComment) {
		this.backupComment = backupComment;
	}
	
	public int getHashAlgrithm() {
		return this.hashAlgrithm;
	}
	
	public void setHashAlgrithm(int hashAlgrithm) {
		this.hashAlgrithm = hashAlgrithm;
	}
	
	public String getHash() {
		return this.hash;
	}
	
	public void setHash(String hash) {
		this.hash = hash;
	}
	
	public String getUniqueIdentifier() {
		return this.uniqueIdentifier;
	}
	
	/**
	 * Writes the same field as setUniqueIdentifier below; the two have the same effect.
	 */
	public void setUniqueIndetifier(String uniqueIdentifier) {
		this.uniqueIdentifier = uniqueIdentifier;
	}
	
	public String getInfo() {
		return this.info;
	}
	
	public void setInfo(String info) {
		this.info = info;
	}
	
	/**
	 * Returns the stored list itself, so changes a caller makes through it are seen by later
	 * readers of this object.
	 */
	public ArrayList<String> getLocatedUniqueIdentifierList() {
		return this.locatedUniqueIdentifierList;
	}
	
	public void setLocatedUniqueIdentifierList(
			ArrayList<String> locatedUniqueIdentifierList) {
		this.locatedUniqueIdentifierList = locatedUniqueIdentifierList;
	}
	
	public int getRequiredKeyNum() {
		return this.requiredKeyNum;
	}
	
	public void setRequiredKeyNum(int requiredKeyNum) {
		this.requiredKeyNum = requiredKeyNum;
	}
	
	public String getAddAttributeDate() {
		return this.addAttributeDate;
	}
	
	public void setAddAttributeDate(String addAttributeDate) {
		this.addAttributeDate = addAttributeDate;
	}
	
	public boolean getSplitFlag() {
		return this.splitFlag;
	}
	
	public void setSplitFlag(boolean splitFlag) {
		this.splitFlag = splitFlag;
	}
	
	public int getSplitNum() {
		return this.splitNum;
	}
	
	public void setSplitNum(int splitNum) {
		this.splitNum = splitNum;
	}
	
	public int getSplitID() {
		return this.splitID;
	}
	
	public void setSplitID(int splitID) {
		this.splitID = splitID;
	}
	
	public ArrayList<String> getRegisteredAttributesList() {
		return this.registeredAttributesList;
	}
	
	public void setRegisteredAttributesList(
			ArrayList<String> registeredAttributesList) {
		this.registeredAttributesList = registeredAttributesList;
	}

	public long getUsageLimitCount() {
		return this.usageLimitCount;
	}
	
	public void setUsageLimitCount(long usageLimitCount) {
		this.usageLimitCount = usageLimitCount;
	}

	public int getCryptographicUsageMask() {
		return this.cryptographicUsageMask;
	}
	
	public void setCryptographicUsageMask(int cryptographicUsageMask) {
		// The mark is recorded on every call regardless of the value. So
		// setCryptographicUsageMask(0) still makes getAttrNeeds("Cryptographic Usage Mask") return
		// true, which the int field alone could not show, since 0 is also its default.
		attrNeedsMap.put("Cryptographic Usage Mask", true);
		this.cryptographicUsageMask = cryptographicUsageMask;
	}
	
	public String getLeaseTime() {
		return this.leaseTime;
	}
	
	public void setLeaseTime(String leaseTime) {
		// A null lease time still marks "Lease Time" as needed.
		attrNeedsMap.put("Lease Time", true);
		this.leaseTime = leaseTime;
	}

	public ArrayList<ProtocolVersion> getProtocolVersionList() {
		return this.protocolVersionList;
	}
	
	public void setProtocolVersionList(
			ArrayList<ProtocolVersion> protocolVersionList) {
		this.protocolVersionList = protocolVersionList;
	}
	 
	public ArrayList<Integer> getQueryTargetList() {
		return this.queryTargetList;
	}
	
	public void setQueryTargetList(ArrayList<Integer> queryTargetList) {
		this.queryTargetList = queryTargetList;
	}

	public ArrayList<Revocation> getRevocationList() {
		return this.revocationList;
	}

	public void setRevocationList(ArrayList<Revocation> revocationList) {
		this.revocationList = revocationList;
	}

	public ArrayList<Name> getNameList() {
		return this.nameList;
	}
	
	public void setNameList(ArrayList<Name> nameList) {
		this.nameList = nameList;
	}
	
	public CryptographicParameters getCryptographicParameters() {
		return this.cryptographicParameters;
	}
	
	public void setCryptographicParameters(
			CryptographicParameters cryptographicParameters) {
		// A null argument still marks "Cryptographic Parameters".
		attrNeedsMap.put("Cryptographic Parameters", true);
		this.cryptographicParameters = cryptographicParameters;
	}
	
	public long getActivationDate() {
		return this.activationDate;
	}
	
	public void setActivationDate(long activationDate) {
		// Dates here are stored exactly as given; the long is neither converted nor range-checked.
		attrNeedsMap.put("Activation Date", true);
		this.activationDate = activationDate;
	}
	
	public long getDeactivationDate() {
		return this.deactivationDate;
	}
	
	public void setDeactivationDate(long deactivationDate) {
		attrNeedsMap.put("Deactivation Date", true);
		this.deactivationDate = deactivationDate;
	}

	public long getProcessStartDate() {
		return this.processStartDate;
	}
	
	public void setProcessStartDate(long processStartDate) {
		attrNeedsMap.put("Process Start Date", true);
		this.processStartDate = processStartDate;
	}
	
	public long getProtectStopDate() {
		return this.protectStopDate;
	}
	
	public void setProtectStopDate(long protectStopDate) {
		attrNeedsMap.put("Protect Stop Date", true);
		this.protectStopDate = protectStopDate;
	}
	
	public int getState() {
		return this.state;
	}
	
	public void setState(int state) {
		// State is marked even when it is set to 0, the field's default.
		attrNeedsMap.put("State", true);
		this.state = state;
	}
	
	public long getCompromiseOccurrenceDate() {
		return this.compromiseOccurrenceDate;
	}
	
	public void setCompromiseOccurrenceDate(long compromiseOccurrenceDate) {
		// This is marked separately from "Compromise Date" below, so setting one leaves the other
		// unmarked.
		attrNeedsMap.put("Compromise Occurrence Date", true);
		this.compromiseOccurrenceDate = compromiseOccurrenceDate;
	}
	
	public long getCompromiseDate() {
		return this.compromiseDate;
	}
	
	public void setCompromiseDate(long compromiseDate) {
		attrNeedsMap.put("Compromise Date", true);
		this.compromiseDate = compromiseDate;
	}
	
	public int getRevocationReason() {
		return this.revocationReason;
	}
	
	public void setRevocationReason(int revocationReason) {
		// Held as a plain int here, while OutputInfo keeps the revocation reason as a Revocation
		// object.
		attrNeedsMap.put("Revocation Reason", true);
		this.revocationReason = revocationReason;
	}

	/**
	 * メッセージ送信時のエンコード化使用判定
	 * @param attrName 属性名
	 * @return 判定結果（true：使用, false：未使用）
	 */
	public boolean getAttrNeeds(String attrName) {
		// Presence of the key alone decides the result, and lookup uses the exact string. After
		// setState(5), "State" gives true but "state" gives false. A null name gives false because
		// no setter stores a null key.
		if(attrNeedsMap.get(attrName) != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 属性のエンコード化使用判定Mapを取得
	 * @return  属性のエンコード化使用判定Map
	 */
	public HashMap<String, Boolean> getAttrNeedsMap() {
		// Returns the live map rather than a copy, so entries a caller adds or removes change what
		// getAttrNeeds reports.
		return attrNeedsMap;
	}

	/**
	 * Request Header Contentsを設定
	 * @param requestHeaderContents Request Header Contents
	 */
	public void setRequestHeaderContents(RequestHeaderContents requestHeaderContents) {
		// Stores the reference itself, so a later converter call may change its batch count.
		this.requestHeaderContents = requestHeaderContents;
	}

	/**
	 * Request Header Contentsを取得
	 * @return requestHeaderContents Request Header Contents
	 */
	public RequestHeaderContents getRequestHeaderContents() {
		return requestHeaderContents;
	}

	/**
	 * Unique Identifierを設定
	 * @param uniqueIdentifier Unique Identifier
	 */
	public void setUniqueIdentifier(String uniqueIdentifier) {
		// Same effect as setUniqueIndetifier; neither setter marks attrNeedsMap.
		this.uniqueIdentifier = uniqueIdentifier;
	}
}
