/*
 * Path element that reports element type 3; both constructors pass every argument unchanged to
 * RJHihPhPathElement, which holds the cluster, port, path and CHP data.
 */
package lanvivan.client.monitor.performance.physical;

import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;

public class RJHihPhChaSmElement extends RJHihPhPathElement
{
	public RJHihPhChaSmElement(int clusterNo, int portNo, String elementName, int pathNo, int chpNo, String pathName,
																						RJHihDataSupplier supplier, RJcTreePanel treePanel)
	{
		super(clusterNo, portNo, elementName, pathNo, chpNo, pathName, supplier, treePanel);
	}

	public RJHihPhChaSmElement(String name, RJHihDataSupplier supplier, RJcTreePanel treePanel)
	{
		super(name, supplier, treePanel);
	}

	public int getElementType()
	{
		return 3;
	}
}
