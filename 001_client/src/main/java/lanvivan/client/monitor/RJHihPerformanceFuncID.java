/*
 * Function ID for the Performance function, naming the panel class to open and three tab IDs
 * beneath it.
 */
package lanvivan.client.monitor;

import lanvivan.client.com.RJcFuncID;
import lanvivan.client.monitor.com.RJHihDef;

/**
 *		パフォーマンス機能の機能ID
 * 
 * 
 * @see		RJcFuncID
 */
public class RJHihPerformanceFuncID extends RJcFuncID
					implements RJHihDef	{
	
	static Class performancePanelClass;
	/**
	 *	 インスタンス生成子
	 */
	public RJHihPerformanceFuncID()
	{
		super("Performance");
		
		// The panel class is looked up once and cached in a static field shared by all instances.
		if (performancePanelClass == null)
			performancePanelClass = classForName("lanvivan.client.monitor.RJHihPerformancePanel");
		
		panelName = performancePanelClass.getName();
	
		childIDNames = new String[] {
				"lanvivan.client.monitor.performance.RJHihPerfManagementTabID",
				"lanvivan.client.monitor.ppc.RJServerPriorityManagerTabID",
				"lanvivan.client.monitor.option.RJHihMonitoringOptionTabID"};
	}
	
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch(ClassNotFoundException e) {
			// A missing class becomes NoClassDefFoundError, an unchecked error, so callers need no
			// throws clause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
