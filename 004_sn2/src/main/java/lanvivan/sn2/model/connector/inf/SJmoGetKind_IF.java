package lanvivan.sn2.model.connector.inf;

import java.util.ArrayList;

import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * Kind of data that SJmoGetAgent.getDataInf answers. A kind that reads the SVP extends
 * SJmoGetThroughRmiData, naming what to read in its constructor (a method, an _IN request or a key/value
 * request) and, where needed, turning the reply into model data in makeModelData. Kinds that stand for the
 * same data are equal.
 */
public interface SJmoGetKind_IF {

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException;
}
