package lanvivan.serverux.data;

import java.util.Date;

import lanvivan.serverux.arg.monitor.MonArg;

/**
 * Argument that asks for the samples between two times. The data kind, where the request has one,
 * tells the series of a term (1) from its summary (2).
 */
public class MonTerm extends MonArg {

	public int iDataKind;
	public Date dateStart;
	public Date dateEnd;

	public MonTerm(Date start, Date end) {
		dateStart = start;
		dateEnd = end;
	}

	public MonTerm(int dataKind, Date start, Date end) {
		this(start, end);
		iDataKind = dataKind;
	}

	public int getDataKind() {
		return iDataKind;
	}

	public Date getStartTime() {
		return dateStart;
	}

	public Date getEndTime() {
		return dateEnd;
	}
}
