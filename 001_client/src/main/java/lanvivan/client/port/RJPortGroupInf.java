/*
 * Plain holder for one port group's number, name, icon, PCB mode, package type and colour, plus an
 * untyped port list returned by reference.
 */
package lanvivan.client.port;

import java.util.ArrayList;

public class RJPortGroupInf
{	
    public int		PortGroupNo;
    public String	PortGroupName;
    public int	PortGroupIcon;
    public int	PortGroupPCBMode;
    public int	PortGroupPakageType;
    public int PortGroupColor;

    public ArrayList PortArray = new ArrayList();

    public RJPortGroupInf(){PortGroupColor = 0;}

    public ArrayList getPortList()
    {
        return(PortArray);
    }
}
