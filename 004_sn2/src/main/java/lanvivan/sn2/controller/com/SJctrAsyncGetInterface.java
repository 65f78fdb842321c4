package lanvivan.sn2.controller.com;

import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;

/**
 * A controller whose model data is read in the background by SJctrAsyncGetDataController,
 * which hands the result back with setModelData (or the failure with setAsyncException).
 */
public interface SJctrAsyncGetInterface {
	public Set<SJctrGetDirectWrapper> getModelRequest();

	public void setModelData(Map<SJctrGetDirectWrapper, List<?>> map);

	public void setAsyncException(SJcException e);

	public int getTurnAroundTime();

	public boolean isDialogAsyncGet();
}
