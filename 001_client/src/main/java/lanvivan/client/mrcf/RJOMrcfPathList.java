/*
 * Plain holder of six int fields and one String, with no methods.
 */
package lanvivan.client.mrcf;

public class RJOMrcfPathList {
    public int iPort;
    public int iGrp;
    public int iLun;
    public int iCu;
    public int iLdev;
    public int iCapa;
    public String szEmul;

}
