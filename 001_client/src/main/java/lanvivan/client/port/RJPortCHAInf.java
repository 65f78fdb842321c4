/*
 * Plain holder for one CHA's number, name, icon, modes, package type and colour. Its untyped port
 * and port group lists are returned by reference, so callers edit them in place.
 */
package lanvivan.client.port;

import java.util.ArrayList;

public class RJPortCHAInf
{	
    public short	CHANo;
    public String	CHAName;
    public int	 	CHAIcon;
    public byte	mode;
    public byte [] PCBMode;
    public int	PakageType;
    public int CHAColor;


    public ArrayList PortArray = new ArrayList();
    public ArrayList PortGroupArray = new ArrayList();
    public RJPortCHAInf(){CHAColor = 0;}


    public ArrayList getPortList()
    {
        return(PortArray);
    }

    public ArrayList getPortGroupList()
    {
        return(PortGroupArray);
    }

}
