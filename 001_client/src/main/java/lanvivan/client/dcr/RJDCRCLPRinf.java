/*
 * Plain record of a CLPR number, its name and three cache size values.
 */
package lanvivan.client.dcr;

class RJDCRCLPRinf {
   public int CLPRNo;
   public String CLPRName;
   public long UserChashSize;
   public long UpUserChashSize;
   public long FreeChashSIze;
}
