package lanvivan.sn2.kms.kmip.client.info.common;

/** The contents of a KMIP request header: the protocol version and the batch count. */
public class RequestHeaderContents {

	private ProtocolVersion protocolVersion;
	private int batchCount;

	public RequestHeaderContents(ProtocolVersion protocolVersion) {
		this.protocolVersion = protocolVersion;
	}

	public ProtocolVersion getProtocolVersion() {
		return protocolVersion;
	}

	public int getBatchCount() {
		return batchCount;
	}

	public void setBatchCount(int batchCount) {
		this.batchCount = batchCount;
	}
}
