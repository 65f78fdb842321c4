/*
 * Fetches the FTP configuration from the server, serves per-entry settings to the panels, holds
 * whether editing is permitted, checks addresses and carries a forced-exit flag. initialize must
 * run before getFTPData, since the configuration stays null until then.
 */
package lanvivan.client.ftp;

import lanvivan.client.com.RJcAbsDataSupplier;
import lanvivan.client.com.RJcException;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMethodInfo;
import lanvivan.serverux.data.AuditFTPData;
import lanvivan.serverux.data.AuditFTPServ;

/**
 *
 * <B>FTPノード情報コントロールクラス。</B>
 */
public class RJftpDataSupplier extends RJcAbsDataSupplier implements RJftpDef {

    /** AuditFTP情報 */
    private AuditFTPData ftpConfig = null;

    /** 変更可能状態 */
    private boolean modify = true;

    /** 強制終了 */
    public boolean compel_out = false;

    /**
     * コンストラクタ。
     */
    public RJftpDataSupplier(){
        this(null);
    }

    /**
     * コンストラクタ。
     * @param dataControl RJDataControl型値
     */
    public RJftpDataSupplier(final RJDataControl dataControl) {
        super(dataControl);
    }

    /**
     * 変更可能状態返却処理。
     * @return boolean型値
     */
    public boolean isModify() {
        return modify;
    }

    /**
     * 変更モード設定処理。
     * @param modifyMode boolean型値
     */
    public void setMode(final boolean modifyMode) {
        // Editing is allowed only when it is requested and the permission check passes; a false
        // request always disables it.
        this.modify = modifyMode && isPermission(0, -128);
    }
    /**
     * ftpノード情報取得処理。
     * @exception RJcException 情報取得不能時
     */
    public void initialize()
        throws RJcException{
        try {
            // The wait cursor is restored in finally, even when the fetch throws.
            waitCursor(getParentPanel());
            ftpConfig = getAuditFTP();
        } finally {
            defaultCursor(getParentPanel());
        }
    }

    /**
     * ftpノード情報取得処理。
     * @return 取得FTP情報
     * @exception RJcException 情報取得不能時
     */
    private AuditFTPData getAuditFTP()
      throws RJcException{
        // The steps run in the fixed order waitControl, getServerInfo, confirm; then the result is
        // read from the controller and cast to AuditFTPData.
        RJDataMethodInfo methodInfo = new RJDataMethodInfo("getAuditFTP");
        waitControl();
        controller.getServerInfo(methodInfo);
        confirm();
        return (AuditFTPData) controller.getServerInfoData();
    }

    /**
     * ftpノード情報返却処理。
     * @param num 設定値
     */
    public AuditFTPServ getFTPData(final int num) {
        return ftpConfig.ftpserv[num];
    }

    /**
     * RJc通信オブジェクト設定処理。
     * @param obj Object型値
     */
    public void setObject(final Object obj){
        controller.setObject(obj);
    }

    /**
     * ftpアドレスチェック。
     * @param ftp AuditFTPServ型値
     */
    public boolean check_IP(final AuditFTPServ ftp) {

        boolean ret = true;

        if(ret){
            // An IPv4 entry is rejected when element 4 of iIPAddr is 0, whatever the rest holds.
            if((ftp.bIPv6 == false) && (ftp.iIPAddr[4] == 0)) {
                ret = false;
            }
        }

        if(ret){
            int count = 0;
            // An address whose eight elements are all zero is rejected for either protocol.
            for (int i = 0;i < 8; ++i) {
                if (ftp.iIPAddr[i] == 0) {
                    ++count;
                }
            }
            if (count == 8) {
                ret = false;
            }
        }

        if (ret) {
            int min  = RJftpDef.IPNumV4_Min;
            int max  = RJftpDef.IPNumV4_Max;
            if (ftp.bIPv6) {
                min = RJftpDef.IPNumV6_Min;
                max = RJftpDef.IPNumV6_Max;
            }
            // Every element must lie in the protocol's range, 0..255 for IPv4 and 0..65535 for
            // IPv6; e.g. an IPv4 entry holding 256 anywhere fails.
            for (int i = 0; i < 8; ++i) {
                if (ftp.iIPAddr[i] < min || ftp.iIPAddr[i] > max) {
                    ret = false;
                    break;
                }
            }
        }

        return ret;
    }
    /**
     * 強制終了フラグ設定。
     */
    public void compel_set() {
        // Nothing in this class clears the flag once it is set.
        compel_out = true;
    }
    /**
     * 強制終了フラグ取得。
     * @return true/false
     */
    public boolean compel_get() {
        return compel_out;
    }
}
