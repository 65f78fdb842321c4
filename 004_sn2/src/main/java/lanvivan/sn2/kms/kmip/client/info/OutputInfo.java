/*
 * Collects what the client learns from a server reply: result status, reason, message and
 * exception, returned identifiers, backup details, vendor and support maps, a raw server
 * structure, and attribute values. ConverterRevoke creates one instance per response batch item,
 * passes each one to checkBatchItem, and itself sets only the unique identifier list, as a
 * one-element list. Every member is a plain field with a getter and a setter. Unlike InputInfo,
 * there is no record of which setters ran, so a numeric field never set reads as 0 and an object
 * field reads as null.
 */
package lanvivan.sn2.kms.kmip.client.info;

import java.util.ArrayList;
import java.util.HashMap;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.kms.kmip.client.info.common.ApplicationSpecificInfo;
import lanvivan.sn2.kms.kmip.client.info.common.CryptographicParameters;
import lanvivan.sn2.kms.kmip.client.info.common.Digest;
import lanvivan.sn2.kms.kmip.client.info.common.ExtensionInformation;
import lanvivan.sn2.kms.kmip.client.info.common.Name;
import lanvivan.sn2.kms.kmip.client.info.common.ProtocolVersion;
import lanvivan.sn2.kms.kmip.client.info.common.Revocation;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVStructure;

/**
 * Output Information
 * 
 */
public class OutputInfo {

	private String kms;
	private String backupData;
	private int backupDataSize;
	private String productID;
	/**
	 * For a revoke reply this holds exactly one identifier, the first Unique Identifier in the
	 * payload. It stays null when checkBatchItem returns no payload.
	 */
	private ArrayList<String> uniqueIdentifierList;
	private String backupDate;
	private String backupTaskName;
	private String backupComment;
	private String backupKEKUID;
	private int keyMaterialFormatID;
	private int hashAlgrithm;
	private String hash;
	private String addAttributeDate;
	private int splitNum;
	private int splitID;
	private ArrayList<String> registeredAttributesList;
	/**
	 * Result fields are kept as strings; nothing here converts or validates them.
	 */
	private String resultStatus;
	private String resultReason;
	private String resultMessage;
	/**
	 * Holds an exception object as a plain value; storing it does not throw it.
	 */
	private SJcException resultException;
	/**
	 * The field is spelled venderID but is reached through getVendorID and setVendorID.
	 */
	private String venderID;
	/**
	 * Integer-to-Integer maps stored as given; their contents are filled by the caller, not here.
	 */
	private HashMap<Integer, Integer> supportedOperation;
	private HashMap<Integer, Integer> supportedObject;
	/**
	 * Kept as an unparsed TTLVStructure, with no fields extracted from it.
	 */
	private TTLVStructure serverInfo;

	////////////////////////////////
	//	get/add/member/modify/delete common attribute
	////////////////////////////////
	private Name name;
	private int objectType;
	private int cryptographicAlgorithm;
	private int cryptographicLength;
	private CryptographicParameters cryptographicParameters;
	private Digest digest;
	private String operationPolicyName;
	private int cryptographicUsageMask;
	private int state;
	/**
	 * Date fields are longs that stay 0 until set, so an unset date cannot be told apart from a
	 * date explicitly set to 0.
	 */
	private long initialDate;
	private long activationDate;
	private long deactivationDate;
	private long compromiseOccurrenceDate;
	private long compromiseDate;
	/**
	 * Unlike InputInfo's int revocationReason, this keeps a whole Revocation object.
	 */
	private Revocation revocationReason;
	private long lastChangeDate;
	private long processStartDate;
	private long protectStopDate;
	private ArrayList<ApplicationSpecificInfo> applicationSpecificInfoList;
	private ArrayList<ExtensionInformation> extensionInfoList;
	private ArrayList<ProtocolVersion> protocolVersionList;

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
	
	
	public String getKms() {
		return this.kms;
	}
	
	public void setKms(String kms) {
		this.kms = kms;
	}
	
	public String getProductID() {
		return this.productID;
	}
	
	public void setProductID(String productID) {
		this.productID = productID;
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
	
	/**
	 * Returns the stored list itself, not a copy, so a caller's edits change this object.
	 */
	public ArrayList<String> getUniqueIdentifierList() {
		return this.uniqueIdentifierList;
	}
	
	/**
	 * Stores the reference as given; ConverterRevoke passes a newly built list for each batch
	 * item.
	 */
	public void setUniqueIdentifierList(ArrayList<String> uniqueIdentifierList) {
		this.uniqueIdentifierList = uniqueIdentifierList;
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
	
	public String getBackupKEKUID() {
		return this.backupKEKUID;
	}
	
	public void setBackupKEKUID(String backupKEKUID) {
		this.backupKEKUID = backupKEKUID;
	}
	
	public String getResultStatus() {
		return this.resultStatus;
	}
	
	public void setResultStatus(String resultStatus) {
		this.resultStatus = resultStatus;
	}
	
	public String getResultReason() {
		return this.resultReason;
	}
	
	public void setResultReason(String resultReason) {
		this.resultReason = resultReason;
	}
	
	public String getResultMessage() {
		return this.resultMessage;
	}
	
	public void setResultMessage(String resultMessage) {
		this.resultMessage = resultMessage;
	}

	public SJcException getResultException() {
		return this.resultException;
	}
	
	/**
	 * Storing the exception does not change resultStatus or the other result fields; each must be
	 * set on its own.
	 */
	public void setResultException(SJcException resultException) {
		this.resultException = resultException;
	}
	
	public int getKeyMaterialFormatID() {
		return this.keyMaterialFormatID;
	}
	
	public void setKeyMaterialFormatID(int keyMaterialFormatID) {
		this.keyMaterialFormatID = keyMaterialFormatID;
	}
	
	public String getAddAttributeDate() {
		return this.addAttributeDate;
	}
	
	public void setAddAttributeDate(String addAttributeDate) {
		this.addAttributeDate = addAttributeDate;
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

	public String getVendorID() {
		// Reads the venderID field, which stays null until setVendorID is called.
		return this.venderID;
	}
	
	public void setVendorID(String venderID) {
		this.venderID = venderID;
	}
	
	public HashMap<Integer, Integer> getSupportedOperation() {
		// Returns the live map, which is null until setSupportedOperation is called.
		return this.supportedOperation;
	}
	
	public void setSupportedOperation(HashMap<Integer, Integer> supportedOperation) {
		this.supportedOperation = supportedOperation;
	}
	
	public HashMap<Integer, Integer> getSupportedObject() {
		return this.supportedObject;
	}
	
	public void setSupportedObject(HashMap<Integer, Integer> supportedObject) {
		this.supportedObject = supportedObject;
	}
	
	public TTLVStructure getServerInfo() {
		return this.serverInfo;
	}
	
	public void setServerInfo(TTLVStructure serverInfo) {
		// Stores the structure reference without reading or checking its contents.
		this.serverInfo = serverInfo;
	}

	public Name getName() {
		return this.name;
	}
	
	public void setName(Name name) {
		this.name = name;
	}

	public int getObjectType() {
		return this.objectType;
	}
	
	public void setObjectType(int objectType) {
		this.objectType = objectType;
	}
	
	public int getCryptographicAlgorithm() {
		return this.cryptographicAlgorithm;
	}
	
	public void setCryptographicAlgorithm(int cryptographicAlgorithm) {
		this.cryptographicAlgorithm = cryptographicAlgorithm;
	}
	
	public int getCryptographicLength() {
		return this.cryptographicLength;
	}
	
	public void setCryptographicLength(int cryptographicLength) {
		this.cryptographicLength = cryptographicLength;
	}
	
	public CryptographicParameters getCryptographicParameters() {
		return this.cryptographicParameters;
	}
	
	public void setCryptographicParameters(CryptographicParameters cryptographicParameters) {
		this.cryptographicParameters = cryptographicParameters;
	}
	
	public Digest getDigest() {
		return this.digest;
	}
	
	public void setDigest(Digest digest) {
		this.digest = digest;
	}

	public String getOperationPolicyName() {
		return this.operationPolicyName;
	}
	
	public void setOperationPolicyName(String operationPolicyName) {
		this.operationPolicyName = operationPolicyName;
	}
	
	public int getCryptographicUsageMask() {
		return this.cryptographicUsageMask;
	}
	
	public void setCryptographicUsageMask(int cryptographicUsageMask) {
		// No attrNeedsMap exists here, so storing any value, including 0, leaves no mark that the
		// attribute was set.
		this.cryptographicUsageMask = cryptographicUsageMask;
	}
	
	public int getState() {
		return this.state;
	}
	
	public void setState(int state) {
		this.state = state;
	}
	
	public long getInitialDate() {
		return this.initialDate;
	}
	
	public void setInitialDate(long initialDate) {
		this.initialDate = initialDate;
	}
	
	public long getActivationDate() {
		return this.activationDate;
	}
	
	public void setActivationDate(long activationDate) {
		this.activationDate = activationDate;
	}
	
	public long getDeactivationDate() {
		return this.deactivationDate;
	}
	
	public void setDeactivationDate(long deactivationDate) {
		this.deactivationDate = deactivationDate;
	}
	
	public long getCompromiseOccurrenceDate() {
		return this.compromiseOccurrenceDate;
	}
	
	public void setCompromiseOccurrenceDate(long compromiseOccurrenceDate) {
		this.compromiseOccurrenceDate = compromiseOccurrenceDate;
	}

	public long getCompromiseDate() {
		return this.compromiseDate;
	}
	
	public void setCompromiseDate(long compromiseDate) {
		this.compromiseDate = compromiseDate;
	}
	
	public Revocation getRevocationReason() {
		// May be null when the reply held no reason or none was stored.
		return this.revocationReason;
	}
	
	public void setRevocationReason(Revocation revocationReason) {
		this.revocationReason = revocationReason;
	}
	
	public long getLastChangeDate() {
		return this.lastChangeDate;
	}
	
	public void setLastChangeDate(long lastChangeDate) {
		this.lastChangeDate = lastChangeDate;
	}
	
	public long getProcessStartDate() {
		return this.processStartDate;
	}
	
	public void setProcessStartDate(long processStartDate) {
		this.processStartDate = processStartDate;
	}
	
	public long getProtectStopDate() {
		return this.protectStopDate;
	}
	
	public void setProtectStopDate(long protectStopDate) {
		this.protectStopDate = protectStopDate;
	}
	
	/**
	 * This getter is named getApplicationSpecificInformation while its field is
	 * applicationSpecificInfoList and its setter is setApplicationSpecificInfoList.
	 */
	public ArrayList<ApplicationSpecificInfo> getApplicationSpecificInformation() {
		return this.applicationSpecificInfoList;
	}
	
	public void setApplicationSpecificInfoList(
			ArrayList<ApplicationSpecificInfo> applicationSpecificInfoList) {
		this.applicationSpecificInfoList = applicationSpecificInfoList;
	}
	
	/**
	 * The getter and setter both use ExtensionInformation in their names, while the field is
	 * extensionInfoList.
	 */
	public ArrayList<ExtensionInformation> getExtensionInformation() {
		return this.extensionInfoList;
	}
	
	public void setExtensionInformation(ArrayList<ExtensionInformation> extensionInfoList) {
		this.extensionInfoList = extensionInfoList;
	}

	public ArrayList<ProtocolVersion> getProtocolVersionList() {
		return this.protocolVersionList;
	}
	
	/**
	 * Like every setter in this class, it stores the reference without a null check or a copy.
	 */
	public void setProtocolVersionList(ArrayList<ProtocolVersion> protocolVersionList) {
		this.protocolVersionList = protocolVersionList;
	}
}
