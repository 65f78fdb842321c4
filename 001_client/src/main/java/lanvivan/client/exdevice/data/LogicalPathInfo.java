/*
 * Gives read access to a logical path's record, its physical path, priority, display address and
 * status.
 */
package lanvivan.client.exdevice.data;

import lanvivan.serverux.dataimpl.EXDLogicalPath;

public interface LogicalPathInfo {

	int ST_PATH_NA = 0x00;


	EXDLogicalPath getEXDLogicalPath();

	PhysicalPathInfo getPhysicalPathInfo();

	int getPhysicalPathId();

	int getPriority();

	String getDisplayLogicalAdr();

	int getStatus();

}
