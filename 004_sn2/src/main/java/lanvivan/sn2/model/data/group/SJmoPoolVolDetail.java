package lanvivan.sn2.model.data.group;

import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJmoPoolVolDetail extends SJmoLdevIndex implements SJmoData_IF {

	private static final long serialVersionUID = 1L;
}
