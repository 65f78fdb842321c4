/*
 * Loads the audit and syslog configuration through the inherited controller and serves its parts
 * to the panel; it also holds the edit permission and a flag showing that defaults were forced.
 * initialize must run before any getter, since each getter reads the loaded object.
 */
package lanvivan.client.syslog;

import lanvivan.client.com.RJcAbsDataSupplier;
import lanvivan.client.com.RJcException;
import lanvivan.client.data.RJDataControl;
import lanvivan.serverux.data.AuditConfigData;
import lanvivan.serverux.data.SetSysLog;
import lanvivan.serverux.data.SysLogServ;

/**
 *   データサービスコントローラ
*/

public class RJslDataControl
        extends RJcAbsDataSupplier implements RJslDef
{
	private AuditConfigData syslogConfig = null;
	private SetSysLog syslogSetting = null;

	private boolean modify = true;
 	public boolean compel_out = false;

	public RJslDataControl() {
		this( null );
	}

	public RJslDataControl( RJDataControl controller ) {
		super( controller );

	}

	public boolean isModify() {
	    return modify;
    }

    public void setMode( boolean mode ) {
		// Editing is allowed only when it is requested and isPermission(0, -128) also agrees.
		modify = mode && isPermission( 0, -128 );
    }

  public void initialize() throws RJcException {
		try {
			waitCursor( getParentPanel() );
			syslogConfig=getAuditConfig();
		} finally {
			defaultCursor( getParentPanel() );
		}
  }


	private AuditConfigData getAuditConfig() throws RJcException {
		Object msg = null;

		// The request, confirm() and the read run in this order. An RJcException from any of them
		// reaches initialize, which still restores the cursor.
		waitControl();

		controller.getAuditConfig();

		confirm();

   	 return (controller.getAuditConfigData());
	}

	/**
	 * Returns the live entry, so changes the caller makes, as showpanel does, alter the cached
	 * configuration.
	 */
	public SysLogServ getMain_state() {
		return(syslogConfig.syslogserv[0]);
	}

	public SysLogServ getSub_state() {
		return(syslogConfig.syslogserv[1]);
	}

	public String getLocation() {
		return(syslogConfig.S_Location);
	}

	public boolean detail_Enable() {
		return(syslogConfig.B_Detail);
	}

 	public void setObject( SetSysLog obj ) {
 	  controller.setObject( obj );
  }
// データコントローラーにデータを渡して処理をさせる

 public boolean check_IP(SysLogServ serv){
   boolean ret;
   int i,j;

   ret = true;
   if(ret){
     // An IPv4 entry whose element 4 is 0 is invalid, and any entry with all eight elements 0 is
     // invalid. For example, an IPv6 entry with only element 7 set passes.
     if((serv.B_IPv6==false)&&(serv.I_IP_Add[4] == 0)){
       ret = false;
     }
   }

  if(ret){
      j=0;
      for(i=0;i<8;i++){
        if(serv.I_IP_Add[i]== 0){
          j++;
        }
      }
      if(j==8)ret = false;
    }


   return( ret );

 }

 public void compel_set(){
   compel_out = true;
 }
 public boolean compel_get(){
   return(compel_out);
 }
}
