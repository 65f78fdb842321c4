/*
 * Port attribute data extended with the port detail, CHA info, LU paths, a display string and
 * three flags that start false. The constructor fills the inherited port number and kind, and
 * sorting and toString read the separately set detail.
 */
package lanvivan.client.monitor.com;

import lanvivan.common.Robj_interface_RJiCHAInfoDetail;
import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.serverux.dataimpl.RJiPortAttributeInfoDetail;

public class RJHihPortInfo extends RJiPortAttributeInfoDetail implements Comparable
{
	private Robj_interface_RJiPortInfoDetail	detail	= null;
	private Robj_interface_RJiCHAInfoDetail	chaInfo	= null;
	private Robj_interface_RJiLUPathIndex[] luPath = null;
	private String	portStr				= null;
	private boolean highSpeed=false;
	private boolean security=false;
	private boolean mixMode=false;

	public RJHihPortInfo(int port,byte portKind)
	{
		super();
		// The int is narrowed to short, so a value over 32767 wraps: 40000 becomes -25536.
		this.sPort=(short)port;
		this.byPortKind = portKind;
	}

	public Robj_interface_RJiPortInfoDetail getDetail()
	{
		return detail;
	}

	public void setDetail(Robj_interface_RJiPortInfoDetail detail)
	{
		this.detail = detail;
	}

	public Robj_interface_RJiCHAInfoDetail getCHAInfo()
	{
		return chaInfo;
	}

	public void setCHAInfo(Robj_interface_RJiCHAInfoDetail info)
	{
		this.chaInfo = info;
		// Each call writes both the argument and the stored field to standard output.
		System.out.println("info = "+info);
		System.out.println("this.chaInfo = "+chaInfo);
	}

	public Robj_interface_RJiLUPathIndex[] getLUPath()
	{
		return this.luPath;
	}

	public void setLUPath(Robj_interface_RJiLUPathIndex[] paths)
	{
		this.luPath = paths;
	}

	public boolean isHighSpeedPort()
	{
		return highSpeed;
	}
	public void setPortSpeed(boolean bool)
	{
		highSpeed=bool;
	}
	public boolean isSecurityOn(){
		return security;
	}
	public void setSecuritySW(boolean bool)
	{
		security=bool;
	}
	public boolean isMixmode()
	{
		return mixMode;
	}
	public void setMixMode(boolean bool)
	{
		mixMode=bool;
	}

	/**
	 *	ポート文字列情報をセットします
	 */
	public void setPortStr(String info)
	{
		this.portStr = info;
	}
	/**
	 *	ポート文字列情報を返します
	 */
	public String getPortStr()
	{
		return portStr;
	}

	public int compareTo(Object arg0)
	{
		int ret = 0;

		if (arg0 instanceof RJHihPortInfo)
		{
			// Sorts by the detail's port number, not the one given to the constructor. Both
			// objects need detail set, or this throws NullPointerException.
			ret = new Integer(detail.getSPort()).compareTo(
					new Integer(((RJHihPortInfo) arg0).detail.getSPort()));
		}

		return ret;
	}

	public String toString()
	{
		// getSPort here is the inherited value set in the constructor, while the other parts come
		// from detail, which must be set first.
		String buffer = "port = [" + getSPort();
		buffer += ", " + detail.getStrPortDisplayName();
		buffer += ", " + getByPortKind();
		buffer += ", " + detail.getByPortKindNo();
		buffer += "]";
		return buffer;
	}
}
