/*
 * Holds a from and a to date and time as four separate strings. They can be set one at a time or
 * all at once with setAllTerm. No parsing or checking is done, and each string stays null until it
 * is set.
 */
package lanvivan.client.monitor.com;

public class RJHihPPCTerm
{
	public static final String SECOND_STR = new String(":00");

	private String m_szFromDate;
	private String m_szFromTime;
	private String m_szToDate;
	private String m_szToTime;

	public void setFromDate(String _szFromDate)
	{
		m_szFromDate = _szFromDate;
	}

	public void setFromTime(String _szFromTime)
	{
		m_szFromTime = _szFromTime;
	}

	public void setToDate(String _szToDate)
	{
		m_szToDate = _szToDate;
	}

	public void setToTime(String _szToTime)
	{
		m_szToTime = _szToTime;
	}

	public String getFromDate()
	{
		return m_szFromDate;
	}

	public String getFromTime()
	{
		return m_szFromTime;
	}

	public String getToDate()
	{
		return m_szToDate;
	}

	public String getToTime()
	{
		return m_szToTime;
	}

	/**
	 * Assigns all four fields in one call, in the order from date, from time, to date, to time.
	 */
	public void setAllTerm(String _szFromDate, String _szFromTime, String _szToDate, String _szToTime)
	{
		m_szFromDate = _szFromDate;
		m_szFromTime = _szFromTime;
		m_szToDate = _szToDate;
		m_szToTime = _szToTime;
	}

	public RJHihPPCTerm()
	{
		m_szFromDate = null;
		m_szFromTime = null;
		m_szToDate = null;
		m_szToTime = null;
	}
}
