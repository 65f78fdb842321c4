package lanvivan.serverux.data;

/** A function of SanRmiFunctionList_04_03_00: its code and the formats of its request and reply (null for none). */
public class SanRmiFunction {

	private int m_iCode;

	private SanRmiDataFormat m_InputFormat;

	private SanRmiDataFormat m_OutputFormat;

	public SanRmiFunction(int iCode, SanRmiDataFormat inputFormat, SanRmiDataFormat outputFormat) {
		m_iCode = iCode;
		m_InputFormat = inputFormat;
		m_OutputFormat = outputFormat;
	}

	public int getCode() {
		return m_iCode;
	}

	public SanRmiDataFormat getInputFormat() {
		return m_InputFormat;
	}

	public SanRmiDataFormat getOutputFormat() {
		return m_OutputFormat;
	}
}
