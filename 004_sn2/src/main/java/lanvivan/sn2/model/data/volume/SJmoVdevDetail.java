package lanvivan.sn2.model.data.volume;

import lanvivan.sn2.model.data.inf.SJmoData_IF;

public class SJmoVdevDetail extends SJmoVdevIndex implements SJmoData_IF {

	private static final long serialVersionUID = 1L;
}
